package app.buffer

import bytes.SegmentDirectory

internal val HEX_DIGITS_CHARS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/** Returns the integer equivalent of this [Char], as used in a hexadecimal string. */
internal fun Char.hexDigitToInt(): Int {
  // Both letter cases are accepted. For example, 'B' and 'b' both give 11.
  return when (this) {
    in '0'..'9' -> this - '0'
    in 'a'..'f' -> this - 'a' + 10
    in 'A'..'F' -> this - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $this")
  }
}

/**
 * Returns the index of the segment that contains the byte at [byteIndex].
 */
internal fun SegmentDirectory.segmentIndex(byteIndex: Int): Int {
  // Binary search for byteIndex + 1 among the first segments.size directory entries.
  val value = byteIndex + 1
  // Example: with entries 3 and 7, byteIndex 3 searches for 4, misses, and returns 1.
  var low = 0
  var high = segments.size - 1
  while (low <= high) {
    // ushr keeps mid correct even if low + high overflows Int.
    val mid = (low + high) ushr 1
    val midValue = directory[mid]
    when {
      midValue < value -> low = mid + 1
      midValue > value -> high = mid - 1
      else -> return mid
    }
  }
  // Not found: the insertion point.
  return low
}
