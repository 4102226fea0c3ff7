/*
 * Runs one of thirty deferred SDK calls on whatever thread executes this Runnable. Each
 * constructor only stores up to four arguments and an integer selector into untyped fields, so the
 * caller's choice of overload and argument order decides which field each value lands in. run()
 * switches on opcode, casts each field back to the type that branch's target expects, and invokes
 * the target. Only case 9 handles its own errors, reporting a failed load through the Strategy's
 * failure handler instead of letting the exception escape.
 */
package dispatch

import app.data.Strategy
import loading.LoadFailureHandler

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.e0_2
import com.applovin.impl.h5
import com.applovin.impl.ic
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.vb
import com.applovin.sdk.AppLovinAd
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.AdUnitParams
import com.appodeal.ads.F1
import com.appodeal.ads.K0_2
import com.appodeal.ads.Z1_2
import com.appodeal.ads.c2
import com.appodeal.ads.i2_2
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.utils.Log
import com.appodeal.ads.w0_2
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.b7_2
import com.inmobi.media.e5_2
import com.inmobi.media.u6_2
import com.inmobi.media.xd
import com.inmobi.media.yd
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.my.target.aa
import com.my.target.ca
import com.my.target.n2_2
import com.my.target.pa
import com.my.tracker.obfuscated.a1_2
import com.my.tracker.obfuscated.c0_2
import com.my.tracker.obfuscated.t_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.my.tracker.recsys.OfferRequest
import com.my.tracker.recsys.OfferResponse
import com.vungle.ads.internal.downloader.d_2
import com.vungle.ads.internal.load.j_2
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.do_
import com.yandex.mobile.ads.impl.fu
import com.yandex.mobile.ads.impl.va1
import com.yandex.mobile.ads.impl.vg

import java.io.File

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that forwards its captured arguments to one of several SDK callbacks,
 * selected by [opcode].
 */
class DispatchRunnable : Runnable {
    /**
     * Cases 0 to 28 each have their own branch in run(); any other value, including negatives,
     * falls through to LevelPlayNativeAd.b.
     */
    @JvmField val opcode: Int
    /**
     * Which argument position each field fills depends on the case, so read the matching branch in
     * run() before storing a value here; case 2, for example, passes second first and receiver
     * second.
     */
    @JvmField val receiver: Any?
    @JvmField val second: Any?
    @JvmField val extra: Any?
    @JvmField val payload: Any?

    constructor(
        opcode: Int,
        payload: String?,
        receiver: Any?,
        second: Any?,
        extra: Any?
    ) {
        // The payload parameter is declared String? but stored as Any?, so branches that cast
        // payload to String? accept it unchanged.
        this.opcode = opcode
        this.receiver = receiver
        this.second = second
        this.extra = extra
        this.payload = payload
    }

    /**
     * Takes its arguments in the order receiver, payload, second, extra, which differs from the
     * next overloads, so swapping two values here changes which target parameter each one reaches.
     */
    constructor(
        receiver: Any?,
        payload: Any?,
        second: Any?,
        extra: Any?,
        opcode: Int,
        flag: Boolean
    ) {
        this.opcode = opcode
        this.receiver = receiver
        this.payload = payload
        this.second = second
        this.extra = extra
    }

    /**
     * The Context is taken fourth but stored in second; with opcode 13, for instance, run() passes
     * it as the Context argument of ca.c.
     */
    constructor(
        receiver: Any?,
        payload: Any?,
        extra: Any?,
        second: Context?,
        opcode: Int
    ) {
        this.opcode = opcode
        this.receiver = receiver
        this.payload = payload
        this.extra = extra
        this.second = second
    }

    /**
     * This is the general order (receiver, second, payload, extra) used when no argument is
     * statically a Context.
     */
    constructor(
        receiver: Any?,
        second: Any?,
        payload: Any?,
        extra: Any?,
        opcode: Int
    ) {
        this.opcode = opcode
        this.receiver = receiver
        this.second = second
        this.payload = payload
        this.extra = extra
    }

