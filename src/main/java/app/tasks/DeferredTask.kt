package app.tasks

import android.app.Activity
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.view.menu.e_2
import androidx.appcompat.view.menu.f_2
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.m_2
import androidx.fragment.app.FragmentActivity
import androidx.work.i_2
import androidx.work.s_2
import androidx.work.impl.WorkDatabase
import ads.ShowError
import app.tutorial.FlagKey
import app.tutorial.TutorialHelper
import com.beldenix.lifesimulator.CustomViews.CustomMenuButton
import com.explorestack.iab.vast.activity.p_2
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import workers.WorkerWrapper
import model.WorkProgress
import model.WorkProgressDao
import futures.ResultFuture
import persistence.RoomDatabase
import tour.TourPlayer
import tooltips.TooltipBuilder

/**
 * Runnable that performs one of four jobs picked by mode; each job reads the four fields as
 * different types, so the constructor arguments must match the mode's casts.
 */
class DeferredTask : Runnable {
    // VAST ad, worker wrapper, menu hover client or work menu view
    val anchor: Any?
    // Show listener, work id or cascading menu info
    val target: Any?
    // VAST activity, progress data, hovered menu item or tutorial helper
    val payload: Any?
    // Show error, result future, menu or activity
    val host: Any?
    // Selects the job that run() performs
    val mode: Int

    constructor(
        target: View?,
        tutorial: TutorialHelper?,
        activity: FragmentActivity?,
        anchor: View?
    ) {
        // Mode 3 has no branch of its own and runs the else branch, as does any mode other than 0,
        // 1 or 2.
        this.mode = 3
        this.target = target
        payload = tutorial
        host = activity
        this.anchor = anchor
    }

    constructor(
        anchor: Any?,
        target: Any?,
        payload: Any?,
        host: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.anchor = anchor
        this.target = target
        this.payload = payload
        this.host = host
    }

