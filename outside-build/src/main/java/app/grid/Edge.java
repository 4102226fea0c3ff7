/*
 * Enumerates four edges, TOP, BOTTOM, START and END, with ordinals in declaration order.
 */
package app.grid;

public enum Edge {
    TOP,
    BOTTOM,
    START,
    END
}
