package app.util

import android.view.Gravity
import com.inmobi.media.b2
import com.inmobi.media.p5
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import operand.Operand
import condition.Condition
import io.bidmachine.media3.common.util.Log
import org.json.JSONException
import org.json.JSONObject

// Common helper: Registration state names
fun toRegistrationStateName(registrationState: Int): String {
    // Codes 1 to 5 map to names. Any other value, including 0, returns the literal string "null",
    // not a null reference.
    return when (registrationState) {
        1 -> "ATTEMPT_MIGRATION"
        2 -> "NOT_GENERATED"
        3 -> "UNREGISTERED"
        4 -> "REGISTERED"
        5 -> "REGISTER_ERROR"
        else -> "null"
    }
}

// Common helper: Config status names
fun toConfigStatusName(configStatus: Int): String {
    // Only 1 and 2 are named. Every other code returns the string "null".
    return when (configStatus) {
        1 -> "OK"
        2 -> "BAD_CONFIG"
        else -> "null"
    }
}

// Common helper: Auth status names
fun toAuthStatusName(authStatus: Int): String {
    // Codes 1 and 2 use the same names as toConfigStatusName. 3 is the only extra code.
    return when (authStatus) {
        1 -> "OK"
        2 -> "BAD_CONFIG"
        3 -> "AUTH_ERROR"
        else -> "null"
    }
}

// Common helper: Alignment names
fun toAlignmentName(alignment: Int): String {
    return when (alignment) {
        1 -> "TopLeft"
        2 -> "TopCenter"
        3 -> "TopRight"
        4 -> "Center"
        5 -> "BottomLeft"
        6 -> "BottomCenter"
        7 -> "BottomRight"
        else -> "null"
    }
}

// Common helper: Log level names
fun toLogLevelName(logLevel: Int): String {
    return when (logLevel) {
        1 -> "debug"
        2 -> "info"
        3 -> "warning"
        4 -> "error"
        5 -> "none"
        else -> "null"
    }
}

// Common helper: Layout direction names
fun toLayoutDirectionName(layoutDirection: Int): String {
    return when (layoutDirection) {
        1 -> "LEFT_TO_RIGHT"
        2 -> "RIGHT_TO_LEFT"
        else -> "null"
    }
}

// Common helper: Flow direction names
fun toFlowDirectionName(flowDirection: Int): String {
    return when (flowDirection) {
        1 -> "TOP_TO_BOTTOM"
        2 -> "BOTTOM_TO_TOP"
        else -> "null"
    }
}

// Common helper: Orientation names
fun toOrientationName(orientation: Int): String {
    return when (orientation) {
        1 -> "VERTICAL"
        2 -> "HORIZONTAL"
        else -> "null"
    }
}

// Common helper: Orientation comparison
fun isHorizontal(orientation: Int): Boolean = orientation == 2
/**
 * Any value other than 1 or 2 makes both isHorizontal and isVertical false.
 */
fun isVertical(orientation: Int): Boolean = orientation == 1

// Common helper: Gravity calculations
fun toGravity(alignment: Int): Int {
    // Uses the same 1 to 7 numbering as toAlignmentName, so 5 gives BOTTOM | LEFT. An out-of-range
    // value throws NullPointerException instead of returning a fallback.
    return when (alignment) {
        1 -> Gravity.TOP or Gravity.LEFT
        2 -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
        3 -> Gravity.TOP or Gravity.RIGHT
        4 -> Gravity.CENTER
        5 -> Gravity.BOTTOM or Gravity.LEFT
        6 -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        7 -> Gravity.BOTTOM or Gravity.RIGHT
        else -> throw NullPointerException()
    }
}

// Common helper: Index normalization
fun normalizeIndex(index: Int): Int {
    // Returns 1 to 5 unchanged and throws NullPointerException for anything else, so the call
    // works as a range check.
    return when (index) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> throw NullPointerException()
    }
}

// Common helper: Flexibility names
fun toFlexibilityName(flexibility: Int): String {
    return when (flexibility) {
        1 -> "INFLEXIBLE"
        2 -> "FLEXIBLE_UPPER_BOUND"
        3 -> "FLEXIBLE_LOWER_BOUND"
        else -> "null"
    }
}

// Common helper: Bracket characters
fun toOpenBracket(direction: Int): Char {
    // Codes 1 and 3 give braces, and 2 and 4 give square brackets. Keep this mapping paired with
    // toCloseBracket so that the open and close brackets match.
    return when (direction) {
        1, 3 -> '{'
        2, 4 -> '['
        else -> throw NullPointerException()
    }
}

