/*
 * Tears down a WebView in order: stop loading, release on API 29 and up, load empty data, destroy.
 */
package app.ads.render

import android.os.Build
import android.webkit.WebView
import compat.WebViewApi29Compat

class WebViewDestroyer(private val webView: WebView) : Runnable{
    override fun run() {
        // Any Throwable is swallowed, so run never fails and any later steps are skipped.
        try {
            webView.let { view ->
                view.stopLoading()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    WebViewApi29Compat.release(view)
                view.loadData("", null, null)
                view.destroy()
            }
        } catch (e: Throwable) { }
    }
}
