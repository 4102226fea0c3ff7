/*
 * Lets a screen ask its host to switch to another game section.
 */
package app.data

/** Opens a section of the game. */
interface NavigationListener {
    fun navigateTo(navigationEnum: Section)
}
