/*
 * Runs the sign-in screen: it checks the email and password fields, then calls the view model to
 * log in or to request a password reset, and moves to the main screen or the password-change
 * screen. Each Rx subscription is handed to autoDisposable, which is bound to the lifecycle in
 * onCreate, so that binding must come before any click can subscribe. On creation, when the view
 * model has no login-dialog record, it shows LanguageFragment. That dialog's dismissal callback
 * opens onboarding when no onboarding history exists.
 */
package com.gt.vestatexpo.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.gt.vestatexpo.R
import com.gt.vestatexpo.ui.languge.LanguageFragment
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.onBoarding.OnBoardingActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.validateEmail
import com.gt.vestatexpo.utils.validatePassword
import com.gt.vestatexpo.utils.visible
import com.gt.vestatexpo.utils.MyApplication
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), LanguageFragment.LanguageListener {

    private val viewModel by viewModels<AuthViewModel>()
    /**
     * Assigned in onCreate just before trackScreen runs; calling trackScreen earlier would throw
     * because this property is lateinit.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var autoDisposable: AutoDisposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Ties the disposables to this activity's lifecycle before any button handler can add a
        // subscription to them.
        autoDisposable.bindTo(lifecycle)

        toolbarTitle.text = getString(R.string.login_title)

        // Prefills the field when the launching intent carries an "email" extra; with no extra the
        // field stays as the layout left it.
        intent?.getStringExtra("email")?.let {
            emailET.setText(it)
        }

        newAccountTV.click {
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        mainIV.click {

        }

        loginButton.click {
            if (validate()) {
                loginUser()
            }
        }

        // The empty check comes before the format check, so a blank field gets the required-field
        // error rather than the format error.
        forgetPasswordET.click {
            when {
                emailET.text.isEmpty() -> {
                    emailET.error = getString(R.string.this_field_is_required)
                }
                !emailET.validateEmail() -> {
                    emailET.error = getString(R.string.validateEmailStr)
                }
                else -> {
                    val email = emailET.text.toString()
                    forgetPassword(email.trim())
                }
            }
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        MyApplication().sendTrackerEvent(11, LoginActivity::class.java.simpleName)
        trackScreen(LoginActivity::class.java.simpleName, LoginActivity::class.java.simpleName)

        // showDialog records the flag before showing the dialog, so the language picker appears
        // only while getLoginDialog returns null.
        if (viewModel.getLoginDialog() == null) {
            showDialog()
        }

        back_arrow.gone()
    }

    private fun trackScreen(screenName: String, className: String) {
        firebaseAnalytics.setCurrentScreen(this, screenName, className)
    }

    /**
     * Stops at the first failing field, so with both fields invalid only the email error shows. A
     * field that passes has its earlier error cleared.
     */
    private fun validate(): Boolean {
        if (!emailET.validateEmail()) {
            emailET.error = getString(R.string.validateEmailStr)
            return false
        } else {
            emailET.error = null
        }

        if (!passwordET.validatePassword()) {
            passwordET.error = getString(R.string.validatePasswordStr)
            return false
        } else {
            passwordET.error = null
        }

        return true
    }

    private fun loginUser() {
        // Returns before the progress bar is shown, so going offline never leaves the spinner
        // visible.
        if (!isOnline(this@LoginActivity)) {
            showToast(this, getString(R.string.no_internet_connection))
            return
        }

        mProgressBar?.visible()
        viewModel.loginUser(emailET.text.toString(), passwordET.text.toString())
            .subscribe({
                // A non-2xx response takes the else branch and shows the credentials message.
                // Transport errors go to the second callback instead.
                if (it.isSuccessful) {
                    // User data and token are both saved before navigateToMainActivity runs.
                    viewModel.saveUserData(it.body()?.userData!!)
                    viewModel.saveUserToken(it.body()?.userData?.api_token!!)
                    MyApplication().sendTrackerEvent(
                        11,
                        it.body()?.userData!!.email
                    )

                    navigateToMainActivity()
                } else {
                    showToast(this, getString(R.string.passwordOrEmailError))
                }
                mProgressBar?.gone()
            }, {
                mProgressBar?.gone()
                showToast(this, getString(R.string.something_went_wrong))
            }).also(autoDisposable::add)
    }

    private fun forgetPassword(email: String) {
        if (!isOnline(this@LoginActivity)) {
            showToast(this, getString(R.string.no_internet_connection))
            return
        }

        mProgressBar?.visible()
        // On success the trimmed email goes to ChangePasswordActivity as the "email" extra. A
        // non-2xx response and a stream error both show the same email-not-found toast.
        viewModel.forgotPassword(email).subscribe({
            if (it.isSuccessful) {
                val intent = Intent(this, ChangePasswordActivity::class.java).apply {
                    putExtra("email", email)
                }
                startActivity(intent)
                mProgressBar?.gone()
            } else {
                showToast(this, getString(R.string.email_doesnt_exist))
                mProgressBar?.gone()
            }
        }, {
            mProgressBar?.gone()
            showToast(this, getString(R.string.email_doesnt_exist))
        }).also(autoDisposable::add)
    }

    private fun navigateToMainActivity() {
        // FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so Back
        // cannot return to the login screen.
        finish()
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    private fun showDialog() {
        viewModel.setLoginDialog()
        val langFrag = LanguageFragment()
        langFrag.show(supportFragmentManager, DialogFragment::class.java.name)
    }

    /**
     * LanguageFragment calls this through LanguageListener when the dialog closes. It launches
     * onboarding only when getOnBoardingHistory returns null; otherwise the login screen stays.
     */
    override fun onDismissDialog() {
        if (viewModel.getOnBoardingHistory() == null) startActivity(
            Intent(
                this,
                OnBoardingActivity::class.java
            )
        )
    }
}
