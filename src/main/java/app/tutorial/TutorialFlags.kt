/*
 * Remembers one-time tutorial flags. isSet reads through an in-memory cache to the preferences
 * file, and the companion's set writes to both. TutorialListener calls set when a tour finishes.
 */
package app.tutorial

import android.content.Context
import android.content.SharedPreferences
import com.beldenix.lifesimulator.GameManager

/**
 * The tutorial flags: preferences holds the app's private "TutorialPrefs" preferences, cache an
 * in-memory cache of flags already read.
 */
class TutorialFlags(context: GameManager) {
    @JvmField
    var preferences: SharedPreferences = context.getSharedPreferences("TutorialPrefs", Context.MODE_PRIVATE)
    /**
     * Keyed by FlagKey.prefKey; entries are only added, at most one per flag.
     */
    @JvmField
    var cache = LinkedHashMap<String, Boolean>()

    /**
     * The cache is checked first, so preferences are read at most once per key. A missing key
     * reads as false. A change written to preferences after caching is seen only when made through
     * set.
     */
    fun isSet(flag: FlagKey): Boolean {
        val key = flag.prefKey
        val cachedValue = cache[key]
        // A cached false is returned as well, so the preferences file is not read again for that
        // key.
        if (cachedValue != null) {
            return cachedValue
        }
        val value = preferences.getBoolean(key, false) // Read from shared preferences
        cache[key] = value // Store the value in the cache
        return value
    }

    companion object {
        /**
         * Sets a flag in both the cache and preferences. apply writes to disk in the background,
         * but the cache reflects the change at once. Nothing here sets a flag back to false.
         */
        @JvmStatic
        fun set(helper: TutorialFlags, flag: FlagKey) {
            val key = flag.prefKey
            helper.cache[key] = true
            helper.preferences.edit().putBoolean(key, true).apply()
        }
    }
}