    override fun run() {
        when(mode) {
            0 -> {
                // With no listener, mode 0 does nothing and never casts the other fields.
                val showListener = target as ShowListener?
                if (showListener != null) {
                    val vastAd = anchor as VastAd?
                    val errorInfo = host as ShowError?
                    showListener.onShowFailed(payload as p_2?, vastAd, errorInfo)
                }
            }
            1 -> {
                // These casts run before the try, so a null or mistyped field throws out of run()
                // and the future is never completed.
                val returnStatus = host as ResultFuture;
                val uuid = target as UUID;
                val uuidText = uuid.toString()
                val data = payload as i_2?
                s_2.c().a(WorkerWrapper.TAG,
                    "Updating progress for " + uuid + " (" + data + ")")

                val workerWrapper = anchor as WorkerWrapper
                val database: WorkDatabase = workerWrapper.database;
                // The state check and the progress insert share this transaction, so the insert is
                // based on the state read here.
                database.beginTransaction();
                try {
                    val workSpec = database.n().getWorkSpec(uuidText)
                    if (workSpec != null) {
                        // state 2 is RUNNING
                        if (workSpec.state == 2) {
                            val progress = WorkProgress(uuidText, data)
                            val progressRepository = database.m()
                            val progressDatabase = progressRepository.database as RoomDatabase
                            // Room rejects this call inside a suspending transaction, so it runs
                            // before the nested begin.
                            progressDatabase.assertNotSuspendingTransaction()
                            progressDatabase.beginTransaction()
                            try {
                                (progressRepository.insertAdapter as WorkProgressDao).insert(progress)
                                progressDatabase.setTransactionSuccessful()
                            } finally {
                                // Closed even if insert throws; the exception then reaches the
                                // outer catch and the outer transaction rolls back.
                                progressDatabase.endTransaction()
                            }
                        } else {
                            s_2.c().g(WorkerWrapper.TAG,
                                "Ignoring setProgressAsync(...). WorkSpec (" + uuidText
                                        + ") is not in a RUNNING state.")
                        }
                    } else {
                        // Thrown inside the try, so it is reported through the future rather than
                        // escaping run().
                        throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker"
                                    + " signals completion of work by returning an instance of "
                                    + "Result.")
                    }
                    // Reached also when progress is ignored, so the future completes normally for
                    // non-running work.
                    returnStatus.set(null)
                    database.setTransactionSuccessful()
                } catch (throwable: Throwable) {
                    s_2.c().b(WorkerWrapper.TAG, "Error updating Worker progress",
                        throwable)
                    // setTransactionSuccessful was skipped, so endTransaction below rolls back.
                    returnStatus.setException(throwable)
                } finally {
                    database.endTransaction()
                }
            }
            2 -> {
                val it = target as f_2?
                val latestMenuItems = payload as MenuItem
                if (it != null) {
                    val client = anchor as e_2
                    (client.c as g_2).C = true
                    it.b.c(false)
                    (client.c as g_2).C = false
                }
                // Checked even when it is null.
                if (latestMenuItems.isEnabled && latestMenuItems.hasSubMenu()) {
                    val legacy = host as m_2
                    legacy.q(latestMenuItems, null, 4)
                }
            }
            else -> {
                println("Work menu on predraw")
                val tutorial = payload as TutorialHelper
                val flagKey = FlagKey.ShowWorkOverview
                // Nothing here sets the flag, so the tour runs on each call until it is set
                // elsewhere.
                if (!tutorial.flags.isSet(flagKey)) {
                    val view = anchor as View
                    val jobsButton = view.findViewById<CustomMenuButton>(2131362563)
                    val crimeButton = view.findViewById<CustomMenuButton>(2131362558)
                    val bankButton = view.findViewById<CustomMenuButton>(2131362557)
                    val activity = host as Activity
                    // Metrics are refreshed before any setupTooltip call.
                    activity.windowManager.defaultDisplay.getMetrics(tutorial.displayMetrics)
                    val views = arrayOf<View?>(jobsButton, crimeButton, bankButton)
                    // One missing button cancels the whole tour; no tooltip is built.
                    for (i in 0 until 3) {
                        if (views[i] == null) {
                            return
                        }
                    }
                    val jobsBuilder = TooltipBuilder(activity)
                    tutorial.setupTooltip(jobsBuilder, jobsButton)
                    jobsBuilder.title = "Jobs"
                    jobsBuilder.description = "This is the place to work. Earn money and work your way up."
                    val jobsTooltip = jobsBuilder.build()
                    val crimeBuilder = TooltipBuilder(activity)
                    tutorial.setupTooltip(crimeBuilder, crimeButton)
                    crimeBuilder.title = "Criminal Jobs"
                    crimeBuilder.description = "Here you can do shady stuff. If all goes well you can earn a lot of money here, but watch out for the police..."
                    val crimeTooltip = crimeBuilder.build()
                    val bankBuilder = TooltipBuilder(activity)
                    tutorial.setupTooltip(bankBuilder, bankButton)
                    bankBuilder.title = "Bank"
                    bankBuilder.description = "This is the bank. You can safely store your cash here, the police won't find it here. You will also get some interest on the cash stored."
                    val bankTooltip = bankBuilder.build()
                    val tourPlayer = TourPlayer()
                    tourPlayer.duration = 1000L
                    tourPlayer.interpolator = TourPlayer.DEFAULT_INTERPOLATOR
                    // Static reference held weakly so the activity is not kept alive by it.
                    TourPlayer.activityRef = WeakReference(activity)
                    tourPlayer.tooltips = ArrayList(Arrays.asList(jobsTooltip, crimeTooltip, bankTooltip))
                    // Replaces the values set above: the tour runs with 300 ms and
                    // DecelerateInterpolator(2.0f).
                    tourPlayer.duration = 300L
                    tourPlayer.interpolator = DecelerateInterpolator(2.0f)
                    tourPlayer.listener = e_2(tutorial, 22)
                    tourPlayer.start()
                }
            }
        }
    }
}
