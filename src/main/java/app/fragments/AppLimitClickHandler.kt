/*
 * Handles a tap on an app's time-limit button in the app list. After logging an analytics event,
 * it either opens a non-cancelable hours/minutes dialog for the tapped package or shows a refusal
 * toast. The dialog is stored on the fragment, and dismissing it reloads the app list.
 */
package app.fragments

import android.view.View
import android.widget.Toast
import app.dialogs.SetHoursMinutesDialog
import io.dalberia.socialx.R
import io.dalberia.socialx.models.SocialAppItemsModel
import io.dalberia.socialx.utils.AppBlockUtils
import io.dalberia.socialx.utils.SocialXSharePref
import io.dalberia.socialx.SocialXApplication

internal class AppLimitClickHandler(
    private val fragment: VisitAppListFragment,
    private val view: View
) : (SocialAppItemsModel, Int) -> Unit {

    override fun invoke(
        model: SocialAppItemsModel,
        index: Int
    ) {

        AppBlockUtils
            .logAnalyticsEvent(
                VisitAppListFragment::class.java.name,
                "ClickOnAppWiseLimitButton"
            )

        // Free users may set a limit only when no app-wise limit exists yet or the tapped package
        // already holds it. For example, appWiseTimeLimit 30 with appWiseSingleApp naming a
        // different package leads to the toast.
        if (
            SocialXSharePref.subStatus ||
            SocialXSharePref.FREE_PREMIUM ||
            SocialXSharePref.appWiseTimeLimit <= 0 ||
            SocialXSharePref.appWiseSingleApp == model.appPackageName
        ) {
            fragment.appLimitDialog =
                SetHoursMinutesDialog(
                    fragment.requireContext(),
                    R.style.AppCompatAlertDialogStyle,
                    model.appPackageName
                ).also {
                    it.setCancelable(false)
                    it.show()
                    it.setOnDismissListener(
                        ReloadOnDismissListener(fragment, view)
                    )
                }

        } else {
            Toast.makeText(

                fragment.context ?: SocialXApplication.getAppContext(),
                fragment.getString(
                    R.string.you_can_set_only_one_app_scheduler_with_free
                ),

                Toast.LENGTH_SHORT
            ).show()
        }

    }
}
