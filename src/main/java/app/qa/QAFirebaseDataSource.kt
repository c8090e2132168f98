package app.qa

import com.google.firebase.ktx.Firebase

/** The Firebase project that the batch writes of the user's own questions go to. */
class QAFirebaseDataSource(@JvmField val app: Firebase)
