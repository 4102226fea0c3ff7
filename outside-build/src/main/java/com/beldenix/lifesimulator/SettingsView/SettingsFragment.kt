/*
 * Builds the settings screen by inflating the layout, taking game, analytics and play-services
 * objects from the application and host activity, and showing either a login button or a card with
 * the signed-in account's name and e-mail. A subscription to playServicesInterface.b() keeps that
 * card current until onDestroyView ends it. A spinner maps three positions to AppCompat night
 * modes, stores the choice under "NightMode" and recreates the activity. Click handlers call play
 * services, show a credits dialog, or offer a rewarded-ad dialog whose confirmation credits
 * rewardAmount through gameManagerInterface.
 */
package com.beldenix.lifesimulator.SettingsView

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.GameManagerInterface
import com.beldenix.lifesimulator.Navigation.Screen
import com.beldenix.lifesimulator.R
import com.google.android.gms.common.SignInButton

import cb.a_2
import h5.UserAccount
import p2.PlayServicesInterface
import p2.RewardedAdDialog
import p2.formatMoney
import q2.AnalyticsInterface

class SettingsFragment : Fragment() {

    @BindView(R.id.txtDisplayName) lateinit var txtDisplayName: TextView
    @BindView(R.id.txtEmail) lateinit var txtEmail: TextView
    @BindView(R.id.btnLogin) lateinit var btnLogin: SignInButton
    @BindView(R.id.btnSignOut) lateinit var btnSignOut: Button
    @BindView(R.id.loggedInCard) lateinit var loggedInCard: CardView
    @BindView(R.id.spinnerDarkMode) lateinit var spinnerDarkMode: Spinner

    /**
     * Spinner position in effect: 0 off, 1 on, 2 follow system. It is -1 only until onCreateView
     * reads the stored mode, and the listener compares against it to ignore re-selection of the
     * current position.
     */
    private var darkModeSelection: Int = -1

    lateinit var gameManagerInterface: GameManagerInterface
    lateinit var analyticsInterface: AnalyticsInterface

    /**
     * Read when the ad dialog opens, so the callback credits the same amount the dialog message
     * showed.
     */
    private var rewardAmount: Long = 0
    /**
     * Each account subscription is handed to a() here, and onDestroyView calls b().
     */
    private val disposables = a_2()

