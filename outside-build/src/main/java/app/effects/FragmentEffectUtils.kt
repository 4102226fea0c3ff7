/*
 * Collects top-level helpers for integer arithmetic, turning int codes into names, applying view
 * state codes to views, building strings and logging with a tag. The state codes tie several
 * helpers together: from and getEffectiveState turn a view's visibility into a code from 2 to 4,
 * getVisibilityName names it, and applyVisibility acts on a code through its ordinal. No helper
 * keeps state between calls, and synchronizedHashMap builds a new map on every call. Several
 * helpers first check a value with Intrinsics.checkNotNullExpressionValue and throw before using
 * it.
 */
package app.effects

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.WireSizes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.inmobi.ads.controllers.LogTagSource
import com.inmobi.media.MediaLogger
import kotlin.jvm.internal.Intrinsics
import support.StringBuilderUtils
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

/**
 * Divides before multiplying, so the remainder is lost: (7, 2, 3, 1) gives 7 / 2 = 3, then 3 * 3 +
 * 1 = 10. A zero divisor throws ArithmeticException.
 */
fun divideMultiplyAdd(value: Int, divisor: Int, factor: Int, addend: Int): Int {
    return value / divisor * factor + addend
}

/**
 * Throws ClassCastException for any argument, null included, so it never returns normally.
 */
fun throwClassCast(o: Any?) {
    throw ClassCastException()
}

/**
 * The tag is checked before the logger sees it, so a null tag throws with the expression text in
 * the message and report is never reached.
 */
fun reportWithControllerTag(expression: String, logger: MediaLogger, message: String) {
    val tag = LogTagSource.tag()
    Intrinsics.checkNotNullExpressionValue(tag, expression)
    logger.report(tag, message)
}

/**
 * Multiplies before dividing: (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. The product can
 * overflow Int before the division happens.
 */
fun multiplyDivideAdd(value: Int, factor: Int, divisor: Int, addend: Int): Int {
    return value * factor / divisor + addend
}

/**
 * Codes outside 1..4 return the four-letter string "null", not a null reference, and the two
 * lookups below work the same way.
 */
fun getKindName(kind: Int): String {
    return when (kind) {
        1 -> "FUNCTION"
        2 -> "PROPERTY"
        3 -> "PROPERTY_GETTER"
        4 -> "PROPERTY_SETTER"
        else -> "null"
    }
}

fun getOperationName(operation: Int): String {
    return when (operation) {
        1 -> "NONE"
        2 -> "ADDING"
        3 -> "REMOVING"
        else -> "null"
    }
}

fun getVisibilityName(visibility: Int): String {
    return when (visibility) {
        1 -> "REMOVED"
        2 -> "VISIBLE"
        3 -> "GONE"
        4 -> "INVISIBLE"
        else -> "null"
    }
}

// finalState is a state code (see getVisibilityName); its ordinal picks the action
fun applyVisibility(finalState: Int, view: View) {
    // Ordinals outside 0..3 match no branch and leave the view untouched.
    when (StringBuilderUtils.ordinalOf(finalState)) {
        0 -> {
            // A view without a parent is already detached, so the removal is skipped.
            val parent = view.parent as ViewGroup?
            if (parent != null) {
                // The log line is written only when FragmentManager has verbose logging on, but
                // the view change below happens either way.
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    Log.v(
                        "FragmentManager",
                        "SpecialEffectsController: Removing view $view from container $parent"
                    )
                }
                parent.removeView(view)
            }
        }
        1 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to VISIBLE"
                )
            }
            view.visibility = View.VISIBLE
        }
        2 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to GONE"
                )
            }
            view.visibility = View.GONE
        }
        3 -> {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v(
                    "FragmentManager",
                    "SpecialEffectsController: Setting view $view to INVISIBLE"
                )
            }
            view.visibility = View.INVISIBLE
        }
    }
}

// Maps a View visibility to a state code: VISIBLE -> 2, INVISIBLE -> 4, GONE -> 3
fun from(visibility: Int): Int {
    // Any other value throws, so 5 gives the message "Unknown visibility 5".
    return when (visibility) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException(prefixWithInt(visibility, "Unknown visibility "))
    }
}

// A fully transparent visible view counts as invisible
fun View.getEffectiveState(): Int {
    // The alpha comparison is exact, so a visible view with alpha 0.01f still gives 2. A GONE view
    // with alpha 0 goes through from and gives 3.
    return if (alpha == 0f && visibility == View.VISIBLE) {
        4
    } else {
        from(visibility)
    }
}