fun toCloseBracket(direction: Int): Char {
    return when (direction) {
        1, 3 -> '}'
        2, 4 -> ']'
        else -> throw NullPointerException()
    }
}

// Common helper: Logger extraction
fun getParsingLogger(env: ParsingEnvironment, key: String, data: JSONObject, assetPath: String): ParsingErrorLogger {
    // The result depends only on env. key, data and assetPath do not affect it.
    return env.logger
}

fun getLoggerFromJson(json: JSONObject, key: String, env: ParsingEnvironment, assetPath: String): ParsingErrorLogger {
    return env.logger
}

// Common helper: String concatenation with separators
fun concatWithChar(char: Char, baseString: String, secondString: String): String {
    // For example, (':', "a", "b") gives "a:b".
    return baseString + char + secondString
}

fun concatWithInt(int: Int, baseString: String, secondString: String): String {
    // The int goes between the two strings, so (7, "id=", ";") gives "id=7;".
    return StringBuilder(baseString).append(int).append(secondString).toString()
}

fun concatStrings3(s1: String, s2: String, s3: String): String {
    return StringBuilder(s1).append(s2).append(s3).toString()
}

fun concatStrings4(s1: String, s2: String, s3: String, s4: String): String {
    return s1 + s2 + s3 + s4
}

fun buildStringWithInt(int: Int, s1: String, s2: String, s3: String, s4: String): StringBuilder {
    // The int follows s1 directly, so (2, "a", "b", "c", "d") gives "a2bcd". The builder is
    // returned so the caller can keep appending.
    return StringBuilder(s1).append(int).append(s2).append(s3).append(s4)
}

// Common helper: StringBuilder creation
fun newStringBuilder(value: String, valueName: String, initial: String): StringBuilder {
    // Only initial seeds the builder.
    return StringBuilder(initial)
}

// Common helper: String concatenation (5 strings)
fun buildString5(s1: String, s2: String, s3: String, s4: String, s5: String): StringBuilder {
    return StringBuilder(s1).append(s2).append(s3).append(s4).append(s5)
}

// Common helper: Appends to a builder, copies it into another and starts a new one
fun appendAndReset(sb: StringBuilder, int: Int, result: StringBuilder, remainder: String): StringBuilder {
    // result receives sb's text including the int. sb itself keeps its contents. Callers continue
    // with the returned builder, which starts from remainder.
    sb.append(int)
    result.append(sb.toString())
    return StringBuilder(remainder)
}

// Common helper: Any to Boolean converter
fun getAnyToBooleanConverter(env: ParsingEnvironment, key: String, data: JSONObject, assetPath: String): Function1<*, *> {
    return ANY_TO_BOOLEAN
}

// Common helper: Logging
fun logWarning(logCode: Int, msg: String, logTag: String) {
    // No separator is added, so (42, "failed: ", tag) logs "failed: 42".
    Log.w(logTag, StringBuilder(msg).append(logCode).toString())
}

// Common helper: Exception reporting
fun reportException(exception: Exception, transformer: p5) {
    transformer.a(b2(exception))
}

// Common helper: JSONException handling
fun reportJsonException(exception: JSONException, transformer: p5) {
    transformer.a(b2(exception))
}

// Common helper: Condition comparison
fun isSatisfied(condition: Condition, opt1: String, value: Operand, opt2: String, concat: Operand): Boolean {
    // The result depends on condition and concat alone.
    return condition.matches(concat)
}

// Common helper: String concatenation (4 strings)
fun concatFourStrings(
    key: String,
    index: String,
    opt1: String,
    t1: String
): String {
    // The parts are joined in argument order with no separators.
    return StringBuilder(key).append(index).append(opt1).append(t1).toString()
}

// Common helper: String to color int converter
fun getStringToColorConverter(env: ParsingEnvironment, key: String, data: JSONObject, assetPath: String): Function1<*, *> {
    return STRING_TO_COLOR_INT
}

// Common helper: Number to int converter
fun getNumberToIntConverter(env: ParsingEnvironment, key: String, data: JSONObject, assetPath: String): Function1<*, *> {
    return NUMBER_TO_INT
}

// Common helper: Number to double converter
fun getNumberToDoubleConverter(env: ParsingEnvironment, key: String, data: JSONObject, assetPath: String): Function1<*, *> {
    return NUMBER_TO_DOUBLE
}
