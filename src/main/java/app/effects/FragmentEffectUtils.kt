package app.effects

object FragmentEffectUtils {
    /** Multiplies first: (20, 3, 10, 20) gives 60/10 = 6, then 6 + 20 = 26. */
    fun scaleAndOffsetInverse(value: Int, factor: Int, divisor: Int, addend: Int): Int = value * factor / divisor + addend
}
