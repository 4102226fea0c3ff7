/*
 * Hosts the game's main screen: a ViewPager2 of sections kept in step with a bottom navigation bar
 * through a NavigationController, whose PagesAdapter records which sections are open. onCreate
 * wires the pager and adapter, subscribes to the game manager's event streams and the shared
 * achievements stream, starts rewarded-video ads, checks Play Games sign-in and shows the welcome
 * dialog once. The list of open sections survives recreation: onSaveInstanceState stores their
 * ordinals and onCreate maps them back to Section values. The companion's notifyHealthWarning
 * warns by snackbar while days remain and otherwise shows a one-time death dialog.
 */
package com.beldenix.lifesimulator

import analytics.AnalyticsInterface
import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import auth.AuthCompleteListener
import com.appodeal.ads.Appodeal
import app.tutorial.StartTourListener
import com.google.android.gms.games.PlayGames
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import core.NavigationController
import app.data.GameConstants
import com.beldenix.lifesimulator.GameManagerInterface as GameHost
import data.HostListener
import app.data.InitCallback
import app.data.PlayServicesInterface
import auth.SignInState
import com.google.android.gms.games.Player
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.data.MainActivityAction
import app.data.NavigationListener
import app.data.RewardedDialogFragment
import app.data.Section
import app.data.SharedState
import dispatch.RestartAction
import app.data.CatalogHelpers
import app.tutorial.TutorialFlags
import paging.PagesAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.tutorial.FlagKey
import app.tutorial.TutorialHelper
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity(), HostListener, NavigationListener, PlayServicesInterface {

    /**
     * Holds every subscription made in onCreate; onDestroy disposes them so the event streams stop
     * calling into this activity.
     */
    val disposables = CompositeDisposable()
    /**
     * Stays empty until the end of onCreate, so showViewDialog and notifyHealthWarning return
     * early if they are called before then.
     */
    var activityRef: WeakReference<Activity> = WeakReference<Activity>(null)
    val observers = CompositeDisposable()

    /**
     * Set by notifyHealthWarning so the death dialog is added at most once per activity instance.
     */
    var deadDialogShown = false

    /**
     * A BehaviorSubject replays the latest signed-in player to each new subscriber, and
     * signInState is built on top of it.
     */
    override val currentPlayer: BehaviorSubject<Player> = BehaviorSubject.create()
    override val signInState = SignInState(currentPlayer)

    lateinit var gameManagerInterface: GameHost
    lateinit var analyticsInterface: AnalyticsInterface
    lateinit var tutorialHelper: TutorialHelper

    lateinit var navigationController: NavigationController

    override fun getGameManager(): GameHost = gameManagerInterface


    /**
     * Opens the section in the adapter before scrolling to its position, then sets the action
     * bar's up arrow from the adapter's isOpen result and logs the screen; the controller's
     * adapter, pager and action bar must already be set by onCreate.
     */
    override fun navigateTo(navigationEnum: Section) {
        val adapter = navigationController.adapter!!

        adapter.open(navigationEnum)

        val viewPager = navigationController.viewPager!!
        viewPager.setCurrentItem(navigationEnum.position, true)

        val pageEnabled = adapter.isOpen(navigationEnum.position)
        val actionBar = navigationController.actionBar!!
        actionBar.setDisplayHomeAsUpEnabled(pageEnabled)

        logScreenView(navigationEnum)
    }

    /**
     * Prints the section and sends it to the analytics tracker as a screen_view event, using the
     * section's toString as the screen name.
     */
    private fun logScreenView(nav: Section) {
        val analytics = analyticsInterface
        println("Screen: $nav")
        val bundle = Bundle()
        // The names of FirebaseAnalytics.Param.SCREEN_NAME and Event.SCREEN_VIEW, which the library
        // version served here lacks.
        bundle.putString("screen_name", nav.toString())
        analytics.tracker.logEvent("screen_view", bundle)
    }

    /**
     * Shows any view in a plain dialog with a single OK button, and does nothing once the activity
     * is gone or finishing.
     */
    override fun showViewDialog(contentView: View, cancelable: Boolean) {
        if (activityRef.get() == null || activityRef.get()!!.isFinishing) {
            return
        }

        AlertDialog.Builder(this)
            .setView(contentView)
            .setNeutralButton(android.R.string.ok, null)
            .setCancelable(cancelable)
            .show()
    }

    /**
     * Back is passed to the framework only when the navigation controller can go back; otherwise
     * the press is swallowed and the activity stays open.
     */
    override fun onBackPressed() {
        val canGoBackInNavigation = navigationController.canGoBack()
        if (canGoBackInNavigation) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The application object must be a GameManager, which also supplies the dependency
        // component read below.
        val app = application as GameManager

        val component = app.appComponent
        gameManagerInterface = component.gameHost()
        analyticsInterface = component.analyticsProvider.get()
        tutorialHelper = component.tutorialHelperProvider.get()

        val viewPager = findViewById<ViewPager2>(R.id.view_pager)
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation)

        navigationController = NavigationController()
        val fragmentManager = supportFragmentManager
        val lifecycle = lifecycle
        val actionBar = supportActionBar

        navigationController.viewPager = viewPager
        navigationController.bottomNavigation = bottomNav
        navigationController.actionBar = actionBar
        // The page callback and nav listener let the controller keep the pager and the bottom bar
        // in sync in both directions.
        viewPager.registerOnPageChangeCallback(navigationController.pageCallback)
        bottomNav.setOnNavigationItemSelectedListener(navigationController.navListener)

        // Starts from the default section list; a saved list of ordinals such as [0, 2] replaces
        // it with Section.values()[0] and Section.values()[2].
        var pages = GameConstants.fiveItems
        if (savedInstanceState != null) {
            val shortList = savedInstanceState.getIntegerArrayList("openPages")
            if (shortList != null) {
                val openPages = shortList.map { Section.values()[it] }
                pages = openPages
            }
        }
        val pagesAdapter = PagesAdapter(pages, fragmentManager, lifecycle)
        navigationController.adapter = pagesAdapter
        viewPager.adapter = pagesAdapter

        // Each stream is routed to its own MainActivityAction with a distinct index; the casts
        // need the game host to be a GameManager at runtime.
        disposables.add((getGameManager() as GameManager).taxEvents.subscribe(MainActivityAction(this, 0)))
        disposables.add((getGameManager() as GameManager).dialogEvents.subscribe(MainActivityAction(this, 1)))
        disposables.add((getGameManager() as GameManager).stateEvents.subscribe(MainActivityAction(this, 2)))
        disposables.add((getGameManager() as GameManager).dayEvents.subscribe(MainActivityAction(this, 3)))
        disposables.add((getGameManager() as GameManager).contractEvents.subscribe(MainActivityAction(this, 4)))
        disposables.add(SharedState.achievements.subscribe(MainActivityAction(this, 5)))
        disposables.add((getGameManager() as GameManager).rewardEvents.subscribe(MainActivityAction(this, 6)))

        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY",
            Appodeal.REWARDED_VIDEO, InitCallback())
        Appodeal.setTesting(false)

        // Only from here on can showViewDialog and notifyHealthWarning show anything.
        activityRef = WeakReference<Activity>(this)

        val gamesSignInClient = PlayGames.getGamesSignInClient(this)
        val playersClient = PlayGames.getPlayersClient(this)
        // Checks whether Play Games already has an authenticated user and hands the result,
        // together with the players client, to AuthCompleteListener.
        gamesSignInClient.isAuthenticated().addOnCompleteListener(AuthCompleteListener(2, playersClient, this))

        (getGameManager() as GameManager).checkStarvation()

        // Show the welcome dialog only once
        val welcomeKey = FlagKey.Welcome
        val flags = tutorialHelper.config
        if (!flags.isSet(welcomeKey)) {
            val builder = androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Welcome to Life Simulator.")
            builder.setMessage("Your life has fallen badly and now you live in a cardboard box and all you can do is beg for some dollars...")
            builder.setPositiveButton("Let's begin!", StartTourListener(tutorialHelper, this))
            builder.setCancelable(false)
            builder.create().show()
            // The flag is stored as soon as the dialog is shown, so later launches skip it whether
            // or not the button was tapped.
            TutorialFlags.set(flags, welcomeKey)
        }
    }

    /**
     * Disposes the subscriptions made in onCreate and unregisters the page callback registered
     * there.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()

        val viewPager = navigationController.viewPager!!
        viewPager.unregisterOnPageChangeCallback(navigationController.pageCallback)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow follows the same rule as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Stores the adapter's open sections as their ordinals under openPages, which onCreate reads
     * back; with no adapter only the default state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val adapter = navigationController.adapter
        if (adapter == null) {
            super.onSaveInstanceState(outState)
            return
        }
        val pages = adapter.pages

        val pageList = pages.toList()
        val ordinals = pageList.map { it.ordinal }
        val shortList = ArrayList(ordinals)

        outState.putIntegerArrayList("openPages", shortList)


        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * While totalTimeWarning is positive this only shows a warning snackbar; at zero or below
         * it builds the death summary dialog, once.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun notifyHealthWarning(mainActivity: MainActivity, totalTimeWarning: Int) {
            if (mainActivity.activityRef.get() == null || mainActivity.activityRef.get()!!.isFinishing) {
                return
            }
            if (totalTimeWarning > 0) {
                var warning = "Health is low!"
                // Running out of food replaces the low-health text, so with food 0 and 3 days left
                // the snackbar reads "Go feed yourself!" and then "You have 3 days left before you
                // die".
                if ((mainActivity.getGameManager() as GameManager).player.food <= 0)
                    warning = "Go feed yourself!"

                warning += "\nYou have " + totalTimeWarning + " days left before you die"
                val snackbar = Snackbar
                    .make(mainActivity.findViewById(R.id.bottom_navigation), warning, Snackbar.LENGTH_LONG)
                snackbar.show()

                return
            }
            // A second call after the death dialog has been added returns here without showing
            // anything.
            if (mainActivity.deadDialogShown) {
                return
            }
            mainActivity.deadDialogShown = true
            val p = (mainActivity.getGameManager() as GameManager).player

            // Throws rather than adding a dialog to a finishing activity; the method declares
            // Exception for this case.
            if (mainActivity.isFinishing) {
                throw Exception("Activity is finishing bij deaddialog")
            }

            val inflater = mainActivity.layoutInflater
            val view = inflater.inflate(R.layout.welcome_back, null);

            val ageTextView = view.findViewById<TextView>(R.id.text_age)
            val cashTextView = view.findViewById<TextView>(R.id.text_cash)
            val bankTextView = view.findViewById<TextView>(R.id.text_bank)
            val vehicleTextView = view.findViewById<TextView>(R.id.text_vehicle)
            val lodgingTextView = view.findViewById<TextView>(R.id.text_lodging)
            val educationTextView = view.findViewById<TextView>(R.id.text_education)

            // Players start at 18; days played are counted on top of that
            val age = p.days / 365 + 18
            // The remainder gives the day within the current year, so 800 days played shows age 20
            // and 70 days.
            val ageDays = p.days % 365
            ageTextView.setText(mainActivity.getString(R.string.age_msg, age, ageDays));

            cashTextView.text = CatalogHelpers.formatMoney(p.cash)
            bankTextView.text = CatalogHelpers.formatMoney(p.bank)

            // Reads the first lodging entry, so lodgingList must not be empty; rented lodging also
            // shows the days left on it.
            var lodgingLabel = CatalogHelpers.label(p.lodgingList.first())
            if (CatalogHelpers.item(p.lodgingList.first()).isLodgingRent) {
                lodgingLabel = "$lodgingLabel (${p.lodgingDaysLeft} days left)"
            }
            lodgingTextView.text = lodgingLabel

            // The first transport entry is shown, or "None" when the list is empty.
            val vehiclelabel = p.transportList.firstOrNull()?.let { CatalogHelpers.label(it) } ?: "None"

            vehicleTextView.text = vehiclelabel

            // Education falls back to "None" when the list is empty or the label lookup returns
            // null.
            var displayEducation = "None"
            val addedEducation = p.educationSkillList.firstOrNull()
            if (addedEducation != null) {
                val str: String? = CatalogHelpers.label(addedEducation)
                if (str != null) {
                    displayEducation = str
                }
            }

            educationTextView.setText(displayEducation);

            val positiveCallBack = MainActivityAction(mainActivity, 8)
            val negativeCallBack = RestartAction(mainActivity, 10)

            // The dialog cannot be dismissed, so the player must pick revive or restart.
            val dialog = RewardedDialogFragment()
            dialog.customView = view
            dialog.dialogTitle = "You have died"
            dialog.approvalLabel = "Watch ad and Revive!"
            dialog.declineLabel = "Restart"
            // The revive action goes into onResult and the restart action into onConfirm.
            dialog.onResult = positiveCallBack
            dialog.onConfirm = negativeCallBack
            dialog.setCancelable(false)
            // Adding the dialog as a tagged fragment keeps it under the fragment manager;
            // commitAllowingStateLoss does not throw if the activity state has already been saved,
            // but the dialog can then be lost on restore.
            val deadDialog = mainActivity.supportFragmentManager.beginTransaction()
            deadDialog.add(dialog, "DeadDialog")
            deadDialog.commitAllowingStateLoss()
        }
    }
}
