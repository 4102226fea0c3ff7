/*
 * Runs one deferred task, chosen by kind, when run() is called. Each branch casts context and
 * argument to the types it needs, so the kind and both values must be built to match or run()
 * throws ClassCastException. Most branches pass the pair to a static helper. Branches 2, 17 to 20
 * and 28 do their work inline, and 18 to 20 also rename the running thread. The secondary
 * constructors fix the kind and put the values in the slots their branch reads.
 */
package dispatch

import app.data.Strategy
import loader.LoadListener

import android.adservices.topics.GetTopicsRequest
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.view.View
import android.widget.Toast

import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u9
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.mediation.adapters.NimbusMediationAdapter
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.appodeal.ads.F1
import com.appodeal.ads.Z1_2
import com.appodeal.ads.c2
import com.appodeal.ads.k0_2
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.appodeal.ads.utils.Log
import com.appodeal.ads.y_2
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.material.datepicker.i_2
import com.inmobi.media.w0_2.c
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.my.target.b5_2

import java.util.Date

import org.json.JSONObject

/**
 * Runnable that performs the task selected by [kind] on [context] and [argument].
 */
class RunnableDispatcher(
    val kind: Int,
    val context: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Builds a kind 19 task, which on run passes error to the strategy's listener as an aborted
     * load.
     */
    constructor(strategy: Strategy, adObject: F1, error: LoadingError) : this(19, strategy, error)

    /**
     * Kind 29 has no branch of its own and reaches else, which reads the target from argument and
     * the Context from context. The parameters are swapped here to fit that order.
     */
    constructor(target: b5_2, context: Context) : this(29, context, target)

    override fun run() {
        // Any kind not listed, negatives included, goes to the else branch. A caller using the
        // primary constructor with such a kind must therefore pass a b5_2 as argument and a
        // Context as context.
        when (kind) {
            0 -> c.a(context as Context, argument as c)
            1 -> InMobiSdk.c(context as SdkInitializationListener, argument as String)
            2 -> {
                val task = argument as Runnable
                val owner = context as androidx.appcompat.app.r_2
                // owner.a() runs even when the task throws, and the exception still leaves run()
                // afterwards.
                try { task.run() } finally { owner.a() }
            }
            // Kinds 3 to 16 forward the pair to static helpers. Kinds 5 and 6, and 12 to 14, share
            // a context type but expect different argument types, so only the kind picks the
            // method.
            3 -> AppLovinAdServiceImpl.a(context as AppLovinAdServiceImpl, argument as u9)
            4 -> com.applovin.impl.sdk.g_2.j(context as com.applovin.impl.sdk.g_2, argument as View)
            5 -> j_2.d(context as j_2, argument as Activity)
            6 -> j_2.c(context as j_2, argument as String)
            7 -> com.applovin.impl.sdk.k_2.t(context as com.applovin.impl.sdk.k_2, argument as AppLovinSdkInitializationConfiguration)
            8 -> com.applovin.impl.sdk.l_2.a(context as com.applovin.impl.sdk.l_2, argument as AppLovinBidTokenCollectionListener)
            9 -> com.applovin.impl.sdk.m_2.a(context as com.applovin.impl.sdk.m_2, argument as AppLovinBidTokenCollectionListener)
            10 -> com.applovin.impl.sdk.nativeAd.b_2.e(context as com.applovin.impl.sdk.nativeAd.b_2, argument as AppLovinNativeAdImpl)
            11 -> com.applovin.impl.sdk.q_2.a(context as com.applovin.impl.sdk.q_2, argument as Long)
            12 -> com.applovin.impl.sdk.w_2.e(context as com.applovin.impl.sdk.w_2, argument as GetTopicsRequest)
            13 -> com.applovin.impl.sdk.w_2.c(context as com.applovin.impl.sdk.w_2, argument as String)
            14 -> com.applovin.impl.sdk.w_2.d(context as com.applovin.impl.sdk.w_2, argument as List<*>)
            15 -> AppLovinAdapterAdViewListener.a(context as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            16 -> NimbusMediationAdapter.NimbusAdapterAdViewListener.a(
                context as NimbusMediationAdapter.NimbusAdapterAdViewListener,
                argument as AppLovinAd
            )
            17 -> {
                val app = context as Context
                // Toast.makeText needs a thread with a Looper, so this branch fails on a plain
                // worker thread.
                Toast.makeText(app, argument as String, Toast.LENGTH_SHORT).show()
            }
            18 -> {
                val current = argument as Z1_2
                val renderer = context as com.appodeal.ads.S_2
                try {
                    // reading the field makes sure c2 is initialised
                    c2.a
                    // The new name stays on the thread after run() returns, so later work on a
                    // reused thread shows it too.
                    Thread.currentThread().setName("ApdViewRendererUnrender")
                    val view = renderer.b.get() as View?
                    if (view == null) {
                        Log.debug("ViewAdRenderer", "UnRender", "skip: no current ad view")
                    } else {
                        // Any stored runnable is removed and the field cleared first, so it cannot
                        // fire after the view is hidden.
                        renderer.h?.let { com.appodeal.ads.S_2.l.removeCallbacks(it); renderer.h = null }
                        ((current.v as k0_2?)?.r as y_2?)?.f?.onHide()
                        view.visibility = View.GONE
                        val active = renderer.g
                        // The second null check covers a holder whose get() returns null, so
                        // cancel is only called on a live animator.
                        if (active != null && active.get() != null) {
                            (active.get() as Animator).cancel()
                        }
                        com.appodeal.ads.S_2.i(view, true, true)
                    }
                } catch (e: Exception) {
                    // Any exception from the unrender is logged and swallowed, so it never leaves
                    // run().
                    Log.log(e)
                }
            }
            // This follows the same setup as branch 18, then reports argument to the strategy's
            // listener. The cast throws if that listener is null or not a LoadListener.
            19 -> {
                c2.a
                Thread.currentThread().setName("ApdAdObjectLoadAbort")
                ((context as Strategy).listener as LoadListener).onLoadAborted(argument as LoadingError)
            }
            20 -> {
                val request = context as androidx.appcompat.view.menu.e_2
                c2.a
                Thread.currentThread().setName("ApdClickRequestSuccess")
                (request.c as UnifiedAdCallbackClickTrackListener?)?.onTrackSuccess(argument as JSONObject)
            }
            // Kinds 21 to 27 only forward the pair. The argument type each cast expects is the
            // contract for building tasks of that kind.
            21 -> AudioRendererEventListener.EventDispatcher.c(
                context as AudioRendererEventListener.EventDispatcher,
                argument as String
            )
            22 -> DefaultAudioSink.a(context as AudioTrack, argument as ConditionVariable)
            23 -> NetworkTypeObserver.a(context as NetworkTypeObserver, argument as NetworkTypeObserver.Listener)
            24 -> VideoRendererEventListener.EventDispatcher.f(
                context as VideoRendererEventListener.EventDispatcher,
                argument as VideoSize
            )
            25 -> VideoRendererEventListener.EventDispatcher.j(
                context as VideoRendererEventListener.EventDispatcher,
                argument as String
            )
            26 -> VideoRendererEventListener.EventDispatcher.b(
                context as VideoRendererEventListener.EventDispatcher,
                argument as Exception
            )
            27 -> SphericalGLSurfaceView.b(context as SphericalGLSurfaceView, argument as SurfaceTexture)
            28 -> {
                val picker = context as i_2
                val textLayout = picker.b
                val resources = textLayout.context
                // The error text joins three string resources with newlines. The second is
                // formatted with argument and the third with the date from H_2.h() formatted by
                // picker.d. In both values spaces become non-breaking spaces, so a value is not
                // split across lines. picker.a() runs only after the text is set.
                textLayout.error = resources.getString(2131952012) +
                    "\n" +
                    String.format(
                        resources.getString(2131952014),
                        (argument as String).replace(' ', '\u00a0')
                    ) +
                    "\n" +
                    String.format(
                        resources.getString(2131952013),
                        picker.d.format(Date(com.google.android.material.datepicker.H_2.h().timeInMillis)).replace(' ', '\u00a0')
                    )
                picker.a()
            }
            else -> b5_2.a(argument as b5_2, context as Context)
        }
    }

}
