/*
 * Builds a settings screen with Play Games sign-in, achievements and leaderboards buttons, a
 * rewarded-ad cash bonus, a credits dialog and a night-mode spinner. onAttach must run first,
 * because every handler casts the stored PlayServicesInterface host to MainActivity. onCreateView
 * gets the game host and analytics from the application's component. It then shows either the
 * sign-in button or the player card, depending on MainActivity.currentPlayer, and subscribes so
 * later sign-ins redraw the card. pendingRewardAmount is shared between the watch-ad click and the
 * dialog's result callback, and darkModeSelection stops an already-applied mode from being saved
 * again.
 */
package app.settings

import analytics.AnalyticsInterface
import app.data.CatalogHelpers
import app.data.MainActivityAction
import app.data.PlayServicesInterface
import app.data.PlayerSaver
import app.data.ResultMapper
import app.data.RewardedDialogFragment
import app.data.Screen
import app.data.TaskSuccessListener

import android.content.Context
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
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.beldenix.lifesimulator.CustomViews.CustomMenuButton
import com.beldenix.lifesimulator.GameManager
import com.beldenix.lifesimulator.GameManagerInterface
import com.beldenix.lifesimulator.MainActivity
import com.beldenix.lifesimulator.R
import com.google.android.gms.common.SignInButton
import com.google.android.gms.games.PlayGames
import com.google.android.gms.games.Player

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking

class SettingsFragment : Fragment() {

    /**
     * Set in onCreateView; the watch-ad click and its dialog callback cast it to GameManager to
     * reach the player.
     */
    private lateinit var gameManagerInterface: GameManagerInterface
    private lateinit var analyticsInterface: AnalyticsInterface
    /**
     * Assigned in onAttach; the handlers below cast it to MainActivity, so the host must be that
     * class.
     */
    private lateinit var playServicesInterface: PlayServicesInterface

    private lateinit var btnLogin: SignInButton
    private lateinit var loggedInCard: CardView
    private lateinit var spinnerDarkMode: Spinner

    private lateinit var txtDisplayName: TextView
    private lateinit var txtEmail: TextView

    /**
     * Set on each watch-ad click and read again in the dialog callback, so the bank credit and
     * toast use the amount shown in the dialog message.
     */
    private var pendingRewardAmount = 0L
    /**
     * Spinner position of the stored night mode (0 no, 1 yes, 2 follow system); stays -1 until
     * onCreateView reads the preference.
     */
    private var darkModeSelection = -1
    private val disposables = CompositeDisposable()

