/*
 * Builds the app's shared services lazily from the GameManager application and hands them out
 * through Providers.
 */
package app.di

import analytics.AnalyticsInterface
import android.content.Context
import app.tutorial.TutorialHelper
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.GameManagerInterface
import consent.ConsentHelper
import javax.inject.Provider

/** The app's services, one of each for the whole app. */
class AppComponent(private val app: GameManager) {
    private val analytics by lazy { AnalyticsInterface(app.analytics) }
    private val tutorialHelper by lazy { TutorialHelper(app) }
    /**
     * The consent helper reads the private "ConsentPrefs" file and is created only when its
     * provider is first called.
     */
    private val consent by lazy { ConsentHelper(app.getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)) }

    /**
     * Each Provider returns the same lazily built instance every time, so all callers share one
     * object.
     */
    val analyticsProvider = Provider { analytics }
    val consentProvider = Provider { consent }
    val gameManagerProvider = Provider { app }
    val tutorialHelperProvider = Provider { tutorialHelper }

    fun gameHost(): GameManagerInterface = app
    fun gameManager(): GameManager = app
}
