/*
 * Gives activities shared behaviour: an in-app update download that drives a horizontal progress
 * dialog, logging of failed update-flow results, and hiding the soft keyboard on touch. A Play
 * Core install-state listener passes percentages to updateProgressDialog, which creates the dialog
 * lazily. When the install reaches a final status, the listener unregisters itself and dismisses
 * the dialog. The dialog is kept in mProgressDialog, so one instance is reused for the life of the
 * activity.
 */
package com.gt.vestatexpo.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.gt.vestatexpo.R

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the result of the update flow.
         */
        const val RC_APP_UPDATE = 5005
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    // Create a listener to track request state updates.
    private lateinit var listener: InstallStateUpdatedListener
    /**
     * The listener is kept in a field so the lambda can unregister that same instance when the
     * download ends.
     */
    private fun registerDownloadListner(appUpdateManager: AppUpdateManager) {
        listener = InstallStateUpdatedListener { state -> // (Optional) Provide a download progress bar.
            if (state.installStatus() == InstallStatus.DOWNLOADING) {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                // Percentage of bytes downloaded: for 512 of 2048 bytes it gives 51200 / 2048 =
                // 25. coerceAtLeast(1) keeps the divisor above zero while the total is still
                // reported as 0.
                updateProgressDialog((bytesDownloaded * 100 / totalBytesToDownload.coerceAtLeast(1)).toInt())
            }
            // Stop listening once the download has ended.
            if (state.installStatus() == InstallStatus.CANCELED || state.installStatus() == InstallStatus.FAILED || state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.unregisterListener(listener)
                dismissProgressDialog()
            }
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, tell the user.
                popupSnackbarForCompleteUpdate()
            }
        }

        // Before starting an update, register a listener for updates.
        appUpdateManager.registerListener(listener)
    }

    /* Shows a toast saying the update has been downloaded. */
    fun popupSnackbarForCompleteUpdate() {
        Toast.makeText(
            BaseActivity@this,
            "An update has been downloaded.",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_APP_UPDATE -> {
                // Only RC_APP_UPDATE results are handled here. A result code other than OK is
                // logged and nothing else happens.
                when (resultCode) {
                    Activity.RESULT_OK -> {

                    }
                    else -> {
                        Log.e(javaClass.simpleName, "Update flow failed! Result code: $resultCode")
                    }


                }
            }
        }
    }


    private lateinit var mProgressDialog: ProgressDialog
    open fun createProgressDialog(
        activity: Activity,
        messageID: Int,
        cancelable: Boolean
    ): ProgressDialog {
        // Returns the stored dialog if there is one. Otherwise it builds and shows a new dialog
        // but leaves storing it to the caller, as updateProgressDialog does.
        if (::mProgressDialog.isInitialized) return mProgressDialog
        val progressDialog =
            ProgressDialog(activity, R.style.ThemeOverlay_AppCompat_Dialog)
        progressDialog.setMessage(activity.getString(messageID))
        progressDialog.isIndeterminate = false
        // A maximum of 100 matches the percentages the install listener passes in.
        progressDialog.max = 100
        progressDialog.secondaryProgress = 0
        progressDialog.progress = 0
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.setCancelable(cancelable)
        progressDialog.show()
        return progressDialog
    }

    open fun updateProgressDialog(progress: Int) {
        // The first progress update creates a dialog that cannot be cancelled and shows the
        // app_update message.
        if (!::mProgressDialog.isInitialized)
            mProgressDialog = createProgressDialog(this, R.string.app_update,false)
        mProgressDialog.progress = progress
    }

    open fun dismissProgressDialog() {
        // Does nothing if no dialog has been created yet or if it is already hidden.
        if (::mProgressDialog.isInitialized && mProgressDialog.isShowing)
            mProgressDialog.dismiss()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each touch, hides the keyboard for whichever view has focus, then passes the event on
        // unchanged.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }
}
