/*
 * Runs the sign-up screen. On creation it sends device info at most once, loads the country code
 * shown beside the mobile field, and wires the register and back buttons. A register tap checks
 * connectivity, validates the fields in order, then posts the form. A successful reply stores the
 * user data and token and opens the main screen on a fresh task. Screen-scoped subscriptions go
 * into the lifecycle-bound autoDisposable.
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
import com.google.gson.Gson
import com.gt.vestatexpo.R
import com.gt.vestatexpo.data.model.ErrorModel
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.AutoDisposable
import com.gt.vestatexpo.utils.MyApplication
import com.gt.vestatexpo.utils.click
import com.gt.vestatexpo.utils.gone
import com.gt.vestatexpo.utils.isOnline
import com.gt.vestatexpo.utils.showToast
import com.gt.vestatexpo.utils.validateEmail
import com.gt.vestatexpo.utils.validateMobileNumber
import com.gt.vestatexpo.utils.validateName
import com.gt.vestatexpo.utils.validatePassword
import com.gt.vestatexpo.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    @Inject
    lateinit var autoDisposable: AutoDisposable
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val viewModel: AuthViewModel by viewModels()
    /**
     * Stays empty until getCountryCode succeeds, so a registration sent before then carries only
     * the typed mobile digits.
     */
    private var mCountryCode=""

    /**
     * Sets up the registration screen and loads the country code
     *
     * @see onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Binding happens before any subscription is added to autoDisposable below.
        autoDisposable.bindTo(lifecycle)


        findViewById<TextView>(R.id.toolbarTitle).text=getString(R.string.create_acc_str)
        setDeviceInfo()
        findViewById<Button>(R.id.registerButton).click {
            if(!isOnline(this@RegisterActivity)){
                showToast(getString(R.string.no_internet_connection))
            }else{
                // validate stops at the first invalid field, so registerUser runs only when all
                // five pass.
                if (validate()) {
                    registerUser()
                }
            }

        }
        findViewById<ImageView>(R.id.back_arrow).click {
            finish()
        }

        // The lateinit field must be assigned here, before trackScreen reads it; otherwise it
        // throws.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        MyApplication().sendTrackerEvent(11,RegisterActivity::class.java.simpleName)
        trackScreen(RegisterActivity::class.java.simpleName, RegisterActivity::class.java.simpleName)

        getCountryCode()
    }

    private fun setDeviceInfo(){
        // The flag is stored by UserRepo, so the device info is sent at most once per install.
        if (viewModel.isDeviceInfoUpdated()) {
            return
        }
        viewModel.setDeviceInfo(this).subscribe({
            if (it.success) {
                viewModel.setDeviceInfoUpdated(true)
            }

        }) {
            // A failed request also sets the flag, so a device whose upload errored does not retry
            // on later visits.
            viewModel.setDeviceInfoUpdated(true)
        }

    }

    private fun getCountryCode() {
        viewModel.getCountryCode().subscribe({
            // The field and the label are set together. On failure both keep their previous values
            // and only a toast appears.
            mCountryCode=it.data.countryCode
            findViewById<TextView>(R.id.codeTV).text=it.data.countryCode
        }) {
            showToast(getString(R.string.error))
        }.also(autoDisposable::add)
    }

    private fun trackScreen(name: String?, className: String?) {
        firebaseAnalytics.setCurrentScreen(this, name, className)
    }

    private fun registerUser() {
        findViewById<ProgressBar>(R.id.mProgressBar)?.visible()
        val firstName = findViewById<EditText>(R.id.firstNameET).text.toString()
        val lastName = findViewById<EditText>(R.id.lastNameET).text.toString()
        // The code and the typed number are joined with no separator. For example, code "X" and
        // input "12345" give "X12345".
        val contact = mCountryCode +
                findViewById<EditText>(R.id.mobileET).text.toString()
        val email = findViewById<EditText>(R.id.emailET).text.toString()
        val password = findViewById<EditText>(R.id.passwordET).text.toString()
        // Reads the stored token under the "fcm_token" key so the server receives it with the
        // registration.
        val fcm_token=viewModel.getStringFromShared("fcm_token")

        viewModel.registerUser(email, password,firstName, lastName, contact,fcm_token,null)
            .subscribe({
                // The response is a success when its HTTP status is 2xx. The user data is saved
                // before the token, then the main screen opens.
                if (it.isSuccessful) {
                    viewModel.saveUserData(it.body()?.userData!!)
                    viewModel.saveUserToken(it.body()?.userData?.api_token!!)
                    MyApplication().sendTrackerEvent(8,it.body()?.userData!!.email)
                    this.navigateToMainActivity()
                } else {
                    // A non-2xx body is parsed with Gson into ErrorModel, and the toast shows its
                    // data.error text.
                    val error = Gson().fromJson(it.errorBody()?.string(), ErrorModel::class.java)
                    this.showToast(error.data.error)
                }
                // Hidden in both branches. On success this runs after navigation has already been
                // requested.
                findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }) {
                // Reached when the stream itself fails, for example on a network exception, rather
                // than on an HTTP error status.
                showToast(getString(R.string.something_went_wrong))
                findViewById<ProgressBar>(R.id.mProgressBar)?.gone()
            }.also(autoDisposable::add)
    }

    /**
     * To validate the user input
     */
    private fun validate(): Boolean {
        // Checks run in order: first name, last name, mobile, email, password. A passing field has
        // its error cleared. At the first failure the method returns, so the error markers of
        // later fields are left as they were. For example, if only the last name fails, the first
        // name error is cleared and the last name gets the message. Mobile, email and password
        // stay untouched.
        when {
            !findViewById<EditText>(R.id.firstNameET).validateName() -> {
                findViewById<EditText>(R.id.firstNameET).error = getString(R.string.validateNameStr)
                return false
            }
            else -> {
                findViewById<EditText>(R.id.firstNameET).error = null
            }
        }

        when {
            !findViewById<EditText>(R.id.lastNameET).validateName() -> {
                findViewById<EditText>(R.id.lastNameET).error = getString(R.string.validateNameStr)
                return false
            }
            else -> {
                findViewById<EditText>(R.id.lastNameET).error = null
            }
        }

        when {
            !findViewById<EditText>(R.id.mobileET).validateMobileNumber() -> {
                findViewById<EditText>(R.id.mobileET).error = getString(R.string.validateMobileStr)
                return false
            }
            else -> {
                findViewById<EditText>(R.id.mobileET).error = null
            }
        }

        when {
            !findViewById<EditText>(R.id.emailET).validateEmail() -> {
                findViewById<EditText>(R.id.emailET).error = getString(R.string.validateEmailStr)
                return false
            }
            else -> {
                findViewById<EditText>(R.id.emailET).error = null
            }
        }
        when {
            !findViewById<EditText>(R.id.passwordET).validatePassword() -> {
                findViewById<EditText>(R.id.passwordET).error = getString(R.string.validatePasswordStr)
                return false
            }
            else -> {
                findViewById<EditText>(R.id.passwordET).error = null
            }
        }

        // Reached only when every check passed and all five error markers were cleared.
        return true
    }

    /**
     * To navigate to [MainActivity] class on successful user registration
     * @see Intent
     */
    private fun navigateToMainActivity() = startActivity(
        Intent(
            this,
            MainActivity::class.java
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) })

}
