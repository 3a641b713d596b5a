/*
 * Starts the signed-in main screen and checks two things. Start-up sends the stored language to
 * /api/user/switch-language with the user's token, and it registers this device with its model and
 * OS type. The drawer is then walked item by item, and each item must show its own fragment. The
 * device id and language are put in place before SignedIn.main() because start-up reads them.
 */
package com.gt.vestatexpo

import android.os.Build
import android.provider.Settings
import com.gt.vestatexpo.SignedIn.shown
import com.gt.vestatexpo.ui.account.AccountFragment
import com.gt.vestatexpo.ui.expo.ExpoFragment
import com.gt.vestatexpo.ui.inventory.StockFragment
import com.gt.vestatexpo.ui.media.MediaFragment
import com.gt.vestatexpo.ui.media.news.NewsFragment
import com.gt.vestatexpo.ui.notification.NotificationFragment
import com.gt.vestatexpo.ui.offer.OffersFragment
import com.gt.vestatexpo.ui.projects.ProjectsFragment
import com.gt.vestatexpo.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Before fun setUp() { StubApi.start() }

    // FirebaseInstanceId gets no token without Google Play services and network, so info/update/fcm is not sent here.
    @Test fun startSendsLanguageAndDeviceAndDrawerOpensEachScreen() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Set before the main screen starts, so the stub records the device under the key
        // "device-7".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        app.userRepo.setLanguage("ar")
        val main = SignedIn.main()
        val server = StubApi.server
        val switch = SignedIn.sent("/api/user/switch-language").last().query
        assertEquals("ar", switch["lang"])
        assertEquals(app.userRepo.getUserToken()!!, switch["api_token"])
        // The stub keeps each registered device as JSON fields keyed by device id. The !! fails
        // the test if no registration arrived.
        val device = server.devices["device-7"]!!
        assertEquals(Build.MODEL, device["model_name"].asString)
        assertEquals("android", device["os_type"].asString)
        assertEquals(ExpoFragment::class.java, main.shown().javaClass)
        // mapOf keeps insertion order. The walk therefore ends on nav_expo_id, which also checks
        // that the start screen can be opened again after leaving it.
        mapOf(
            R.id.nav_stock_id to StockFragment::class.java, R.id.nav_projects_id to ProjectsFragment::class.java,
            R.id.nav_offers_id to OffersFragment::class.java, R.id.nav_media_id to MediaFragment::class.java,
            R.id.nav_news_id to NewsFragment::class.java, R.id.nav_notification_id to NotificationFragment::class.java,
            R.id.nav_account_id to AccountFragment::class.java, R.id.nav_expo_id to ExpoFragment::class.java
        ).forEach { (item, screen) ->
            main.binding.navView.menu.performIdentifierAction(item, 0)
            // Lets the navigation finish before the shown fragment is read.
            SignedInApp.settle()
            assertEquals(screen, main.shown().javaClass)
        }
    }
}
