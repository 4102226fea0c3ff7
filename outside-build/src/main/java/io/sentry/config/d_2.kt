/*
 * Gathers several unrelated helpers in one class. The constructor chosen sets `b`, and the two
 * untyped slots `c` and `d` hold that role's objects. The roles are a tutorial-flag cache over
 * shared preferences, creating a crash marker file, loading a Sentry properties file, parsing a
 * ConstraintSet XML block, chaining stack-trace trimmers, and sending cached crash reports once
 * app settings arrive. No method checks `b` before casting `c` or `d`, so callers must only call
 * the method matching the way the instance was built. Otherwise the casts throw
 * ClassCastException.
 */
package io.sentry.config

import values.EmptyValues

import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import android.util.Log
import android.util.SparseArray
import android.util.Xml

import androidx.work.s_2

import app.firebase.CrashReportingCore
import app.firebase.CrashReportingServices
import app.tutorial.FlagKey

import com.beldenix.lifesimulator.GameManager
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import io.sentry.ILogger
import io.sentry.T0_2
import io.sentry.w1

import files.FileHolder
import holders.IntArrayHolder
import holders.ParamHolder
import holders.StringBuilderUtils
import settings.AppSettings
import stacktrace.StackTraceTrimmer
import constraints.ConstraintInfo
import constraints.ConstraintSetBuilder
import constraints.CustomAttributeParser

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.Properties
import java.util.concurrent.Executor
import java.util.regex.Matcher

import org.xmlpull.v1.XmlPullParserException

class d_2 : SuccessContinuation<AppSettings, Void>, StackTraceTrimmer {

    // Selects which role this instance plays
    @JvmField
    val b: Int
    /**
     * First role-specific slot: a marker name or file path string, SharedPreferences, an Executor,
     * a Matcher, a trimmer array or a list, depending on the constructor.
     */
    @JvmField
    var c: Any? = null
    /**
     * Second role-specific slot: a FileHolder, ILogger, flag cache, SparseArray,
     * CrashReportingCore, fallback trimmer or parameter holder, depending on the constructor.
     */
    @JvmField
    var d: Any? = null

    constructor() {
        b = 9
    }

    /**
     * Generic constructor for the roles read by a(), c() and d(). a() needs `c` as a marker name
     * and `d` as a FileHolder. c() needs `c` as a path and `d` as an ILogger. d() needs `d` as a
     * SparseArray of builders.
     */
    constructor(type: Int, first: Any?, second: Any?) {
        b = type
        c = first
        d = second
    }

    /**
     * Trimmers are consulted in array order, and the object in `d` is the last resort when none of
     * them gets the trace short enough.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) {
        b = 8
        c = trimmers
        d = s_2()
    }

    /**
     * Role 1 puts an in-memory cache in front of the "TutorialPrefs" file, opened in private mode
     * (0).
     */
    constructor(context: GameManager) {
        b = 1
        val sharedPreferences = context.getSharedPreferences("TutorialPrefs", 0)
        c = sharedPreferences
        d = LinkedHashMap<String, Boolean>()
    }

    constructor(paramHolder: ParamHolder) {
        b = 6
        d = paramHolder
    }

    constructor(values: List<*>) {
        b = 5
        val empty = EmptyValues.instance
        c = values
        d = empty
    }

    constructor(matcher: Matcher, input: String) {
        b = 4
        c = matcher
    }

    /**
     * The slots are swapped relative to parameter order: the executor goes into `c` and the core
     * into `d`, which is how then() reads them.
     */
    constructor(core: CrashReportingCore, executor: Executor) {
        b = 2
        d = core
        c = executor
    }

