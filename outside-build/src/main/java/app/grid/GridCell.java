/*
 * Value type for a cell's span. The only constructor sets spanSize to 1, so every GridCell equals
 * every other and hashes to 1.
 */
package app.grid;

public final class GridCell {

    public final int spanSize;

    public GridCell() {
        super();
        this.spanSize = 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof GridCell)) {
            return false;
        }
        other = (GridCell) other;
        return this.spanSize == ((GridCell) other).spanSize;
    }

    @Override
    public final int hashCode() {
        return this.spanSize;
    }

    @Override
    public final String toString() {
        return "Cell(spanSize=" + this.spanSize + ')';
    }
}
