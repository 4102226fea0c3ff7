package app.buffer

import bytes.Buffer
import bytes.BufferSegment
import bytes.ByteStringOptions

internal val HEX_DIGITS_BYTES = "0123456789abcdef".toByteArray()

internal fun Buffer.readUtf8Line(newline: Long): String {
  // The newline > 0 guard keeps byteAt off index -1. With "ab\r\n" and newline 3, this returns
  // "ab" and consumes four bytes.
  return if (newline > 0 && byteAt(newline - 1) == '\r'.toByte()) {
    // Read everything until '\r\n', then skip the '\r\n'.
    val result = readString(newline - 1L, Charsets.UTF_8)
    skip(2L)
    result
  } else {
    // Read everything until '\n', then skip the '\n'.
    val result = readString(newline, Charsets.UTF_8)
    skip(1L) // Skip newline.
    result
  }
}

/**
 * Returns the index into [options] of the option that this buffer starts with.
 * On a mismatch, the last prefix index met in the trie (or -1) is returned. If the buffer runs
 * out of data while matching, -2 is returned when [selectChars] is set, else that prefix index.
 * Does not consume `this`.
 */
internal fun Buffer.selectPrefix(options: ByteStringOptions, selectChars: Boolean): Int {
  // With no head segment there is no data at all. This counts as truncated only when selectChars
  // is set.
  val head = this.head ?: return if (selectChars) -2 /* SELECT_TRUNCATED */ else -1 /* SELECT_NOT_FOUND */
  // s holds the last prefix index seen along the trie path. It is returned on a mismatch.
  var s = -1
  var snapshotSegment: BufferSegment = head
  var snapshotPos = head.pos
  var snapshotLimit = head.limit

  val trie = options.trie
  var triePos = 0
  var data: ByteArray = head.data
  var segment: BufferSegment? = head
  traverseTrie@ while (true) {
    // Each node starts with two ints: a negative scan length or a positive select count, then a
    // prefix index or -1.
    val scanOrSelect = trie[triePos++]
    val nextStep = trie[triePos++]
    if (nextStep != -1) s = nextStep

    if (segment == null) break

    if (scanOrSelect < 0) { // Scan: take multiple bytes from the buffer and the trie, and read them together.
      var result = -1
      val scanByteCount = -1 * scanOrSelect
      val trieLimit = triePos + scanByteCount
      while (true) {
        // The mask maps bytes to 0..255 so they compare with the unsigned trie values.
        val byte = data[snapshotPos++].toInt() and 0xff
        if (byte != trie[triePos++]) return s // Fast-path miss.
        val scanComplete = triePos == trieLimit
        if (snapshotPos == snapshotLimit) {
          // Advance to the next buffer segment.
          val next = checkNotNull(segment!!.next)
          segment = next
          snapshotPos = next.pos
          snapshotLimit = next.limit
          data = next.data
          if (next === snapshotSegment) {
            // If we've arrived back at our original segment, we've exhausted available data.
            if (!scanComplete) break@traverseTrie /* Out of data while scanning a trie. */
            segment = null
          }
        }

        if (scanComplete) {
          // After the scanned bytes comes either an option index (>= 0) or a negated node position
          // to jump to.
          result = trie[triePos]
          break
        }
      }

      if (result >= 0) return result

      triePos = -result // Jump to the next node.
    } else { // Select: take one byte from the buffer and compare it with each option byte. Don't consume yet!
      val selectByteCount = scanOrSelect
      val nextByte = data[snapshotPos++].toInt() and 0xff
      val selectLimit = triePos + selectByteCount
      while (true) {
        if (triePos == selectLimit) return s // No matching option.

        if (nextByte == trie[triePos]) {
          // Each select node stores its choices selectByteCount entries after its bytes. There is
          // one choice per byte.
          val selectChoice = trie[triePos + selectByteCount]
          val selectComplete = snapshotPos == snapshotLimit
          if (selectComplete) {
            // Advance to the next buffer segment.
            val next = checkNotNull(segment!!.next)
            segment = next
            snapshotPos = next.pos
            snapshotLimit = next.limit
            data = next.data
            if (next === snapshotSegment) {
              segment = null // No remaining segments to search, but we have a tentative match.
            }
          }
          if (selectChoice >= 0) return selectChoice // Found a match.
          triePos = -selectChoice // Found a match, but need to continue traversing.
          break
        }
        triePos++
      }
    }
  }
  // Running out of data reports truncation if selectChars is set; otherwise it reports the best
  // prefix so far.
  return if (selectChars) -2 /* SELECT_TRUNCATED */ else s
}
