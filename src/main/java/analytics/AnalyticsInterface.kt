package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics: events are logged through tracker. */
class AnalyticsInterface(val tracker: FirebaseAnalytics)