    /* Called when the fragment is attached to the activity */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast must succeed before onCreateView, since both the view setup and every click
            // handler use this field.
            playServicesInterface = context as PlayServicesInterface
        } catch (e: ClassCastException) {
            // The context does not implement ExampleFragmentCallbackInterface
            throw ClassCastException(
                context.toString() + " must implement ExampleFragmentCallbackInterface "
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_settings, container, false)

        // Throws if there is no activity or the application is not a GameManager, so the view can
        // only be built while attached.
        val appComponent = (activity?.application as GameManager).appComponent
        gameManagerInterface = appComponent.gameHost()
        analyticsInterface = appComponent.analyticsProvider.get()

        // Kept as fields because showPlayerInfo and the currentPlayer subscription change them
        // after this method returns.
        btnLogin = view.findViewById(R.id.sign_in_button)
        loggedInCard = view.findViewById(R.id.loggedInCard)
        spinnerDarkMode = view.findViewById(R.id.spinnerDarkMode)

        txtDisplayName = view.findViewById(R.id.txtDisplayName)
        txtEmail = view.findViewById(R.id.txtEmail)

        //region: Button handlers

        // Set the login button
        view.findViewById<SignInButton>(R.id.sign_in_button).setOnClickListener {
            val mainActivity = playServicesInterface as MainActivity
            // Only success of the sign-in Task is handled; the listener then runs a
            // MainActivityAction on the activity, and a failed sign-in does nothing here.
            PlayGames.getGamesSignInClient(mainActivity).signIn()
                .addOnSuccessListener(TaskSuccessListener(MainActivityAction(mainActivity, 10), 3))
        }

        view.findViewById<Button>(R.id.achievementsButton).setOnClickListener {
            val mainActivity = playServicesInterface as MainActivity
            // The intent is fetched asynchronously, and the activity acts on it only after the
            // Task succeeds; the leaderboards button below works the same way.
            PlayGames.getAchievementsClient(mainActivity).achievementsIntent
                .addOnSuccessListener(TaskSuccessListener(MainActivityAction(mainActivity, 7), 1))
        }
        view.findViewById<Button>(R.id.leaderboardsButton).setOnClickListener {
            val mainActivity = playServicesInterface as MainActivity
            PlayGames.getLeaderboardsClient(mainActivity).allLeaderboardsIntent
                .addOnSuccessListener(TaskSuccessListener(MainActivityAction(mainActivity, 9), 2))
        }
        view.findViewById<CustomMenuButton>(R.id.watchAdButton).setOnClickListener {
            val manager = gameManagerInterface as GameManager
            // An income from 0 to 10000 gives a flat 2000; any other value gives one sixth after
            // integer division. For example, 60000 gives 10000 and 10001 gives 1666, while a
            // negative income gives zero or less.
            pendingRewardAmount = when (manager.player.getTotalIncome()) {
                in 0..10000L -> 2000
                else -> manager.player.getTotalIncome() / 6
            }

            // parentFragmentManager throws when the fragment is not added, so in that case the
            // click is only logged with an empty bundle.
            if (!isAdded) {
                val bundle = Bundle()
                analyticsInterface.tracker.logEvent("FragmentManager null in settings.watchAdClicked!", bundle)
            } else {
                RewardedDialogFragment().apply {
                    dialogTitle = "Get Free Money"
                    dialogMessage = "Watch an ad and get ${CatalogHelpers.formatMoney(pendingRewardAmount)}"
                    approvalLabel = "Watch"
                    // Only a true result changes the player; any other result leaves the bank
                    // untouched.
                    onResult = { result ->
                        if (result) {
                            val rewardedManager = gameManagerInterface as GameManager
                            // Credits the amount held at callback time, then emits the player so
                            // observers see the new balance before the save.
                            rewardedManager.player.bank = rewardedManager.player.bank + pendingRewardAmount
                            rewardedManager.playerUpdates.emit(rewardedManager.player)
                            // Save this change!
                            val savingManager = gameManagerInterface as GameManager
                            // runBlocking holds the calling thread until PlayerSaver finishes, so
                            // the second emit, the toast and the analytics event all follow a
                            // completed save.
                            runBlocking(block = PlayerSaver(savingManager))
                            savingManager.playerUpdates.emit(savingManager.player)

                            // A detached fragment has no context, so the toast and the Ad_watched
                            // event are skipped, even though the bank was already credited and
                            // saved.
                            this@SettingsFragment.context?.apply {
                                Toast.makeText(
                                    this,
                                    "You have been rewarded ${CatalogHelpers.formatMoney(pendingRewardAmount)} to your bank account!",
                                    Toast.LENGTH_LONG
                                ).show()

                                val bundle = Bundle()
                                bundle.putString("Type", "Cash_reward")
                                analyticsInterface.tracker.logEvent("Ad_watched", bundle)
                            }
                        }
                    }
                }.show(parentFragmentManager, "Rewarded ad dialog")
            }
        }
        view.findViewById<CustomMenuButton>(R.id.creditsButton).setOnClickListener {
            // requireActivity and requireContext throw when detached, so the dialog is only built
            // while an activity exists and is not finishing.
            if (activity != null && !requireActivity().isFinishing) {
                val alert: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                alert.setTitle("Credits")
                alert.setMessage("Made by Sam Example\n\nIcons by freepik from www.flaticon.com")
                alert.create().show()
            }
        }
        //endregion

        ((activity?.application as GameManagerInterface) as GameManager).skillChanges.emit(Screen.overview)

        // If we were logged in before, show the player
        if ((playServicesInterface as MainActivity).currentPlayer.hasValue()) {
            //region: setPlayerData
            val onPlayer: (Player?) -> Unit = { result ->
                if (result != null) {
                    // A null player leaves the sign-in button and card as inflated.
                    showPlayerInfo(result)
                }
            }
            val mainActivity = playServicesInterface as MainActivity
            val currentPlayer = mainActivity.currentPlayer
            if (currentPlayer.hasValue()) {
                // A completed or failed subject holds no player
                onPlayer(currentPlayer.value)
            } else {
                // Asks Play Games for the signed-in player; on failure, null is passed, and
                // onPlayer ignores it.
                PlayGames.getPlayersClient(mainActivity).currentPlayer
                    .addOnSuccessListener(TaskSuccessListener(ResultMapper(onPlayer, 0), 0))
                    .addOnFailureListener { onPlayer(null) }
            }
            //endregion
        } else {
            // INVISIBLE keeps the card's layout space, unlike the GONE that showPlayerInfo uses
            // for the button.
            btnLogin.visibility = View.VISIBLE
            loggedInCard.visibility = View.INVISIBLE
        }

        // This keeps the card updated on later sign-ins; onDestroyView clears it so it never
        // touches views from a destroyed layout.
        val mainActivity = playServicesInterface as MainActivity
        // Every value the subject emits is cast to Player and drawn into the card by
        // showPlayerInfo.
        disposables.add(
            mainActivity.currentPlayer.subscribe(
                TaskSuccessListener({ player -> showPlayerInfo(player as Player) }, 4)
            )
        )

        //region: Dark mode dropdown menu
        val nightMode = requireContext()
            .getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)
            .getInt("NightMode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // Any stored value other than NO or YES, including the follow-system default for a missing
        // key, maps to position 2; MODE_NIGHT_YES maps to 1.
        darkModeSelection = when (nightMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> 0
            AppCompatDelegate.MODE_NIGHT_YES -> 1
            else -> 2 // AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

        // Set without animation and before the listener is attached; because darkModeSelection
        // already equals this position, a selection callback for it changes nothing.
        spinnerDarkMode.setSelection(darkModeSelection, false)
        spinnerDarkMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>, selectedItemView: View?,
                position: Int, id: Long,
            ) {
                // An equal position means the mode is already in effect. After recreate, the
                // rebuilt spinner reports the stored position, and this check stops it from saving
                // and recreating again.
                if (darkModeSelection != position) {
                    darkModeSelection = position
                    // Reverse of the mapping above; a position outside 0..2 throws.
                    val newMode: Int = when (position) {
                        0 -> AppCompatDelegate.MODE_NIGHT_NO
                        1 -> AppCompatDelegate.MODE_NIGHT_YES
                        2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                        else -> error("Invalid dark mode selection!!!")
                    }

                    // When detached or finishing, nothing is saved or applied, though
                    // darkModeSelection already holds the new position.
                    if (context != null && activity != null && !requireActivity().isFinishing) {
                        // The same ConsentPrefs key is read back when onCreateView runs again
                        // after the recreate.
                        requireContext()
                            .getSharedPreferences("ConsentPrefs", Context.MODE_PRIVATE)
                            .edit()
                            .putInt("NightMode", newMode)
                            .apply()

                        // Sets the default for the whole app; recreate then rebuilds the activity
                        // and this fragment under the new mode.
                        AppCompatDelegate.setDefaultNightMode(newMode)

                        activity?.recreate()
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {}
        }
        //endregion

        return view
    }


    /**
     * Called by both the initial check and the currentPlayer subscription; it removes the sign-in
     * button from layout and fills both text views from displayName.
     */
    private fun showPlayerInfo(player: Player) {
        btnLogin.visibility = View.GONE
        loggedInCard.visibility = View.VISIBLE
        txtDisplayName.text = player.displayName
        txtEmail.text = player.displayName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new subscription is added on every onCreateView, so it is released with each view;
        // clear() keeps the composite usable for the next view's subscription.
        disposables.clear()
    }
}
