/*
 * The stored key is the constant's name, so renaming a constant loses its saved flag.
 */
package app.tutorial

/** What the player has been shown once; each is remembered under prefKey in "TutorialPrefs". */
enum class FlagKey {
    Welcome, ShowTabs, ShowWorkOverview;

    val prefKey: String get() = name
}
