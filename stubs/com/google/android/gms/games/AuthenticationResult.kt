// Stand-in for Google Play Games Services v2 (not served here): the outcome of a sign-in check.
package com.google.android.gms.games

/** Whether a player was signed in when the check or the sign-in completed. */
class AuthenticationResult(val isAuthenticated: Boolean)