    /**
     * This overload takes the Context first and stores it in second, matching branches such as 2
     * and 17 that read second as a Context.
     */
    constructor(
        second: Context?,
        receiver: Any?,
        payload: Any?,
        extra: Any?,
        opcode: Int
    ) {
        this.opcode = opcode
        this.second = second
        this.receiver = receiver
        this.payload = payload
        this.extra = extra
    }

    /**
     * Always selects case 9, the only branch that casts receiver to a non-null type, so receiver
     * must not be null here.
     */
    constructor(receiver: K0_2?, second: ContextProvider?, payload: AdUnitParams?, extra: Strategy?, unused: F1?) {
        this.opcode = 9
        this.receiver = receiver
        this.second = second
        this.payload = payload
        this.extra = extra
    }

    override fun run() {
        when (opcode) {
            // Each `as T?` cast lets null through but throws ClassCastException on a value of the
            // wrong type, and outside case 9 that exception leaves run() uncaught.
            0 -> b7_2.a(receiver as b7_2?, second as Context?, payload as String?, extra as u6_2?)
            1 -> xd.b(receiver as com.inmobi.media.e_2?, second as AdConfig?, payload as yd?, extra as e5_2?)
            2 -> InMobiSdk.a(second as Context?, receiver as SdkInitializationListener?, payload as String?, extra as JSONObject?)
            3 -> h5.g(receiver as h5?, second as e0_2?, extra as Activity?, payload as String?)
            4 -> ic.B(receiver as AppLovinAdViewEventListener?, second as AppLovinAd?, payload as AppLovinAdView?, extra as AppLovinAdViewDisplayErrorCode?)
            5 -> com.applovin.impl.sdk.o_2.a(receiver as com.applovin.impl.sdk.o_2?, second as com.applovin.impl.sdk.o_2.b_2?, payload, extra as Map<String, Any?>?)
            6 -> ImageViewUtils.g(receiver as com.applovin.impl.sdk.k_2?, payload as String?, second as ImageView?, extra as Uri?)
            7 -> com.applovin.impl.v_2.a(receiver as com.applovin.impl.v_2?, second as com.applovin.impl.v_2.b_2?, payload as String?, extra as String?)
            8 -> vb.a(receiver as vb?, second as Context?, extra as AppLovinFullscreenAdViewObserver?, payload as ViewGroup?)
            // The non-null cast sits outside the try, so a null or mistyped receiver throws before
            // the failure handler can be reached.
            9 -> (receiver as K0_2).also {
                val provider = second as ContextProvider?
                val params = payload as AdUnitParams?
                try {
                    // Ensures c2 is initialised.
                    c2.a
                    // The new name stays on the thread after run() returns, so a pooled thread
                    // keeps it until something renames it.
                    Thread.currentThread().name = "ApdAdObjectLoad"
                    it.f.load(provider, it.g, params, it.h)
                } catch (th: Throwable) {
                    // This cast happens inside the catch, so extra must be a Strategy whose
                    // failureHandler is a LoadFailureHandler; otherwise the cast throws and the
                    // original error is not reported.
                    val callback = (extra as Strategy).failureHandler as LoadFailureHandler
                    Log.log(th)
                    // A JSONException from the load yields onLoadFailed(IncorrectAdunit); any
                    // other Throwable, such as an IllegalStateException, yields InternalError, and
                    // both are logged first.
                    val error = when (th) {
                        is JSONException -> LoadingError.IncorrectAdunit
                        else -> LoadingError.InternalError
                    }
                    callback.onLoadFailed(error)
                }
            }
            10 -> {
                // As in case 9, receiver must be non-null here, and the same c2.a read happens
                // before the thread is renamed.
                val notifier = receiver as i2_2
                c2.a
                Thread.currentThread().name = "ApdNotifyAdLoadFailed"
                notifier.a.k(second as F1?, payload as K0_2?)
            }
            // Here receiver is the ContextProvider rather than the object owning the called
            // method, which shows that field roles vary per case.
            11 -> w0_2.a(receiver as ContextProvider?, second as F1?, payload as Z1_2?, extra as AdNetworkInitializationListener?)
            12 -> MediaSourceEventListener.EventDispatcher.d(receiver as MediaSourceEventListener.EventDispatcher?, second as MediaSourceEventListener?, payload as MediaSource.MediaPeriodId?, extra as MediaLoadData?)
            13 -> ca.c(receiver as ca?, payload as aa?, extra as Map<String?, String?>?, second as Context?)
            14 -> ca.a(receiver as ca?, payload as MutableList<aa?>?, extra as Map<String?, String?>?, second as Context?)
            15 -> n2_2.b(receiver as n2_2?, payload as String?, extra as com.my.target.e5_2.a_2?, second as Context?)
            16 -> pa.b(receiver as pa?, payload as String?, extra as com.my.target.e5_2.a_2?, second as Context?)
            17 -> c0_2.b(second as Context?, receiver as a1_2?, payload as com.my.tracker.obfuscated.p_2?, extra as com.my.tracker.obfuscated.w0_2?)
            // receiver holds a list of strings here, not an object instance, and it is passed as
            // the first argument.
            18 -> t_2.c(receiver as MutableList<String?>?, payload as String?, extra as t_2.b_2?, second as Context?)
            19 -> PersonalizeApiClient.a(receiver as PersonalizeApiClient?, second as PersonalizeApiClient.OnCompleteListener?, extra as PersonalizeRequest?, payload as String?)
            20 -> PersonalizeApiClient.c(receiver as PersonalizeApiClient?, second as PersonalizeApiClient.OnCompleteListener?, payload as PersonalizeRequest?, extra as PersonalizeResponse?)
            21 -> OfferRequest.b(receiver as OfferRequest.OnCompleteListener?, second as OfferRequest?, extra as MutableList<out OfferResponse?>?, payload as String?)
            22 -> com.vungle.ads.internal.load.e_2.a(receiver as File?, second as com.vungle.ads.internal.load.e_2?, payload as com.vungle.ads.internal.downloader.n_2?, extra as j_2?)
            23 -> com.vungle.ads.internal.load.n_2.b(receiver as d_2?, second as com.vungle.ads.internal.downloader.n_2?, payload as File?, extra as Function1<File?, Unit?>?)
            // Three of the four fields carry File values in this case, so their order has to match
            // the parameter order of n_2.a exactly.
            24 -> com.vungle.ads.internal.load.n_2.a(receiver as File?, second as Function1<File?, Unit?>?, payload as File?, extra as File?)
            25 -> fu.b(receiver as Ref.ObjectRef<*>?, second as fu?, payload as String?, extra as ImageView?)
            26 -> fu.c(receiver as Ref.ObjectRef<*>?, second as fu?, payload as String?, extra as DivImageDownloadCallback?)
            // Cases 25 and 26 call two different fu methods with the same first three arguments;
            // only the type of extra separates them (ImageView versus DivImageDownloadCallback).
            27 -> va1.b(receiver as va1?, second as Context?, payload as vg?, extra as do_?)
            // This is the highest numbered case; opcode 28 puts the listener in extra and the
            // string in payload, the reverse of what their positions in the call suggest.
            28 -> IronSourceNativeAdAdapter.a(receiver as IronSourceNativeAdAdapter?, second as JSONObject?, extra as NativeAdSmashListener?, payload as String?)
            else -> LevelPlayNativeAd.b(receiver as LevelPlayNativeAd?, second as AdapterNativeAdData?, payload as AdapterNativeAdViewBinder?, extra as AdInfo?)
        }
    }
}
