package effects

/** 3.prefixWithInt("Level ") gives "Level 3". */
fun Int.prefixWithInt(prefix: String): String = prefix + this

/** 3.concatTwoInts(4, "Progress ", "/") gives "Progress 3/4". */
fun Int.concatTwoInts(second: Int, prefix: String, separator: String): String = "$prefix$this$separator$second"
