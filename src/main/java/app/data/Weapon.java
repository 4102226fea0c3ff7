/*
 * Orders the weapons from a knife up to an atomic suit.
 */
package app.data;

public enum Weapon {
    knife,
    toyGun,
    gun,
    shotgun,
    rifle,
    explosives,
    atomicSuit
}
