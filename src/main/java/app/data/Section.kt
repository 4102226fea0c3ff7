/*
 * A section's position picks the pager slot it replaces: PagesAdapter.open writes the section into
 * that slot.
 */
package app.data

/**
 * A page of the game: first to fifth are the roots of the five tabs (home, work, shop, skills,
 * settings); the others open inside the tab at position.
 */
enum class Section(val position: Int) {
    first(0), second(1), third(2), fourth(3), fifth(4),
    jobs(1), criminalJobs(1), bank(1),
    lodging(2), transport(2), weapons(2), realEstate(2),
    education(3), criminal(3), special(3), progressive(3)
}
