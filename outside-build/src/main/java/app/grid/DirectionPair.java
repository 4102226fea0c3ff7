/*
 * Immutable pair of horizontal and vertical direction codes. Each code is passed to
 * ParameterChecks.validate with its name before it is stored. Equality compares both ints, hashing
 * combines their ordinals, and toString names them through CommonHelpers.
 */
package app.grid;

import app.util.CommonHelpers;
import checks.ParameterChecks;
import text.StringBuilderUtils;

public final class DirectionPair {

    public final int horizontal;
    public final int vertical;

    public DirectionPair(int horizontal, int vertical) {
        ParameterChecks.validate(horizontal, "horizontal");
        ParameterChecks.validate(vertical, "vertical");

        this.horizontal = horizontal;
        this.vertical = vertical;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DirectionPair)) {
            return false;
        }
        other = (DirectionPair) other;
        if (this.horizontal != ((DirectionPair) other).horizontal) return false;
        return this.vertical == ((DirectionPair) other).vertical;
    }

    @Override
    public final int hashCode() {
        // The hash is the horizontal ordinal times 31 plus the vertical ordinal, so ordinals 1 and
        // 2 give 33.
        return (StringBuilderUtils.ordinal(this.horizontal) * 31) + StringBuilderUtils.ordinal(this.vertical);
    }

    @Override
    public final String toString() {
        return "LayoutDirection(horizontal=" + CommonHelpers.toLayoutDirectionName(this.horizontal) + ", vertical=" + CommonHelpers.toFlowDirectionName(this.vertical) + ')';
    }
}
