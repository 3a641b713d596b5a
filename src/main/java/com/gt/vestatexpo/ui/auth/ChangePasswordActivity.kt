/*
 * Lets the user set a new password with a pin code. The email arrives as an intent extra, fills
 * the email field and is later passed on to the login screen. Tapping submit checks connectivity,
 * then runs validate, then changePasswordUser. That method sends the pin and password through the
 * view model and shows a progress bar until the request succeeds or fails. On success it clears
 * the task and opens login. Each subscription goes into autoDisposable, which is bound to the
 * lifecycle at creation.
 */
package com.gt.vestatexpo.ui.auth

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.gt.vestatexpo.R
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.validatePasswordLength
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var autoDisposable: AutoDisposable

    private val viewModel: AuthViewModel by viewModels()
    private var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_passwored)
        // Bound before any click listener is set, so the holder is already tied to the lifecycle
        // by the time changePasswordUser adds a subscription.
        autoDisposable.bindTo(lifecycle)
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.change_password)

        findViewById<ImageView>(R.id.back_arrow).click {
            finish()
        }

        email = intent?.getStringExtra("email")
        if (email!!.isNotEmpty()) {
            findViewById<EditText>(R.id.emailChangePassET).setText(email)
        }

        // The request is sent only when the device is online and every check in validate passes;
        // otherwise only a toast or field error appears.
        findViewById<Button>(R.id.submitButton).click {
            if (!isOnline()) {
                showToast(getString(R.string.no_internet_connection))
            } else if (validate()) {
                changePasswordUser()
            }
        }
        // Must be set before trackScreen runs, since trackScreen reads this lateinit field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        trackScreen("ChangePasswordActivity", ChangePasswordActivity::class.java.simpleName)
    }

    private fun trackScreen(screenName: String, className: String) {
        firebaseAnalytics.setCurrentScreen(this, screenName, className)
    }

    /**
     * Checks run in order and stop at the first failure, so only one problem is reported at a
     * time: empty new password, empty confirmation, length of each, then match.
     */
    private fun validate(): Boolean {
        if (findViewById<EditText>(R.id.passwordCPET).text.isEmpty()) {
            findViewById<EditText>(R.id.passwordCPET).error = getString(R.string.this_field_is_required)
            return false
        } else if (findViewById<EditText>(R.id.confPasswordET).text.isEmpty()) {
            findViewById<EditText>(R.id.confPasswordET).error = getString(R.string.this_field_is_required)
            return false
        } else if (!validatePasswordLength(findViewById<EditText>(R.id.passwordCPET))) {
            findViewById<EditText>(R.id.passwordCPET).error = getString(R.string.validatePasswordStr)
            return false
        } else if (!validatePasswordLength(findViewById<EditText>(R.id.confPasswordET))) {
            findViewById<EditText>(R.id.confPasswordET).error = getString(R.string.validatePasswordStr)
            return false
        } else if (!validatePasswordLength(findViewById<EditText>(R.id.passwordCPET))) {
            findViewById<EditText>(R.id.passwordCPET).error = getString(R.string.validatePasswordStr)
            return false
        }
        else if (!findViewById<EditText>(R.id.passwordCPET).text.toString().equals(findViewById<EditText>(R.id.confPasswordET).text.toString(), false)) {
            showToast(getString(R.string.passworeds_not_identical))
            return false
        }
        return true
    }

    private fun changePasswordUser() {
        findViewById<ProgressBar?>(R.id.mProgressBar)?.visible()
        // The pin code is sent as typed, since validate does not check that field.
        viewModel.changePasswordUser(
            findViewById<EditText>(R.id.pinCodeET).text.toString(),
            findViewById<EditText>(R.id.passwordCPET).text.toString()
        )
            .subscribe({ response ->
                findViewById<ProgressBar?>(R.id.mProgressBar)?.gone()
                showToast(getString(R.string.password_change_successfully))
                navigateToLogin()
            }, { error ->
                showToast(getString(R.string.something_went_wrong))
                // Hiding the bar on failure as well keeps it from staying visible once the request
                // has ended.
                findViewById<ProgressBar?>(R.id.mProgressBar)?.gone()
            }).also(autoDisposable::add)
    }

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("email", email)
        // NEW_TASK with CLEAR_TASK removes this screen from the back stack, so pressing back on
        // login does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
