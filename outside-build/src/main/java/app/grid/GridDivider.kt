/*
 * Models one divider at an (originX, originY) position of a Grid, with an orientation of its own,
 * and answers whether it lies on a grid edge and how far it sits from the grid's start. The edge
 * checks and accumulatedSpan index grid.lines by an origin coordinate, which throws if that
 * coordinate is past the last line. Span sums come from each cell's spanSize, and a line counts as
 * full only when its sum equals grid.length. Equality and hashing use all four constructor values.
 */
package app.grid

import hashing.EnumHashes.hashOf
import layout.Orientations.isHorizontal
import layout.Orientations.isVertical
import layout.Orientations.toOrientationName

class GridDivider(val grid: Grid, val originX: Int, val originY: Int, val orientation: Int) {

    /**
     * Only a non-horizontal divider can qualify. In a horizontal grid it must sit at originY equal
     * to the line count. Otherwise originY must equal the cell count of line originX, and that
     * line's spans must fill grid.length.
     */
    val isLeadingEdge: Boolean
        get() {
            if (isHorizontal(orientation)) {
                return false
            }

            val gridOrientation = grid.orientation
            if (isHorizontal(gridOrientation)) {
                return originY == grid.lines.size
            }

            val line = grid.lines[originX]
            return originY == line.cells.size && spansFullLength(line.cells)
        }

    /**
     * Mirrors isLeadingEdge with the axes swapped: only non-vertical dividers qualify, and originX
     * is checked against the line count or against the cells of line originY.
     */
    val isTrailingEdge: Boolean
        get() {
            if (isVertical(orientation)) {
                return false
            }

            val gridOrientation = grid.orientation
            if (isVertical(gridOrientation)) {
                return originX == grid.lines.size
            }

            val line = grid.lines[originY]
            return originX == line.cells.size && spansFullLength(line.cells)
        }

    val isLeftEdge: Boolean
        get() = isHorizontal(orientation) && originX == 0

    val isTopEdge: Boolean
        get() = isVertical(orientation) && originY == 0

    /** Returns the span of the divider from the beginning of the grid.  */
    fun accumulatedSpan(): Int {
        if (orientation != grid.orientation) {
            throw IllegalArgumentException("The accumulated span can be calculated only if the divider has the same orientation of its grid.")
        }

        val index = if (isHorizontal(grid.orientation)) originX else originY
        val line = grid.lines[if (index == originX) originY else originX]

        var span = 0
        for (i in 0..<index) {
            span += line.cells[i].spanSize
        }

        return span
    }

    /**
     * Needs an exact match, so a line whose spans fall short of grid.length or run past it is not
     * full length.
     */
    fun spansFullLength(cells: List<GridCell>): Boolean {
        var sum = 0
        for (cell in cells) {
            sum += cell.spanSize
        }
        return sum == grid.length
    }

    override fun toString(): String {
        return "Divider(grid=$grid, originX=$originX, originY=$originY, orientation=${toOrientationName(orientation)})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is GridDivider) {
            return false
        }

        if (grid != other.grid) {
            return false
        }

        if (originX != other.originX) {
            return false
        }

        if (originY != other.originY) {
            return false
        }

        return orientation == other.orientation
    }

    override fun hashCode(): Int {
        var result = grid.hashCode()
        result = 31 * result + originX
        result = 31 * result + originY
        result = 31 * result + hashOf(orientation)
        return result
    }
}
