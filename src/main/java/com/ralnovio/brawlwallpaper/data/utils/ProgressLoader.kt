/*
 * Wraps a dialog whose only content is a ProgressBar; show opens it and stopLoader dismisses it.
 */
package com.ralnovio.brawlwallpaper.data.utils

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

class ProgressLoader(activity: Activity) {
    private val dialog = Dialog(activity).apply { setContentView(ProgressBar(activity)) }

    fun show() = dialog.show()

    fun stopLoader() = dialog.dismiss()
}
