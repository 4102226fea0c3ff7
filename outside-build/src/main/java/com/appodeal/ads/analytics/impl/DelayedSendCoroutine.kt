package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.Event
import kotlinx.coroutines.withTimeout

// Gives up sending the event after 20 seconds
internal suspend fun SdkAnalyticsImpl.delayedSendCoroutine(event: Event) {
    // Cancels the send, dropping the event, after 20 seconds.
    withTimeout(20_000L) {
        sendEventCoroutine(event)
    }
}
