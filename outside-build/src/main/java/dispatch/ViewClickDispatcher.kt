/*
 * Forwards a view click to one handler, chosen by kind, and casts target to the type that branch
 * needs. A kind and target that do not match throw ClassCastException on click. Most branches call
 * a static helper with the target and the clicked view. Kinds 4 and 6 to 9 change the target's
 * state inline. Any kind not listed, including negatives and values above 23, goes to the else
 * branch.
 */
package dispatch

import android.text.method.PasswordTransformationMethod
import android.view.View

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.appodeal.ads.J0_2
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.inmobi.media.i9
import com.inmobi.media.s4
import com.inmobi.media.u7
import com.my.target.j4_2
import com.my.target.o8_2
import com.my.target.w0_2
import com.my.target.x6_2

/**
 * Click listener that forwards the click to the handler selected by [kind].
 */
class ViewClickDispatcher(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> i9.a(target as i9, view)
            1 -> s4.a(target as s4, view)
            2 -> u7.a(target as u7, view)
            3 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            4 -> {
                val activity = target as VideoPlayerActivity
                // The position is taken only while the player is playing; a paused or absent
                // player gives 0. For example, playing at 12000 passes 12000, while paused at
                // 12000 passes 0.
                val pos = activity.c?.let { v -> if (v.isPlaying) v.currentPosition else 0 } ?: 0
                activity.d?.c(pos, false)
                // finish is posted through runOnUiThread, which runs it at once when already on
                // the UI thread. It always comes after activity.d has been given the position.
                activity.runOnUiThread { activity.finish() }
            }
            5 -> (target as J0_2).f.invoke()
            6 -> {
                val dialog = target as com.google.android.material.datepicker.v_2
                dialog.C.isEnabled = dialog.b().q()
                dialog.A.toggle()
                // Any value other than 1 becomes 1 and 1 becomes 0, so an unexpected value such as
                // 2 resets to 1.
                dialog.p = if (dialog.p != 1) 1 else 0
                dialog.f(dialog.A)
                dialog.e()
            }
            7 -> {
                val layout = target as com.google.android.material.textfield.c_2
                layout.i?.let { edit ->
                    edit.text?.clear()
                    layout.q()
                }
            }
            8 -> (target as com.google.android.material.textfield.h).u()
            9 -> {
                val layout = target as com.google.android.material.textfield.s_2
                layout.f?.let { field ->
                    val selection = field.selectionEnd
                    // Switches visibility: a password transformation is removed, and any other
                    // method or none is replaced by the shared PasswordTransformationMethod
                    // instance.
                    if (layout.f?.transformationMethod is PasswordTransformationMethod) {
                        layout.f?.transformationMethod = null
                    } else {
                        layout.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        layout.f?.setSelection(selection)
                    }
                    layout.q()
                }
            }
            // Kinds 10 to 23 pass target and view to static helpers. Kind 21 expects an a_2 as
            // target even though its helper sits on e_2.
            10 -> com.my.target.d_2.a(target as com.my.target.d_2, view)
            11 -> j4_2.a(target as j4_2, view)
            12 -> o8_2.a(target as o8_2, view)
            13 -> com.my.target.v_2.a(target as com.my.target.v_2, view)
            14 -> w0_2.a(target as w0_2, view)
            15 -> x6_2.a(target as x6_2, view)
            16 -> io.bidmachine.media3.ui.PlayerControlView.b(target as io.bidmachine.media3.ui.PlayerControlView, view)
            17 -> io.bidmachine.media3.ui.j_2.b(target as io.bidmachine.media3.ui.j_2, view)
            18 -> io.bidmachine.media3.ui.m_2.a(target as io.bidmachine.media3.ui.m_2, view)
            19 -> io.bidmachine.media3.ui.p_2.b(target as io.bidmachine.media3.ui.p_2, view)
            20 -> io.bidmachine.media3.ui.E_2.c(target as io.bidmachine.media3.ui.E_2, view)
            21 -> io.bidmachine.rendering.internal.controller.e_2.b(target as io.bidmachine.rendering.internal.adform.a_2, view)
            22 -> com.yandex.div.core.view2.errors.ErrorView.a(target as com.yandex.div.core.view2.errors.ErrorView, view)
            23 -> com.yandex.div.internal.widget.SelectView.b(target as com.yandex.div.internal.widget.SelectView, view)
            else -> com.yandex.div.internal.widget.menu.OverflowMenuWrapper.a(
                target as com.yandex.div.internal.widget.menu.OverflowMenuWrapper,
                view
            )
        }
    }

}
