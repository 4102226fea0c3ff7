package consent

import android.content.SharedPreferences

/** The user's consent choices, kept in "ConsentPrefs" (which also holds the night mode). */
class ConsentHelper(val preferences: SharedPreferences)
