// Stand-in for Firebase Crashlytics (not used in this build): the component that holds whether
// crash reports may be collected. Nothing is ever collected or sent.
package com.google.firebase.crashlytics

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseCrashlytics(context: Context) {
    val core = CrashlyticsCore(context)

    class CrashlyticsCore(context: Context) {
        val collectionArbiter = DataCollectionArbiter(context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE))
    }

    /** Whether collection is on: the stored choice, else automatic collection. */
    class DataCollectionArbiter(val preferences: SharedPreferences) {
        var autoCollectionEnabled = true
        var collectionEnabled: Boolean? = null
        val taskLock = Any()
        var taskResolved = false
        var enabledTask = TaskCompletionSource<Any?>()

        /**
         * Crashlytics also checks the manifest entry of this name, then falls back to the Firebase
         * app's collection default.
         */
        fun isCollectionEnabled(): Boolean = collectionEnabled
            ?: if (preferences.contains(KEY)) preferences.getBoolean(KEY, true) else autoCollectionEnabled

        companion object {
            const val KEY = "firebase_crashlytics_collection_enabled"
        }
    }
}
