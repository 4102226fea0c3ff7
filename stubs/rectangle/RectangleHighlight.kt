// Stand-in for the tour overlay library (not served here): a rectangular highlight.
package rectangle

import tooltip.Highlight

/** A rectangle [height] by [width] pixels, centred on the tooltip's position. */
class RectangleHighlight(val height: Float, val width: Float) : Highlight
