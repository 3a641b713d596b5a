/*
 * Tests FireBaseMessagingService and MainActivity's handling of notification intents under
 * Robolectric. receive() feeds a notification bundle to onMessageReceived, and the one
 * notification posted, along with the intent its tap would start, is read back through shadows.
 * The tests check that HTML is stripped from the title and where a tap leads: to login without a
 * stored token, and otherwise by click_action. They also check how MainActivity routes the
 * notification_records extra, and that onNewToken sends the token with the user's api token and
 * stores it.
 */
package com.gt.vestatexpo

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.gt.vestatexpo.SignedInApp.destination
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.SignedInApp.texts
import com.gt.vestatexpo.data.cloudMessaging.FireBaseMessagingService
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val server get() = StubApi.server
    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before fun setUp() { StubApi.start() }

    /**
     * Each call builds and creates a fresh service through Robolectric.
     */
    private fun service() = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()

    /** Posts a message with that click_action and returns the notification and the intent its tap starts. */
    private fun FireBaseMessagingService.receive(clickAction: String?): Pair<Notification, Intent> {
        // Clearing earlier notifications lets single() below see only the one this message posts.
        manager.cancelAll()
        onMessageReceived(RemoteMessage(Bundle().apply {
            // In Firebase's bundle format, "gcm.n.e" set to "1" marks the message as a
            // notification, so RemoteMessage.getNotification carries the gcm.n title and body.
            putString("gcm.n.e", "1")
            // The bold tags are expected to be gone from the posted title ("Hall B opens").
            putString("gcm.n.title", "<b>Hall B</b> opens")
            putString("gcm.n.body", "Talks start at 10")
            clickAction?.let { putString("click_action", it) }
        }))
        settle()
        val posted = shadowOf(manager).allNotifications.single()
        // savedIntent is the intent inside the PendingIntent, read without sending it.
        return posted to shadowOf(posted.contentIntent).savedIntent
    }

    /**
     * Pairs the target class with whichever extra carries the route: notification_records for
     * MainActivity, extra-intent for WebViewActivity; with neither extra, as for LoginActivity,
     * the second value is null.
     */
    private fun Intent.route() = component!!.className to (getStringExtra("notification_records") ?: getStringExtra("extra-intent"))

    @Test
    fun aMessageIsShownAndItsTapOpensTheNotifications() {
        val main = SignedInApp.main()
        val (posted, tap) = service().receive(null)
        assertEquals("Hall B opens", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Talks start at 10", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The tap is delivered to the running MainActivity as a new intent, and frames() runs the
        // navigation it triggers.
        main.newIntent(tap)
        SignedInApp.frames()
        assertEquals(R.id.nav_notification_id, main.get().destination)
        assertEquals(listOf("Notifications", "Welcome to the expo", "New offer"), texts(main.get().findViewById(R.id.nav_host_fragment)))
    }

    @Test
    fun theTapGoesToLoginWithoutATokenElseByClickAction() {
        val page = "https://expo.example/hall-b"
        // Before logIn() no user token is stored, so the tap leads to LoginActivity with no route
        // extra.
        assertEquals(LoginActivity::class.java.name to null, service().receive("Auditorium").second.route())
        SignedInApp.logIn()
        val service = service()
        assertEquals(MainActivity::class.java.name to "Auditorium", service.receive("Auditorium").second.route())
        assertEquals(WebViewActivity::class.java.name to page, service.receive(page).second.route())
        // The test expects "offers" to arrive as "Default....", while "Auditorium" is passed
        // through unchanged.
        assertEquals(MainActivity::class.java.name to "Default....", service.receive("offers").second.route())
    }

    @Test
    fun mainActivityRoutesANotificationIntent() {
        val controller = SignedInApp.main()
        val main = controller.get()
        // Sends a notification_records intent to the running activity and returns the activity it
        // starts, or null if it starts none.
        fun deliver(extra: String?): Intent? {
            controller.newIntent(Intent(main, MainActivity::class.java).putExtra("notification_records", extra))
            settle()
            return shadowOf(main).nextStartedActivity
        }
        val hall = deliver("Auditorium")!!
        // A plain name is sent unchanged as the company to /api/user/company-url, and its booth
        // page opens at files/auditorium.html.
        assertEquals("Auditorium", server.last("/api/user/company-url").query["company"])
        assertEquals(WebViewActivity::class.java.name to server.baseUrl().replace("api/", "files/auditorium.html"), hall.route())
        val page = "https://expo.example/hall-b"
        assertEquals(WebViewActivity::class.java.name to page, deliver(page)!!.route())
        assertEquals(R.id.nav_expo_id, main.destination)
        // "Default...." starts no activity; it moves navigation to the notifications destination
        // instead.
        assertEquals(null, deliver("Default...."))
        assertEquals(R.id.nav_notification_id, main.destination)
    }

    @Test
    fun aNewTokenIsSentWithTheUserAndStored() {
        SignedInApp.logIn()
        service().onNewToken("fcm-token-2")
        settle()
        // Reads the form fields of the last token upload, which settle() has let finish.
        val sent = server.last("/api/info/update/fcm").form
        assertEquals(listOf("fcm-token-2", SignedInApp.repo.getUserToken()), listOf(sent["fcm_token"], sent["api_token"]))
        assertEquals("fcm-token-2", SignedInApp.repo.getFCMToken())
    }
}
