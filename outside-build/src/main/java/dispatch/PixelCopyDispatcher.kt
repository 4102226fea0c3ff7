/*
 * Routes a PixelCopy result by kind: kind 0 passes the BooleanRef, the owner and the result to
 * ra.a. Any other kind stores whether the copy succeeded in an AtomicBoolean and releases a
 * CountDownLatch.
 */
package dispatch

import android.view.PixelCopy

import com.inmobi.media.ra

import java.io.Serializable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

/**
 * PixelCopy completion listener that forwards the result according to [kind].
 */
class PixelCopyDispatcher(
    val kind: Int,
    val state: Serializable,
    val owner: Any?
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) = when (kind) {
        0 -> ra.a(state as Ref.BooleanRef, owner as ra, copyResult)
        else -> {
            val saved = state as AtomicBoolean
            val latch = owner as CountDownLatch
            saved.set(copyResult == PixelCopy.SUCCESS)
            // The flag is set before the count drops, so a thread blocked in await reads the
            // stored result. A state or owner that does not match kind throws ClassCastException
            // here.
            latch.countDown()
        }
    }
}