    private lateinit var playServicesInterface: PlayServicesInterface

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreateView, so this field is set before it is used there. A host
        // activity that does not implement PlayServicesInterface makes attaching fail with
        // ClassCastException.
        try {
            playServicesInterface = context as PlayServicesInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement ExampleFragmentCallbackInterface ")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)

        // Dependencies come from the application's component
        val app = activity?.application as GameManager
        val appComponent = app.y()
        val screenComponent = appComponent.a
        gameManagerInterface = screenComponent.a()
        analyticsInterface = screenComponent.d.get()
        ButterKnife.a(view, this)

        (activity?.application as GameManagerInterface).r(Screen.overview)

        // When i() is true, the account passed to a's callback fills the card, and a null account
        // leaves visibility as the layout sets it. Otherwise the card is made INVISIBLE, which
        // keeps its space in the layout.
        if (playServicesInterface.i()) {
            playServicesInterface.a { account: UserAccount? -> account?.let { showSignedInUser(this, it) } }
        }
        else {
            btnLogin.visibility = View.VISIBLE
            loggedInCard.visibility = View.INVISIBLE
        }

        // Later accounts emitted by b() refresh the card too.
        val subscription = playServicesInterface.b().subscribe { account -> showSignedInUser(this, account) }
        disposables.a(subscription)

        // Stored night mode -> spinner position
        val dayNightPrefs = requireContext().getSharedPreferences("ConsentPrefs", MODE_PRIVATE)
        // Example: a stored MODE_NIGHT_YES gives position 1, while a missing key (-1) or any other
        // stored value, such as MODE_NIGHT_FOLLOW_SYSTEM, gives position 2.
        darkModeSelection = when (dayNightPrefs.getInt("NightMode", -1)) {
            -1 -> 2
            MODE_NIGHT_NO -> 0
            MODE_NIGHT_YES -> 1
            else -> 2
        }
        // The position is set before the listener exists. If the spinner still reports it, the
        // equality check at the top of onItemSelected returns, so opening the screen does not
        // recreate the activity.
        spinnerDarkMode.setSelection(darkModeSelection, false)
        spinnerDarkMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parentView: AdapterView<*>) {}
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View, pos: Int, id: Long) {

                if (darkModeSelection == pos) return

                darkModeSelection = pos

                val nightMode = when(pos) {
                    0 -> MODE_NIGHT_NO
                    1 -> MODE_NIGHT_YES
                    2 -> MODE_NIGHT_FOLLOW_SYSTEM
                    else -> error("Invalid dark mode selection!!!")
                }

                // Only a live, attached activity gets the preference write and recreate. Otherwise
                // darkModeSelection changes but nothing is stored.
                if (context != null && activity != null && !requireActivity().isFinishing) {
                    val prefs = requireContext().getSharedPreferences("ConsentPrefs", MODE_PRIVATE)
                    prefs.edit().putInt("NightMode", nightMode).apply()

                    // The mode is stored before the activity is recreated, so the next
                    // onCreateView maps it back to this same position.
                    AppCompatDelegate.setDefaultNightMode(nightMode)
                    activity?.recreate()
                }

            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops further showSignedInUser calls once this fragment's views are gone.
        disposables.b()
    }

    @OnClick(R.id.btnSignIn)
    fun signInClicked() {
        playServicesInterface.f()
    }
    @OnClick(R.id.btnSignOut)
    fun signOutClicked() {
        // The login button and card are switched back here directly after k().
        playServicesInterface.k()

        btnLogin.visibility = View.VISIBLE
        loggedInCard.visibility = View.INVISIBLE
    }
    @OnClick(R.id.leaderboardsCard)
    fun leaderboardsClicked() {
        playServicesInterface.h()
    }

    @OnClick(R.id.achievementsCard)
    fun achievementsClicked() {
        playServicesInterface.g()
    }

    @OnClick(R.id.btnSetScreenshotValues)
    fun setScreenshotValuesClicked() {
    }

    @OnClick(R.id.txtCredits)
    fun showCredits() {
        // The null check comes first because requireActivity() throws when the fragment has no
        // activity.
        if (activity == null || requireActivity().isFinishing) return

        val builder = AlertDialog.Builder(requireContext())
                .setTitle("Credits")
                .setMessage("Made by Sam Example\n\nIcons by freepik from www.flaticon.com")
        val dialog = builder.create()
        dialog.show()
    }

    @OnClick(R.id.btnWatchAd)
    fun watchAdClicked() {
        rewardAmount = gameManagerInterface.p()

        // Without a fragment manager the dialog cannot be shown, so only analytics i() is called
        // and nothing is credited.
        if (fragmentManager == null) {
            analyticsInterface.i()
            return
        }

        val message = "Watch an ad and get ${formatMoney(rewardAmount)}"

        // Only a confirmed result credits money, via t(rewardAmount) then i(). The toast and
        // analytics c() need a context, but the credit happens even without one.
        val eventCallback: (Boolean) -> Unit = { confirmed ->
            if (confirmed) {
                gameManagerInterface.t(rewardAmount)
                gameManagerInterface.i()

                context?.let {
                    Toast.makeText(it, "You have been rewarded ${formatMoney(rewardAmount)} to your bank account!", Toast.LENGTH_LONG).show()
                    analyticsInterface.c()
                }
            }
        }
        val rewardedAdDialog = RewardedAdDialog()
        rewardedAdDialog.title = "Get Free Money"
        rewardedAdDialog.message = message
        rewardedAdDialog.btnText = "Watch"
        rewardedAdDialog.eventCallback = eventCallback
        rewardedAdDialog.show(requireFragmentManager(), "Rewarded ad dialog")
    }

    @OnClick(R.id.btnAppodealTest)
    fun appodealTestButtonClicked() {
    }

    @OnClick(R.id.btnResetGame)
    fun resetGameClicked() {
    }


    @OnClick(R.id.btnPrefsDevClear)
    fun prefsDevClearButtonClicked() {
    }

    companion object {
        /**
         * Needs the views bound by ButterKnife in onCreateView, or the lateinit fields throw. GONE
         * removes the login button's space, unlike the INVISIBLE used for the card elsewhere.
         */
        fun showSignedInUser(fragment: SettingsFragment, account: UserAccount) {

            fragment.btnLogin.visibility = View.GONE
            fragment.loggedInCard.visibility = View.VISIBLE

            fragment.txtDisplayName.text = account.name
            fragment.txtEmail.text = account.d()
        }
    }
}
