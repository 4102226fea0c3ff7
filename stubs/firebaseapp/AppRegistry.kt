// Stand-in for FirebaseApp (the real one, in firebase-common, starts only with the app's Firebase
// options, which this build has none of): the default app's components, made for the
// process's application when first asked for (again when the application is another one).
package firebaseapp

import android.app.Application
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppRegistry private constructor(private val context: Context) {
    private val components: Map<Class<*>, Any> = mapOf(FirebaseCrashlytics::class.java to FirebaseCrashlytics(context))

    /**
     * Only FirebaseCrashlytics is registered, so any other type gives null, whereas FirebaseApp
     * serves every registered Firebase component.
     */
    fun getComponent(type: Class<*>): Any? = components[type]

    companion object {
        private var default: AppRegistry? = null

        @JvmStatic
        fun getDefault(): AppRegistry = synchronized(this) {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
            default?.takeIf { it.context === app } ?: AppRegistry(app).also { default = it }
        }
    }

}