    /**
     * Creates an empty marker file named by `c` inside the holder's directory. If the file already
     * exists, createNewFile just returns false, and that result is ignored. An IOException is
     * logged rather than rethrown.
     */
    fun a() {
        val markerName = c as String
        try {
            val fileHolder = d as FileHolder
            val markerFile = File(fileHolder.directory as File, markerName)
            markerFile.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * Checks the cache first, so each key reaches SharedPreferences at most once per instance. A
     * missing preference reads as false, and that false is cached too, so only writes made through
     * f() are seen afterwards.
     */
    fun b(flag: FlagKey): Boolean {
        val cache = d as LinkedHashMap<String, Boolean>
        val key = flag.prefKey
        val cachedValue = cache[key]
        if (cachedValue != null) {
            return cachedValue
        }
        val value = (c as SharedPreferences).getBoolean(key, false) // Read from shared preferences
        cache[key] = value // Store the value in the cache
        return value
    }

    /**
     * Returns null when the path is missing, is not a regular file or cannot be read. It also
     * returns null after logging an IOException through the ILogger in `d`. The `use` block closes
     * the stream even when load fails.
     */
    fun c(): Properties? {
        val filePath = this.c as String
        try {
            val propsFile = File(filePath)
            if (!propsFile.isFile || !propsFile.canRead()) {
                return null
            }
            val props = Properties()

            BufferedInputStream(FileInputStream(propsFile)).use { inputStream ->
                props.load(inputStream)
            }
            return props
        } catch (e: IOException) {
            val logger = this.d as ILogger
            logger.l(T0_2.ERROR, e, "Failed to load Sentry configuration from file: %s", filePath)
        }
        return null
    }

    /**
     * Looks for the root element's "id" attribute and turns it into an integer key. It then reads
     * constraint children until the document ends or the ConstraintSet closes, and stores the
     * builder under that key in `d`.
     */
    fun d(context: Context, parser: XmlResourceParser) {
        var type: Int
        var constraint: ConstraintInfo? = null
        val builder = ConstraintSetBuilder()
        val n = parser.attributeCount
        var i = 0

        while (i < n) {
            val attrName = parser.getAttributeName(i)
            val attrValue = parser.getAttributeValue(i)
            if (attrName != null && attrValue != null) {
                if ("id" == attrName) {
                    var id = -1
                    // A value containing a slash is resolved by resource name. getIdentifier gives
                    // 0, not -1, for an unknown name, so the numeric fallback below only runs for
                    // values without a slash.
                    if (attrValue.contains("/")) {
                        val name = attrValue.substring(attrValue.indexOf('/') + 1)
                        id = context.resources.getIdentifier(name, "id", context.packageName)
                    }
                    if (id == -1) {
                        // The first character is dropped and the rest is parsed, so "a12" yields
                        // 12. A non-numeric rest throws NumberFormatException, which is not caught
                        // here.
                        if (attrValue.length > 1) {
                            id = Integer.parseInt(attrValue.substring(1))
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id")
                        }
                    }
                    try {
                        type = parser.eventType
                        // Event codes follow XmlPullParser: 0 is start of document, 1 is end of
                        // document, 2 is a start tag and 3 is an end tag. Parsing starts from the
                        // parser's current event.
                        loop@ while (type != 1) {
                            when (type) {
                                0 -> {
                                    val tagName = parser.name
                                }
                                2 -> {
                                    val tagName = parser.name
                                    when (tagName) {
                                        "Constraint" -> constraint = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false)
                                        "ConstraintOverride" -> constraint = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), true)
                                        "Guideline" -> {
                                            val tmp = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false)
                                            // A guideline is built like a plain constraint and
                                            // only flagged afterwards.
                                            tmp.layout.isGuideline = true
                                            constraint = tmp
                                        }
                                        "Barrier" -> {
                                            val tmp = ConstraintSetBuilder.createConstraint(context, Xml.asAttributeSet(parser), false)
                                            tmp.layout.helperType = 1
                                            constraint = tmp
                                        }
                                        "CustomAttribute", "CustomMethod" -> {
                                            // Child tags only make sense inside an open
                                            // Constraint, Guideline, Barrier or
                                            // ConstraintOverride, so an orphan aborts parsing with
                                            // the XML line number.
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            CustomAttributeParser.parse(context, parser, constraint.customAttributes)
                                        }
                                        "Transform" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.transform.load(context, Xml.asAttributeSet(parser))
                                        }
                                        "PropertySet" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.propertySet.load(context, Xml.asAttributeSet(parser))
                                        }
                                        "Layout" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.layout.load(context, Xml.asAttributeSet(parser))
                                        }
                                        "Motion" -> {
                                            if (constraint == null) {
                                                throw RuntimeException("XML parser error must be within a Constraint ${parser.lineNumber}")
                                            }
                                            constraint.motion.load(context, Xml.asAttributeSet(parser))
                                        }
                                    }
                                }
                                3 -> {
                                    val tagName = parser.name
                                    // Closing tags are compared in lower case, so differently
                                    // cased tag names close the same way.
                                    when (tagName.lowercase(Locale.ROOT)) {
                                        "constraintset" -> break@loop
                                        "guideline", "constraint", "constraintoverride" -> {
                                            // Closing a constraint element stores it by viewId,
                                            // replacing any earlier entry with the same id.
                                            // Clearing `constraint` makes later child tags require
                                            // a new parent.
                                            builder.constraints.put(constraint!!.viewId, constraint)
                                            constraint = null
                                        }
                                        else -> Unit
                                    }
                                }
                                else -> Unit
                            }
                            type = parser.next()
                        }
                    } catch (e: XmlPullParserException) {
                        // Parse errors are only printed, and the partly filled builder is still
                        // stored below under the id.
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    (d as SparseArray<ConstraintSetBuilder>).put(id, builder)
                    // Stops scanning attributes once the id has been handled, so each call stores
                    // at most one builder.
                    break
                }
            }
            ++i
        }
    }

    /**
     * Traces of 1024 elements or fewer come back unchanged. Each trimmer works on the original
     * trace until one result fits. For a 2000-element trace where the trimmers give 1500 and then
     * 900, the loop ends holding 900 and returns it. If every trimmer's result is still too long,
     * the last result goes to `d`'s e().
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        var trimmed = stackTrace
        // Each trimmer works on the original trace; the first short enough result is kept
        for (trimmer in this.c as Array<StackTraceTrimmer>) {
            if (trimmed.size <= 1024) {
                return trimmed
            }
            trimmed = trimmer.trimStackTrace(stackTrace)
        }
        return if (trimmed.size > 1024) (this.d as s_2).e(trimmed) else trimmed
    }

    /**
     * With null settings it just returns a completed task. Otherwise it prepares the services,
     * sends cached reports on the executor in `c` and completes `reportsSent`. The returned task
     * is already complete and does not wait for sending to finish.
     */
    override fun then(settingsData: AppSettings?): Task<Void> {
        if (settingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val core = this.d as CrashReportingCore
        CrashReportingServices.prepare((core.serviceHolder as w1).c as CrashReportingServices)
        ((core.serviceHolder as w1).c as CrashReportingServices).reportManager.sendReports(
                null,
                (this.c as Executor)
        )
        ((core.serviceHolder as w1).c as CrashReportingServices).reportsSent.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Only role 6 gets the custom text. It reads exactly nine entries from the holder in `c`, so
     * that array needs at least nine values.
     */
    override fun toString(): String {
        if (this.b != 6) {
            return super.toString()
        }
        var result = "[ "
        if (this.c != null) {
            for (i in 0 until 9) {
                result = StringBuilderUtils.builderOf(result).append((this.c as IntArrayHolder).values[i]).append(" ").toString()
            }
        }
        return StringBuilderUtils.joinedBuilder(result, "] ").append(this.c as IntArrayHolder?).toString()
    }

    companion object {
        /**
         * Sets the flag in both the cache and preferences. apply() writes asynchronously, but the
         * cache makes the new value visible to b() at once.
         */
        @JvmStatic
        fun f(helper: d_2, flag: FlagKey) {
            val key = flag.prefKey
            (helper.d as LinkedHashMap<String, Boolean>)[key] = true
            (helper.c as SharedPreferences).edit().putBoolean(key, true).apply()
        }
    }
}
