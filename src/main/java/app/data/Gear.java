/*
 * Names the gear levels: three weapon levels, then three thief levels.
 */
package app.data;

public enum Gear {
    weapon1,
    weapon2,
    weapon3,
    thief1,
    thief2,
    thief3
}
