/*
 * Checks that opening a company web page first asks /api/user/company-url for the named company.
 * WebViewActivity is then started with the page address as "extra-intent". The page shows the web
 * layout in landscape and a rotate prompt in portrait. files() builds the expected address from
 * the stub's base URL.
 */
package com.gt.vestatexpo

import android.content.res.Configuration
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.SignedIn.leaveNow
import com.gt.vestatexpo.SignedIn.navigateNow
import com.gt.vestatexpo.SignedIn.shown
import com.gt.vestatexpo.SignedIn.started
import com.gt.vestatexpo.SignedIn.tap
import com.gt.vestatexpo.SignedInApp.destination
import com.gt.vestatexpo.SignedInApp.open
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.ui.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class LivePageTest {
    @Before fun setUp() { StubApi.start() }

    /**
     * Swaps the /api/ segment of the stub's base URL for /files/ plus the given name.
     */
    private fun files(name: String) = StubApi.server.baseUrl().replace("/api/", "/files/$name")

    /**
     * Starts the whole test in landscape, so the page is shown straight away with no rotate
     * prompt.
     */
    @Test @Config(qualifiers = "land")
    fun conferenceItemOpensAuditoriumPageShownInLandscape() {
        val main = SignedIn.main()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_conference_id, 0)
        settle()
        // The conference drawer item asks for the page of the company named "Auditorium".
        assertEquals("Auditorium", SignedIn.sent("/api/user/company-url").last().query["company"])
        val intent = main.started()
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(files("auditorium.html"), intent.getStringExtra("extra-intent"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.wbLayout).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.rotateLayout).visibility)
        assertEquals(files("auditorium.html"), shadowOf(page.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }

    /**
     * Wall row 2 belongs to the company "red-sea". In portrait, only the rotate prompt shows.
     */
    @Test fun expoWallTapOpensCompanyPageWhichAsksToRotateInPortrait() {
        val main = SignedIn.main()
        val wall = main.shown().requireView().findViewById<RecyclerView>(R.id.newsRV)
        assertEquals(4, wall.adapter!!.itemCount)
        wall.tap(2)
        assertEquals("red-sea", SignedIn.sent("/api/user/company-url").last().query["company"])
        val intent = main.started()
        assertEquals(files("booth-red-sea.html"), intent.getStringExtra("extra-intent"))
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
        val page = controller.get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rotateLayout).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.wbLayout).visibility)
        // Turning to landscape keeps the same activity object (assertSame), so the layouts swap in
        // place without the activity being rebuilt.
        controller.configurationChange(Configuration(page.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertSame(page, controller.get())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.wbLayout).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.rotateLayout).visibility)

        // Pops notifications with navigateNow, then navigates back to them with leaveNow. The
        // final destination must be notifications again.
        main.open(R.id.nav_notification_id)
        main.navigateNow { popBackStack() }
        main.leaveNow { navigate(R.id.nav_notification_id) }
        assertEquals(R.id.nav_notification_id, main.destination)
    }
}
