/*
 * Robolectric tests for the inventory flow, run against StubApi, which setUp starts before each
 * test. units() is the shared entry point: it opens the stock screen from the drawer, taps the
 * first developer and hands back the InventoryFragment. The tests then read what the app sent to
 * /api/inventory through query() and requests(), and read what the list shows through the list
 * property. sheet() fills and submits the price or area bottom sheet. Constants.PAGING_LENGTH is a
 * shared static, so a test that lowers it relies on the @After reset.
 */
package com.gt.vestatexpo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.SignedIn.menu
import com.gt.vestatexpo.SignedIn.leaveNow
import com.gt.vestatexpo.SignedIn.navigateNow
import com.gt.vestatexpo.SignedIn.pick
import com.gt.vestatexpo.SignedIn.scrollToEnd
import com.gt.vestatexpo.SignedIn.shown
import com.gt.vestatexpo.SignedIn.started
import com.gt.vestatexpo.SignedIn.tap
import com.gt.vestatexpo.SignedIn.texts
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.ui.inventory.InventoryDetailsFragment
import com.gt.vestatexpo.ui.inventory.InventoryFragment
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.VideoPlayerActivity
import com.gt.vestatexpo.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall screen lets every row of these short lists be laid out at once. tap and
 * findViewHolderForAdapterPosition can only reach rows that are laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class InventoryTest {
    @Before fun setUp() { StubApi.start() }
    /**
     * Puts the paging length back to 30, the value the first test expects in the "length" query,
     * after pagesAskFromTheNextOffsetUntilTheTotal sets it to 2.
     */
    @After fun pageLength() { Constants.PAGING_LENGTH = 30 }

    /**
     * Fails fast with three asserts: the drawer item must open a screen whose newsRV holds exactly
     * three developers, and tapping row 0 must show an InventoryFragment. Every test starts from
     * the returned fragment.
     */
    private fun units(): Fragment {
        val main = SignedIn.main()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_stock_id, 0)
        settle()
        val developers = main.shown().requireView().findViewById<RecyclerView>(R.id.newsRV)
        assertEquals(3, developers.adapter!!.itemCount)
        developers.tap(0)
        return main.shown().also { assertEquals(InventoryFragment::class.java, it.javaClass) }
    }

    /**
     * Looks up stockRV on each access, so it still sees the current list after a sort or filter
     * replaces the items.
     */
    private val Fragment.list get() = requireView().findViewById<RecyclerView>(R.id.stockRV)
    /**
     * Reads only the most recent inventory request. last() throws if nothing has been sent to that
     * path yet.
     */
    private fun query() = SignedIn.sent("/api/inventory").last().query
    private fun requests() = SignedIn.sent("/api/inventory").size

    /**
     * The cast throws if no fragment tagged "ActionBottomDialog" is showing, so the filter menu
     * item must be picked first. settle() runs after the submit click so the request and the list
     * update are done before any assert.
     */
    private fun Fragment.sheet(min: String, max: String) {
        val sheet = parentFragmentManager.findFragmentByTag("ActionBottomDialog") as DialogFragment
        sheet.requireView().findViewById<EditText>(R.id.minPriceTV).setText(min)
        sheet.requireView().findViewById<EditText>(R.id.maxPriceTV).setText(max)
        sheet.requireView().findViewById<View>(R.id.submitButton).performClick()
        settle()
    }

    /**
     * The first page is requested for the tapped developer's company, from offset 0, 30 long,
     * newest built_at first. Tapping row 1 fetches that unit by id (101) and fills the details
     * page.
     */
    @Test fun developerUnitsAndUnitDetailsWithGalleriesPhoneAndVideo() {
        val units = units()
        val q = query()
        assertEquals(listOf("Nile Heights", "0", "30", "built_at", "desc"), listOf(q["company"], q["start"], q["length"], q["order_by"], q["order_dir"]))
        assertEquals(listOf("Penthouse", "Two-bedroom apartment", "Garden villa"), units.list.texts(R.id.titleOffers))
        units.list.tap(1)
        val main = units.requireActivity() as MainActivity
        val details = main.shown().also { assertEquals(InventoryDetailsFragment::class.java, it.javaClass) }.requireView()
        assertEquals(1, SignedIn.sent("/api/inventory/101").size)
        assertEquals("Two-bedroom apartment", details.findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals("2500000", details.findViewById<TextView>(R.id.priceTV).text.toString())
        // Each of the three galleries on the details page must hold exactly one item for this
        // unit.
        listOf(R.id.imagesRV, R.id.externalImagesRV, R.id.mapsRV).forEach { assertEquals(1, details.findViewById<RecyclerView>(it).adapter!!.itemCount) }
        details.findViewById<View>(R.id.phone_TV).performClick()
        main.started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals(Uri.parse("tel:+201000000201"), it.data) }
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.videoLayout).visibility)
        details.findViewById<View>(R.id.playIV).performClick()
        val video = main.started()
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        // The expected video address is the stub's base URL with its /api/ segment swapped for
        // /files/unit-101.mp4.
        val url = StubApi.server.baseUrl().replace("/api/", "/files/unit-101.mp4")
        assertEquals(url, video.getStringExtra("extra-intent"))
        // Builds the player from the very intent the details page started, to check the path
        // reaches the VideoView unchanged.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup().get()
        assertEquals(url, shadowOf(player.findViewById<VideoView>(R.id.videoView)).videoPath)

        // After going back, row 1 is tapped again and popped with leaveNow, with no settle in
        // between. assertSame then checks that the original list fragment object is what is shown,
        // not a rebuilt one.
        main.navigateNow { popBackStack() }
        settle()
        units.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        main.leaveNow { popBackStack() }
        assertSame(units, main.shown())
    }

    /**
     * With a paging length of 2 and three units in total, the first page asks start=0, length=2
     * and shows 2 rows. Scrolling asks start=2 and adds the third row. A further scroll sends
     * nothing, because 3 of 3 are shown, so the request count stays 2.
     */
    @Test fun pagesAskFromTheNextOffsetUntilTheTotal() {
        // Set before units() so the very first request already uses length 2.
        Constants.PAGING_LENGTH = 2
        val units = units()
        assertEquals(listOf("0", "2"), listOf(query()["start"], query()["length"]))
        assertEquals(2, units.list.adapter!!.itemCount)
        units.list.scrollToEnd()
        assertEquals(listOf("2", "2"), listOf(query()["start"], query()["length"]))
        assertEquals(3, units.list.adapter!!.itemCount)
        units.list.scrollToEnd()
        assertEquals(2, requests())
    }

    /**
     * Each sort or filter choice must send a fresh request from start=0 and replace the list, not
     * append to it. Choosing a new filter clears the previous one, which the null checks on the
     * earlier keys confirm.
     */
    @Test fun sortAndEachFilterSentFromTheFirstPageReplacingTheList() {
        val units = units()
        units.menu(R.id.sortingBtn, R.id.sort_asc)
        // Ascending built_at reverses the default order, so the three titles come back reversed.
        assertEquals(listOf("0", "built_at", "asc"), listOf(query()["start"], query()["order_by"], query()["order_dir"]))
        assertEquals(listOf("Garden villa", "Two-bedroom apartment", "Penthouse"), units.list.texts(R.id.titleOffers))

        units.menu(R.id.filteringBtn, R.id.filter_price)
        units.sheet("2000000", "7000000")
        // A price filter sends its range with order_by=price. Only the two units inside 2,000,000
        // to 7,000,000 remain.
        assertEquals(listOf("2000000", "7000000", "price", "asc"), listOf(query()["price_from"], query()["price_to"], query()["order_by"], query()["order_dir"]))
        assertEquals(listOf("Two-bedroom apartment", "Penthouse"), units.list.texts(R.id.titleOffers))

        units.menu(R.id.filteringBtn, R.id.filter_title)
        // The title filter first loads the project picker, scoped to the same company as the
        // units.
        assertEquals("Nile Heights", SignedIn.sent("/api/projects").last().query["company"])
        pick("Nile Gardens")
        // Calls the repository directly with offset 2 to check that it maps to start=2 in the
        // projects request.
        SignedInApp.repo.getProjects(2, "Nile Heights").subscribe()
        settle()
        assertEquals("2", SignedIn.sent("/api/projects").last().query["start"])
        // Picking a project sends it as "project" with order_by=title and drops price_from from
        // the earlier price filter.
        assertEquals(listOf("Nile Gardens", "title", null), listOf(query()["project"], query()["order_by"], query()["price_from"]))
        assertEquals(listOf("Garden villa"), units.list.texts(R.id.titleOffers))

        units.menu(R.id.filteringBtn, R.id.filter_location)
        pick("New Cairo")
        assertEquals(listOf("New Cairo", "location", null), listOf(query()["location"], query()["order_by"], query()["project"]))
        assertEquals(2, units.list.adapter!!.itemCount)

        units.menu(R.id.filteringBtn, R.id.filter_area)
        units.sheet("150", "500")
        assertEquals(listOf("150", "500", "area", null), listOf(query()["area_from"], query()["area_to"], query()["order_by"], query()["location"]))
        assertEquals(listOf("Penthouse", "Garden villa"), units.list.texts(R.id.titleOffers))

        val sent = requests()
        units.menu(R.id.filteringBtn, R.id.filter_price)
        units.sheet("100", "")
        // A blank max price sends no request, yet the sheet still closes.
        assertEquals(sent, requests())
        assertNull(units.parentFragmentManager.findFragmentByTag("ActionBottomDialog"))
    }
}
