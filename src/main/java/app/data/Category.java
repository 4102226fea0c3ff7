/*
 * Names the thirteen categories, with ordinals in the order they are written.
 */
package app.data;

public enum Category {
    food,
    health,
    jobs,
    criminalJobs,
    bank,
    lodging,
    transport,
    weapons,
    realEstate,
    education,
    criminal,
    special,
    progressive
}
