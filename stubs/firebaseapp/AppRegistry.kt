// Stand-in for FirebaseApp (not used in this build): the default app's components, made for the
// process's application when first asked for.
package firebaseapp

import android.app.Application
import android.content.Context
import crashreport.CrashReporter

class AppRegistry private constructor(context: Context) {
    private val components: Map<Class<*>, Any> = mapOf(CrashReporter::class.java to CrashReporter(context))

    fun getComponent(type: Class<*>): Any? = components[type]

    companion object {
        private var default: AppRegistry? = null

        @JvmStatic
        fun getDefault(): AppRegistry = synchronized(this) {
            default ?: AppRegistry(Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
                ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")).also { default = it }
        }
    }

}
