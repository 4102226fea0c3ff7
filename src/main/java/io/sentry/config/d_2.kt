package io.sentry.config

import android.content.SharedPreferences
import app.tutorial.FlagKey
import com.beldenix.lifesimulator.GameManager

/**
 * The tutorial flags: c holds the "TutorialPrefs" preferences, opened with mode 0 (private), d an
 * in-memory cache of flags already read.
 */
class d_2(context: GameManager) {
    @JvmField
    var c: Any? = context.getSharedPreferences("TutorialPrefs", 0)
    @JvmField
    var d: Any? = LinkedHashMap<String, Boolean>()

    /**
     * The cache is checked first, so preferences are read at most once per key. A missing key
     * reads as false. A change written to preferences after caching is seen only when made through
     * f.
     */
    fun b(flag: FlagKey): Boolean {
        val cache = d as LinkedHashMap<String, Boolean>
        val key = flag.prefKey
        val cachedValue = cache[key]
        if (cachedValue != null) {
            return cachedValue
        }
        val value = (c as SharedPreferences).getBoolean(key, false) // Read from shared preferences
        cache[key] = value // Store the value in the cache
        return value
    }

    companion object {
        /**
         * Sets a flag in both the cache and preferences. apply writes to disk in the background,
         * but the cache reflects the change at once. Nothing here sets a flag back to false.
         */
        @JvmStatic
        fun f(helper: d_2, flag: FlagKey) {
            val key = flag.prefKey
            (helper.d as LinkedHashMap<String, Boolean>)[key] = true
            (helper.c as SharedPreferences).edit().putBoolean(key, true).apply()
        }
    }
}
