package storage

import com.google.firebase.firestore.FirebaseFirestore

/** The app's Firestore instance. */
object FirestoreProvider {
    @JvmStatic
    fun instance(): FirebaseFirestore = FirebaseFirestore.getInstance()
}
