// Stand-in for Google Play Games Services v2 (not served here): a signed-in player.
package com.google.android.gms.games

/** The player's name as shown to them. */
class Player(val displayName: String)
