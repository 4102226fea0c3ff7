/*
 * Names the seven goals, from begging up to selling nuclear weapons.
 */
package app.data;

public enum Goal {
    beg,
    liquorStore,
    internetTycoon,
    sellWeed,
    robBank,
    president,
    sellNuclear
}