fun sizePlusExtras(value: Int, first: Int, second: Int, third: Int): Int {
    return WireSizes.computeSize(value) + first + second + third
}

/**
 * "hello" with offset 2 gives 3, and the result goes negative when offset is larger than the
 * length. A null s throws at the check, before the !! is reached.
 */
fun lengthMinus(offset: Int, s: String?, expression: String): Int {
    Intrinsics.checkNotNullExpressionValue(s, expression)
    return s!!.length - offset
}

fun elementFromEnd(list: ArrayList<*>, offset: Int): Any? {
    // Offset 1 returns the last element. An offset of 0, or one larger than the size, throws
    // IndexOutOfBoundsException.
    return list.get(list.size - offset)
}

fun sliceToString(start: Int, length: Int, from: Int, s: String): String {
    // The slice starts at from and ends at start + length, so "abcdef" with start 1, length 3 and
    // from 2 yields "cd".
    return s.subSequence(from, start + length).toString()
}

fun joinTwoInts(first: Int, second: Int, prefix: String, separator: String): String {
    // (3, 4, "(", ", ") builds "(3, 4", and nothing is appended after the second number.
    return StringBuilder(prefix).append(first).append(separator).append(second).toString()
}

fun prefixWithInt(value: Int, prefix: String): String {
    return StringBuilder(prefix).append(value).toString()
}

fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    // Appends into the caller's builder, so that builder keeps the label afterwards and the
    // returned string holds all of its contents.
    builder.append(view.exceptionLabel())
    return builder.toString()
}

fun prefixWithClass(c: Class<*>, prefix: String): String {
    // Appends Class.toString, which puts "class " or "interface " before the name, unlike
    // appendClassName, which uses the bare name.
    return StringBuilder(prefix).append(c).toString()
}

fun wrapFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return StringBuilder(prefix).append(fragment).append(suffix).toString()
}

fun messagePlus(value: String?, expression: String, suffix: String, e: Exception): String {
    // Only value is checked. The result comes from e.message, and a null message becomes the text
    // "null" before the suffix.
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return e.message + suffix
}

/**
 * Like the appenders below, this changes the builder that was passed in and returns its whole
 * contents, not only the parts just added.
 */
fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun appendLongAndString(builder: StringBuilder, value: Long, s: String): String {
    builder.append(value)
    builder.append(s)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    return builder.toString()
}

fun appendFourStrings(
    builder: StringBuilder,
    first: String,
    second: String,
    third: String,
    fourth: String
): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    return builder.toString()
}

fun lowercaseChecked(
    locale: Locale?,
    localeExpression: String,
    text: String,
    targetLocale: Locale,
    resultExpression: String
): String {
    // locale is only checked for null, and the lowering uses targetLocale.
    Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
    val lowered = text.lowercase(targetLocale)
    Intrinsics.checkNotNullExpressionValue(lowered, resultExpression)
    return lowered
}

fun builderWithInt(value: Int, prefix: String, suffix: String): StringBuilder {
    // Returns the builder without calling toString, so callers can keep appending.
    return StringBuilder(prefix).append(value).append(suffix)
}

fun builderWithTwoInts(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
}

fun builderWithTwoStrings(prefix: String, first: String, second: String): StringBuilder {
    return StringBuilder(prefix).append(first).append(second)
}

fun synchronizedHashMap(): MutableMap<Any?, Any?> {
    // Each call wraps a new HashMap, so maps from separate calls share nothing, and null keys and
    // values are allowed.
    return Collections.synchronizedMap(HashMap<Any?, Any?>())
}

fun appendClassName(c: Class<*>, builder: StringBuilder, suffix: String) {
    // Class.getName gives the binary name, so a nested class appears as "a.B$C".
    builder.append(c.name)
    builder.append(suffix)
}

fun throwClassCastIfNotNull(o: Any?) {
    // Null passes silently, and any other value throws.
    if (o != null) {
        throw ClassCastException()
    }
}

/**
 * Works like reportWithControllerTag but hands the message to log instead of report.
 */
fun logWithControllerTag(expression: String, logger: MediaLogger, message: String) {
    val tag = LogTagSource.tag()
    Intrinsics.checkNotNullExpressionValue(tag, expression)
    logger.log(tag, message)
}
