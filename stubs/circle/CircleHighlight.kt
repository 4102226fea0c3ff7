// Stand-in for the tour overlay library (not served here): a circular highlight.
package circle

import tooltip.Highlight

/** A circle [diameter] pixels across, centred on the tooltip's position. */
class CircleHighlight(val diameter: Int) : Highlight
