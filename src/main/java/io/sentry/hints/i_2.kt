package io.sentry.hints

import androidx.fragment.app.Fragment
import panels.PlayerPanel

object i_2 {
    /** The stats header; mask 31 takes every default. */
    @JvmStatic
    fun n(@Suppress("UNUSED_PARAMETER") a: Boolean, @Suppress("UNUSED_PARAMETER") b: Boolean,
          @Suppress("UNUSED_PARAMETER") c: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int): Fragment = PlayerPanel()
}
