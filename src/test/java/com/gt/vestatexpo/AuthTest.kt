/*
 * Robolectric tests of login, forgot and change password, and registration against the StubApi
 * server. Each test opens screens with open(), which builds and sets up the activity and then
 * calls StubApi.pass(). It then types into fields and taps buttons. Afterwards it reads the
 * server's last request to a path, the stored user and token, the next started activity, field
 * errors or the latest toast. Validation tests compare request counts before and after to show
 * that invalid forms never reach the server.
 */
package com.gt.vestatexpo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gt.vestatexpo.ui.auth.AuthViewModel
import com.gt.vestatexpo.ui.auth.ChangePasswordActivity
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.auth.RegisterActivity
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @Before fun setUp() { StubApi.start() }

    /**
     * Taken from the running MyApplication, so the tests read the same repository the screens
     * write to.
     */
    private val repo get() = (RuntimeEnvironment.getApplication() as MyApplication).userRepo
    private val server get() = StubApi.server

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * StubApi.pass() runs after the click, before any assertion reads its effects.
     */
    private fun Activity.tap(id: Int) { findViewById<TextView>(id).performClick(); StubApi.pass() }
    private fun Activity.error(id: Int) = findViewById<EditText>(id).error?.toString()
    /**
     * The next activity the screen started, or null when there is none; the failure cases rely on
     * the null.
     */
    private fun Activity.next() = shadowOf(this).nextStartedActivity
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Counts all requests received on a path, so comparing counts before and after a step shows
     * whether it sent anything.
     */
    private fun requests(path: String) = server.received.count { it.path == path }
    private fun newEmail() = "user-" + UUID.randomUUID().toString().take(8) + "@example.com"

    /**
     * Reified, so the activity class is known at run time; the optional intent carries extras such
     * as the email.
     */
    private inline fun <reified A : Activity> open(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get().also { StubApi.pass() }

    @Test
    fun loginSendsTheCredentialsStoresTheUserAndOpensMain() {
        val login = open<LoginActivity>()
        login.type(R.id.emailET, "demo@example.com")
        login.type(R.id.passwordET, "secret123")
        login.tap(R.id.loginButton)

        // The login form must hold exactly the email and the password, with no other keys.
        assertEquals(mapOf("email" to "demo@example.com", "password" to "secret123"), server.last("/api/login").form)
        assertEquals("demo@example.com", repo.getUserData().email)
        // The token saved on its own must equal the one inside the stored user.
        assertEquals(repo.getUserData().api_token, repo.getUserToken())
        assertEquals(MainActivity::class.java.name, login.next().component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun forgotPasswordSendsTheCodeAndNewPasswordThenReturnsToLoginWithTheEmail() {
        val email = newEmail()
        val login = open<LoginActivity>()
        // Registers the account through the view model rather than the form, so the reset targets
        // a known email; subscribe() starts the request and pass() lets it finish.
        ViewModelProvider(login)[AuthViewModel::class.java].registerUser(email, "oldpass1", "Reset", "User", "+201000000002").subscribe()
        StubApi.pass()
        // The spaces around the email must be trimmed, because the request is expected to carry
        // the bare email.
        login.type(R.id.emailET, " $email ")
        login.tap(R.id.forgetPasswordET)
        assertEquals(email, server.last("/api/forgot-password/initiate").form["email"])
        val toChange = login.next()
        assertEquals(ChangePasswordActivity::class.java.name, toChange.component!!.className)

        val change = open<ChangePasswordActivity>(toChange)
        assertEquals(email, change.findViewById<EditText>(R.id.emailChangePassET).text.toString())
        // The pin comes from server.lastResetCode(), and the same value must come back in the
        // change form.
        change.type(R.id.pinCodeET, server.lastResetCode())
        change.type(R.id.passwordCPET, "newpass1")
        change.type(R.id.confPasswordET, "newpass1")
        change.tap(R.id.submitButton)
        // The change form must carry only the code and the new password; the email is not part of
        // it.
        assertEquals(mapOf("code" to server.lastResetCode(), "newPassword" to "newpass1"),
            server.last("/api/forgot-password/change").form)
        assertEquals(change.getString(R.string.password_change_successfully), toast())

        // Change password returns to login with the email prefilled, and the new password must
        // then log in.
        val back = open<LoginActivity>(change.next())
        assertEquals(email, back.findViewById<EditText>(R.id.emailET).text.toString())
        back.type(R.id.passwordET, "newpass1")
        back.tap(R.id.loginButton)
        assertEquals(MainActivity::class.java.name, back.next().component!!.className)
    }

    @Test
    fun registerShowsTheCountryCodeSendsTheFormStoresTheUserAndOpensMain() {
        val register = open<RegisterActivity>()
        // The shown country code is put in front of the typed number, so 1001234567 is sent as
        // +201001234567.
        assertEquals("+20", register.findViewById<TextView>(R.id.codeTV).text.toString())
        val email = newEmail()
        register.type(R.id.firstNameET, "Nour")
        register.type(R.id.lastNameET, "Hassan")
        register.type(R.id.mobileET, "1001234567")
        register.type(R.id.emailET, email)
        register.type(R.id.passwordET, "secret12")
        register.tap(R.id.registerButton)

        val sent = server.last("/api/register")
        assertEquals(mapOf("email" to email, "password" to "secret12", "first_name" to "Nour", "last_name" to "Hassan",
            "phone" to "+201001234567"), sent.form)
        // The language travels in the query, not the form, and is "en" here.
        assertEquals("en", sent.query["lang"])
        assertEquals(email, repo.getUserData().email)
        assertEquals(repo.getUserData().api_token, repo.getUserToken())
        assertEquals(MainActivity::class.java.name, register.next().component!!.className)
    }

    @Test
    fun loginAndForgotLinkCheckTheFormBeforeSending() {
        val login = open<LoginActivity>()
        // Login and reset request counts are summed now and compared at the end, to show that
        // neither was sent.
        val before = requests("/api/login") + requests("/api/forgot-password/initiate")
        val validEmail = login.getString(R.string.validateEmailStr)

        // There is no dotted domain after the @, so the email check fails.
        login.type(R.id.emailET, "demo@example")
        login.tap(R.id.loginButton)
        assertEquals(validEmail, login.error(R.id.emailET))
        login.type(R.id.emailET, "demo@example.com")
        // Five characters is one short of the six the password rule needs; the email error must
        // clear now that the email is valid.
        login.type(R.id.passwordET, "12345")
        login.tap(R.id.loginButton)
        assertNull(login.error(R.id.emailET))
        assertEquals(login.getString(R.string.validatePasswordStr), login.error(R.id.passwordET))

        // The forgot link first checks for an empty email with the required message, and only then
        // checks the format.
        login.type(R.id.emailET, "")
        login.tap(R.id.forgetPasswordET)
        assertEquals(login.getString(R.string.this_field_is_required), login.error(R.id.emailET))
        login.type(R.id.emailET, "demo.example.com")
        login.tap(R.id.forgetPasswordET)
        assertEquals(validEmail, login.error(R.id.emailET))
        assertEquals(before, requests("/api/login") + requests("/api/forgot-password/initiate"))
    }

    @Test
    fun changePasswordChecksRequiredLengthAndMatchBeforeSending() {
        // The email arrives as an extra, while the other fields start empty.
        val change = open<ChangePasswordActivity>(Intent().putExtra("email", "demo@example.com"))
        val before = requests("/api/forgot-password/change")
        change.type(R.id.pinCodeET, "123456")

        // Checks run in order: password required, confirmation required, length, then match; each
        // tap corrects one field and reveals the next check.
        change.tap(R.id.submitButton)
        assertEquals(change.getString(R.string.this_field_is_required), change.error(R.id.passwordCPET))
        change.type(R.id.passwordCPET, "abcde")
        change.tap(R.id.submitButton)
        assertEquals(change.getString(R.string.this_field_is_required), change.error(R.id.confPasswordET))
        change.type(R.id.confPasswordET, "abcde")
        change.tap(R.id.submitButton)
        assertEquals(change.getString(R.string.validatePasswordStr), change.error(R.id.passwordCPET))
        change.type(R.id.passwordCPET, "abcdef")
        change.type(R.id.confPasswordET, "abcdeg")
        change.tap(R.id.submitButton)
        // A mismatch is reported as a toast, not as a field error.
        assertEquals(change.getString(R.string.passworeds_not_identical), toast())
        assertEquals(before, requests("/api/forgot-password/change"))
    }

    @Test
    fun registerChecksEachFieldInTurnBeforeSending() {
        val register = open<RegisterActivity>()
        val before = requests("/api/register")
        // Each triple is a field, its valid value and its error; fields are checked top to bottom,
        // and only the first invalid one is flagged.
        val steps = listOf(
            Triple(R.id.firstNameET, "Nour", R.string.validateNameStr),
            Triple(R.id.lastNameET, "Hassan", R.string.validateNameStr),
            Triple(R.id.mobileET, "1001234567", R.string.validateMobileStr),
            Triple(R.id.emailET, "nour@example.com", R.string.validateEmailStr),
            Triple(R.id.passwordET, "secret12", R.string.validatePasswordStr))
        // The names start empty and the other three start invalid, so every round has a field to
        // flag.
        register.type(R.id.mobileET, "phone")
        register.type(R.id.emailET, "nour@")
        register.type(R.id.passwordET, "12345")
        for ((field, good, message) in steps) {
            register.tap(R.id.registerButton)
            assertEquals(register.getString(message), register.error(field))
            // Only one error may show at a time: fields already corrected and fields not yet
            // reached must have none.
            steps.filter { it.first != field }.forEach { assertNull(register.error(it.first)) }
            register.type(field, good)
        }
        assertEquals(before, requests("/api/register"))
    }

    @Test
    fun wrongLoginUnknownEmailTakenEmailAndOfflineShowToasts() {
        val login = open<LoginActivity>()
        login.type(R.id.emailET, "demo@example.com")
        login.type(R.id.passwordET, "wrongpass")
        login.tap(R.id.loginButton)
        // A wrong password shows the error toast and leaves the user signed out, with no screen
        // started.
        assertEquals(login.getString(R.string.passwordOrEmailError), toast())
        assertNull(repo.getUserToken())
        assertNull(login.next())

        login.type(R.id.emailET, "nobody@example.com")
        login.tap(R.id.forgetPasswordET)
        assertEquals(login.getString(R.string.email_doesnt_exist), toast())
        assertNull(login.next())

        val register = open<RegisterActivity>()
        register.type(R.id.firstNameET, "Demo")
        register.type(R.id.lastNameET, "Again")
        register.type(R.id.mobileET, "1000000001")
        register.type(R.id.emailET, "demo@example.com")
        register.type(R.id.passwordET, "secret123")
        register.tap(R.id.registerButton)
        // The server's own message for a taken email is shown as the toast text.
        assertEquals("The email has already been taken.", toast())
        assertNull(register.next())

        // The request count before going offline, used to show that the offline login sends
        // nothing.
        val sent = server.received.size
        val connectivity = login.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is the case Context.isOnline reports as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        login.type(R.id.emailET, "demo@example.com")
        login.type(R.id.passwordET, "secret123")
        login.tap(R.id.loginButton)
        assertEquals(login.getString(R.string.no_internet_connection), toast())
        assertEquals(sent, server.received.size)
        assertNull(login.next())
    }
}
