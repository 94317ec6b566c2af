/*
 * Receives Firestore snapshot events and acts by mode. Mode 0 reads a referral document. It stores
 * the premium days and timestamp in SocialXSharePref, shows counts on the ReferEarnActivity, and
 * refills the list passed as argument with complete entries. It then copies that list into the
 * activity's referralList and adapter. Any other mode forwards the event to the EventListener
 * passed as argument, and receiver and argument must have the types each mode casts them to.
 */
package app.listeners

import android.view.View
import app.models.SimpleTextItem
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import io.dalberia.socialx.activities.ReferEarnActivity
import io.dalberia.socialx.utils.SocialXSharePref
import java.util.ArrayList
import timber.log.Timber

class ReferralSnapshotListener(val mode: Int, val receiver: Any?, val argument: Any?) :
    EventListener<Any?> {
    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        when (mode) {
            0 -> {
                val snapshot = value as DocumentSnapshot?
                val activity = receiver as ReferEarnActivity
                val list = argument as ArrayList<SimpleTextItem>
                // On an error, or when the snapshot is null, missing or has no data, no preference
                // or view changes.
                if (error != null) {
                    //when some error occur
                    Timber.d("error occurred as ${error.message}")
                    return
                }
                if (snapshot != null) {
                    try {
                        if (!snapshot.exists()) {
                            Timber.d("firestore == un-succesfull")
                            return
                        }
                        val res = snapshot.data ?: return
                        // days must be a Long and timeStamp a String. A missing or differently
                        // typed value throws and is caught below, which skips every later step
                        // including the view updates.
                        SocialXSharePref.DAYS_LEFT_FOR_PREMIUM = res["days"] as Long
                        SocialXSharePref.TIMESTAMP_FOR_PREMIUM = (res["timeStamp"] as String)
                        activity.subtitleView?.text = SocialXSharePref.DAYS_LEFT_FOR_PREMIUM.toString()

                        // A positive day count sets USER_PURCHASE_PLAN to 4; at zero or below the
                        // plan keeps its earlier value.
                        if (SocialXSharePref.DAYS_LEFT_FOR_PREMIUM > 0) {
                            SocialXSharePref.USER_PURCHASE_PLAN = 4
                        }

                        // The count and referralCount use every entry, but rows are only added for
                        // entries with both title and date. With 3 entries and one missing its
                        // date, the title shows 3 and the list shows 2 rows.
                        val referralList = res["totalReferred"] as ArrayList<Map<String, String?>>
                        activity.titleView!!.text = referralList.size.toString()
                        // referralCount is the value the invite button checks against the limit of
                        // 12.
                        activity.referralCount = referralList.size

                        //update the list of refferal from current request
                        list.clear()
                        referralList.forEach { me ->

                            val date = me["date"]
                            val title = me["title"]

                            if (title != null && date != null) {
                                list.add(SimpleTextItem(title, date))
                            }
                        }
                    } catch (e: NullPointerException) {
                        Timber.e(e)
                        return
                    } catch (e: Exception) {
                        Timber.e(e)
                        return
                    }
                    try {
                        activity.referralList.clear()
                        activity.referralList.addAll(list)

                        // With no rows the status view replaces the recycler view. For example,
                        // three entries all missing dates show the status view while the title
                        // still reads 3.
                        if (activity.referralList.size == 0) {
                            activity.statusView!!.visibility = View.VISIBLE
                            activity.recyclerView!!.visibility = View.GONE
                        } else {
                            activity.statusView!!.visibility = View.GONE
                            activity.recyclerView!!.visibility = View.VISIBLE
                        }

                        activity.adapter!!.items = activity.referralList
                        activity.adapter!!.notifyDataSetChanged()
                        Timber.d("firestore == succesfull")
                    } catch (e: NullPointerException) {
                        Timber.e(e)
                        return
                    } catch (e: Exception) {
                        Timber.e(e)
                        return
                    }
                }
            }
            else -> {
                // Hands a single document's snapshot on to the listener
                val documentSnapshot = value as DocumentSnapshot?
                val listener = argument as EventListener<DocumentSnapshot?>
                // Exactly one argument passed on is non-null: either the error with a null
                // snapshot, or the snapshot with a null error.
                if (error != null) {
                    listener.onEvent(null, error)
                } else {
                    listener.onEvent(documentSnapshot, null)
                }
            }
        }
    }
}
