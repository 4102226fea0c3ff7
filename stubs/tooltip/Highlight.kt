// Stand-in for the tour overlay library (not served here): the shape a tooltip highlights.
package tooltip

/** A highlight shape; the stand-in only holds its size and draws none. */
interface Highlight
