package app.data

import android.content.Intent
import android.view.TextureView
import android.view.View
import app.consumables.ConsumableViewHolder
import app.ui.property.PropertyViewHolder
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.appodeal.ads.utils.Log
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.v7_2
import com.my.target.common.menu.MenuAction
import com.my.target.g_2
import com.my.target.j4_2
import com.my.target.y3_2

class TaggedClickListener(
    val kind: Int,
    val payload: Any?,
    val owner: Any?
) : View.OnClickListener {
    /**
     * kind selects how payload and owner are cast, so each call site must pair them as its branch
     * expects or the click throws ClassCastException.
     */
    override fun onClick(v: View) {
        val capturedOwner = this.owner
        val capturedPayload = this.payload
        val pos: Int

        when (kind) {
            0 -> {
                val handler = capturedPayload as (Any?) -> Unit
                val holder = capturedOwner as ItemViewHolder
                // The position is read at click time rather than bind time, so the handler gets
                // the row's current place even after items move.
                pos = holder.layoutPosition
                handler.invoke(pos)
            }
            1 -> {
                val handler = capturedPayload as (Any?) -> Unit
                val holder = capturedOwner as ConsumableViewHolder
                pos = holder.layoutPosition
                handler.invoke(pos)
            }
            2 -> {
                val view = v
                val callback = capturedPayload as o8_2
                val holder2 = capturedOwner as c8_2
                o8_2.a(callback, holder2, view)
            }
            3 -> {
                val handler = capturedPayload as (Any?) -> Unit
                val holder = capturedOwner as work.ui.WorkViewHolder
                pos = holder.layoutPosition
                handler.invoke(pos)
            }
            4 -> {
                val view = v
                val adapter = capturedPayload as com.appodeal.ads.adapters.iab.unified.d_2
                val parentView = capturedOwner as TextureView
                Log.log("MediaView", "Video", "clicked")
                com.appodeal.ads.adapters.iab.unified.d_2.v = adapter
                adapter.h = true
                // Seek offset is taken before g() runs; it is 0 unless the player exists and is
                // playing, so the new screen starts from the beginning.
                val videoState: Int = if (adapter.e() && adapter.m != null && adapter.m!!.isPlaying) adapter.m!!.currentPosition else 0
                adapter.g()
                val filePath = adapter.b?.localUri?.path

                // No activity is opened when the ad has no local file; the click is still logged
                // and h is still set.
                if (filePath != null) {
                    val activityIntent = Intent(parentView.context, VideoPlayerActivity::class.java)
                    activityIntent.putExtra("com.appodeal.ads.fileUri", filePath)
                    activityIntent.putExtra("com.appodeal.ads.seekTo", videoState)
                    // This is FLAG_ACTIVITY_NEW_TASK, needed because the view's context may not be
                    // an Activity.
                    activityIntent.addFlags(268435456)

                    parentView.context.startActivity(activityIntent)
                }
            }
            5 -> {
                val view = v
                val action = capturedPayload as g_2
                val holder3 = capturedOwner as MenuAction
                g_2.a(action, holder3, view)
            }
            6 -> {
                val view = v
                val bannerObject = capturedPayload as j4_2
                val holder4 = capturedOwner as y3_2
                j4_2.b(bannerObject, holder4, view)
            }
            7 -> {
                val holder = capturedOwner as v7_2.b_2
                val callback = capturedPayload as v7_2
                // Nothing happens when i is null.
                callback.i?.a(holder)
            }
            8 -> {
                val handler = capturedPayload as (Any?) -> Unit
                val holder = capturedOwner as ui.skills.SkillViewHolder
                pos = holder.layoutPosition
                handler.invoke(pos)
            }
            9 -> {
                val handler = capturedPayload as (Any?) -> Unit
                val holder = capturedOwner as ui.skills.SkillListViewHolder
                pos = holder.layoutPosition
                handler.invoke(pos)
            }
            else -> {
                val handler = capturedPayload as (Any?) -> Unit
                val holder = capturedOwner as PropertyViewHolder
                pos = holder.layoutPosition
                handler.invoke(pos)
            }
        }
    }
}
