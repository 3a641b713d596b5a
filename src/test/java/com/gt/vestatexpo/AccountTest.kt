/*
 * Robolectric tests of the signed-in account screens, driving MainActivity through the SignedInApp
 * helpers against the StubApi server started before each test. They check that the account page
 * shows the stored user and that an edit sends the expected form and refreshes that page. They
 * check that invalid edits are flagged one field at a time with no request sent. Changing the
 * picture must first ask for permissions and then upload from the camera or the gallery. Logout
 * must clear the session while keeping the chosen language.
 */
package com.gt.vestatexpo

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.gt.vestatexpo.SignedIn.leaveNow
import com.gt.vestatexpo.SignedInApp.destination
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.SignedInApp.open
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.languge.LanguageFragment
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.Constants
import org.junit.After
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each use reads StubApi.server after setUp has started it.
     */
    private val server get() = StubApi.server
    /**
     * Captured when the test instance is built, before any test runs, and put back in tearDown.
     */
    private val locale = Locale.getDefault()

    @Before fun setUp() { StubApi.start() }

    @After fun tearDown() { Locale.setDefault(locale) }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.type(id: Int, value: String) = findViewById<EditText>(id).setText(value)
    /**
     * settle() follows every click, so each assertion after a tap sees the state that tap leaves.
     */
    private fun MainActivity.tap(id: Int) { findViewById<View>(id).performClick(); settle() }
    /**
     * Null when the field shows no error, which the assertNull checks rely on.
     */
    private fun MainActivity.error(id: Int) = findViewById<EditText>(id).error?.toString()

    @Test
    fun theAccountShowsTheUserAndSavesAnEdit() {
        // The user is read from the repository after sign-in, so the expected email and token are
        // the stored ones.
        val main = SignedInApp.main(SignedInApp.register()).get()
        val user = SignedInApp.repo.getUserData()
        main.open(R.id.nav_account_id)
        // The name field shows first and last name joined by two spaces.
        assertEquals(listOf("Ada  Lovelace", "+201000000009", user.email), listOf(R.id.nameET, R.id.phoneET, R.id.emailET).map { main.text(it) })

        main.tap(R.id.editIV)
        // The edit icon moves to the update screen, whose four fields are prefilled separately
        // from the stored user.
        assertEquals(R.id.updateAccountFragment, main.destination)
        assertEquals(listOf("Ada", "Lovelace", "+201000000009", user.email), listOf(R.id.firstNameET, R.id.lastNameET, R.id.mobileET, R.id.emailET).map { main.text(it) })
        main.type(R.id.firstNameET, "Grace")
        main.type(R.id.mobileET, "+201000000077")
        main.tap(R.id.updateProfileData)
        // The form must carry the token, the edited first name and mobile, and the unchanged last
        // name and email.
        val sent = server.last("/api/user/update").form
        assertEquals(listOf(user.api_token, "Grace", "Lovelace", "+201000000077", user.email),
            listOf("api_token", "first_name", "last_name", "phone", "email").map { sent[it] })
        assertEquals("Your data has been updated", ShadowToast.getTextOfLatestToast())
        // Saving returns to the account page, which must now show the new name and mobile.
        assertEquals(R.id.nav_account_id, main.destination)
        assertEquals(listOf("Grace  Lovelace", "+201000000077"), listOf(R.id.nameET, R.id.phoneET).map { main.text(it) })
    }

    @Test
    fun anEditIsCheckedFieldByFieldBeforeItIsSent() {
        val main = SignedInApp.main(SignedInApp.register()).get()
        main.open(R.id.updateAccountFragment)
        // Each triple is a field, an invalid value and the error it must show; a blank first name
        // is refused just as an empty last name is.
        val cases = listOf(
            Triple(R.id.firstNameET, " ", "Enter a valid name"),
            Triple(R.id.lastNameET, "", "Enter a valid name"),
            Triple(R.id.mobileET, "call me", "Enter a valid mobile number"),
            Triple(R.id.emailET, "ada@", "Enter a valid email"))
        for ((field, bad, message) in cases) {
            // The prefilled valid value is kept and put back after the case, so only one field is
            // invalid at a time.
            val good = main.text(field)
            main.type(field, bad)
            main.tap(R.id.updateProfileData)
            assertEquals(message, main.error(field))
            // Only the field under test may carry an error, so errors from earlier cases must have
            // cleared.
            cases.filter { it.first != field }.forEach { assertNull(main.error(it.first)) }
            main.type(field, good)
        }
        // No update request may reach the server during the loop; last() gives null for a path
        // never hit.
        assertNull(server.last("/api/user/update"))
    }

    @Test
    fun thePictureNeedsThePermissionsThenComesFromTheCameraOrTheGallery() {
        val main = SignedInApp.main(SignedInApp.register()).get()
        val user = SignedInApp.repo.getUserData()
        main.open(R.id.updateAccountFragment)
        // The comparison is by list, so this order must match the order the screen requests them
        // in.
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

        main.tap(R.id.profileUpdatePicIV)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(permissions.toList(), asked.requestedPermissions.toList())
        // All three permissions are answered as denied.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        settle()
        // A denial opens the app's details screen in system settings and shows the explanation
        // toast.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertEquals("Camera and storage permissions are needed to change the photo", ShadowToast.getTextOfLatestToast())

        // With the permissions granted app-wide, every later tap goes straight to the source
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        // Taps the picture and checks that exactly one new dialog appeared, then presses the given
        // button. It delivers result as RESULT_OK to the activity started for result and can leave
        // the screen before the final settle. It returns the started intent's action, so the
        // caller can tell camera from gallery.
        fun choose(button: Int, result: Intent, leave: Boolean = false): String? {
            val dialogs = ShadowDialog.getShownDialogs().size
            main.tap(R.id.profileUpdatePicIV)
            assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size)
            shadowOf(main).clearNextStartedActivities()
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(button).performClick()
            settle()
            val started = shadowOf(main).nextStartedActivityForResult.intent
            shadowOf(main).receiveResult(started, Activity.RESULT_OK, result)
            // With leave set, the back stack is popped after the result is delivered but before
            // settle(), so the pending work finishes after the screen is gone.
            if (leave) main.leaveNow { popBackStack() }
            settle()
            return started.action
        }
        val thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // The negative button is the camera: it starts an image capture, and the result carries a
        // bitmap under "data".
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, choose(AlertDialog.BUTTON_NEGATIVE, Intent().putExtra("data", thumbnail)))
        val fromCamera = server.last("/api/user/update/pic").form
        assertEquals(user.api_token, fromCamera["api_token"])
        assertTrue(fromCamera["profile_pic"]!!.isNotBlank())
        assertEquals("Your data has been updated", ShadowToast.getTextOfLatestToast())
        val cameraPic = SignedInApp.repo.getUserData().profile_pic!!
        // The URL must start with baseUrl with "api/" replaced by "files/profile-", so ".../api/"
        // becomes ".../files/profile-".
        assertTrue(cameraPic.startsWith(server.baseUrl().replace("api/", "files/profile-")))

        val picked = Uri.parse("content://media/external/images/media/7")
        // The positive button is the gallery; 64 bytes are registered as the picked URI's content
        // so the screen can read the image.
        shadowOf(main.contentResolver).registerInputStream(picked, ByteArrayInputStream(ByteArray(64) { it.toByte() }))
        // Counting only requests after this mark separates the gallery upload from the camera one.
        val mark = server.received.size
        assertEquals(Intent.ACTION_GET_CONTENT, choose(AlertDialog.BUTTON_POSITIVE, Intent().setData(picked)))
        // Exactly one upload is sent, and the stored picture must change from the camera one.
        assertEquals(1, server.received.drop(mark).count { it.path == "/api/user/update/pic" })
        assertTrue(SignedInApp.repo.getUserData().profile_pic != cameraPic)

        choose(AlertDialog.BUTTON_NEGATIVE, Intent().putExtra("data", thumbnail), leave = true)
        // Leaving while the upload is pending must not bring the user back to the update screen.
        assertTrue(main.destination != R.id.updateAccountFragment)
    }

    @Test
    fun logoutClearsTheUserAndGoesBackToLogin() {
        val main = SignedInApp.main().get()
        // Runs the drawer item's action directly, as if the user chose it.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The two flags together clear the task, so login is left alone on it, and main must also
        // be finishing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(main.isFinishing)
        // Both the token and the stored user info must be gone.
        assertNull(SignedInApp.repo.getUserToken())
        assertNull(SignedInApp.repo.getStringFromShared(Constants.USER_INFO))
    }

    @Test
    fun theLanguageChosenAtLoginSurvivesLogout() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        settle()
        // The language dialog appears on the first login start; single() fails if it is missing or
        // shown twice.
        val dialog = login.supportFragmentManager.fragments.filterIsInstance<LanguageFragment>().single()
        dialog.requireView().findViewById<View>(R.id.arabicBtn).performClick()
        settle()
        val main = SignedInApp.main().get()
        // Opening main after choosing Arabic must send lang=ar to the switch-language endpoint.
        assertEquals("ar", server.last("/api/user/switch-language").query["lang"])
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_logout, 0)
        assertNull(SignedInApp.repo.getUserToken())
        // Logout removes the token but keeps LANG_KEY.
        assertEquals("ar", SignedInApp.repo.getStringFromShared(Constants.LANG_KEY))
        // Login is rebuilt from the intent logout started, and its toolbar title must be the
        // Arabic text.
        val again = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("تسجيل الدخول", again.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }
}
