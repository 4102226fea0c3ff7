package com.google.android.exoplayer2.ui

import android.app.Activity
import android.content.DialogInterface
import app.tutorial.TutorialHelper

/** The welcome dialog's "Let's begin!" (kind 2): starts the tab tour. */
class o_2(private val tutorialHelper: TutorialHelper, private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 2) tutorialHelper.showTutorial(activity)
    }
}
