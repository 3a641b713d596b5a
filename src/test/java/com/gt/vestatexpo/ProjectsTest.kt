/*
 * Drives the projects screen of a signed-in MainActivity against the StubApi server under
 * Robolectric. brochures() opens the second company's brochure list, and the tests then check the
 * /api/pdfs query parameters, the rows, the contact and PDF intents, paging on scroll, sorting,
 * the location filter and the empty state. The last test also checks that leaving the screen while
 * a call is still open shows no toast. Each test starts the stub first, and the teardown puts back
 * Constants.PAGING_LENGTH, which one test lowers to 1.
 */
package com.gt.vestatexpo

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.SignedIn.menu
import com.gt.vestatexpo.SignedIn.leaveNow
import com.gt.vestatexpo.SignedIn.pick
import com.gt.vestatexpo.SignedIn.scrollToEnd
import com.gt.vestatexpo.SignedIn.shown
import com.gt.vestatexpo.SignedIn.started
import com.gt.vestatexpo.SignedIn.tap
import com.gt.vestatexpo.SignedIn.texts
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.data.model.Pdf
import com.gt.vestatexpo.ui.main.WebViewActivity
import com.gt.vestatexpo.ui.projects.PdfActivity
import com.gt.vestatexpo.ui.projects.ProjectListFragment
import com.gt.vestatexpo.ui.projects.ProjectsFragment
import com.gt.vestatexpo.utils.Constants
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The 1600dp-high screen matters because list.texts reads only rows that are laid out as children,
 * so the height decides how many rows it can see.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProjectsTest {
    @Before fun setUp() { StubApi.start() }
    /**
     * PAGING_LENGTH is a mutable global that outlives a test, so it goes back to 30, the length
     * the first test expects in its query.
     */
    @After fun pageLength() { Constants.PAGING_LENGTH = 30 }

    /**
     * Signs in, opens nav_projects_id through the drawer menu, expects four companies, taps index
     * 1 (the second company, which the first test sees sent as "Nile Heights") and fails unless
     * ProjectListFragment is then shown.
     */
    private fun brochures(): Fragment {
        val main = SignedIn.main()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_projects_id, 0)
        settle()
        val companies = main.shown().requireView().findViewById<RecyclerView>(R.id.projectsRV)
        assertEquals(4, companies.adapter!!.itemCount)
        companies.tap(1)
        return main.shown().also { assertEquals(ProjectListFragment::class.java, it.javaClass) }
    }

    private val Fragment.list get() = requireView().findViewById<RecyclerView>(R.id.projectListRV)
    /**
     * Reads the query of the latest /api/pdfs request sent since SignedIn.main(), so after each
     * scroll, sort or filter it reflects the newest request.
     */
    private fun query() = SignedIn.sent("/api/pdfs").last().query
    /**
     * The base URL contains "/api/", and that part is swapped, so files("x.pdf") gives the same
     * server's /files/x.pdf.
     */
    private fun files(name: String) = StubApi.server.baseUrl().replace("/api/", "/files/$name")

    @Test fun companyBrochuresOpenInPdfActivityAndContactOpensLivePage() {
        val brochures = brochures()
        val list = brochures.list
        val q = query()
        // The first page starts at 0, has the default length of 30 and is sorted by built_at
        // descending.
        assertEquals(listOf("Nile Heights", "0", "30", "built_at", "desc"), listOf(q["company"], q["start"], q["length"], q["order_by"], q["order_dir"]))
        assertEquals(listOf("Nile Towers brochure", "Nile Gardens brochure"), list.texts(R.id.titleTV))
        val main = brochures.requireActivity()
        // The contact icon of row 0 asks /api/user/company-url with the company's slug
        // ("nile-heights", not the name sent to /api/pdfs) and opens the returned page in
        // WebViewActivity.
        list.tap(0, R.id.contactIV)
        assertEquals("nile-heights", SignedIn.sent("/api/user/company-url").last().query["company"])
        main.started().let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals(files("booth-nile-heights.html"), it.getStringExtra("extra-intent"))
        }
        list.tap(0)
        val open = main.started()
        assertEquals(files("brochure-nile-towers.pdf"), open.getParcelableExtra<Pdf>("fileExtra")!!.file)
        // Robolectric only records started intents, so PdfActivity is built by hand from the
        // recorded intent.
        val pdf = Robolectric.buildActivity(PdfActivity::class.java, open).setup().get()
        settle()
        assertEquals("Nile Towers brochure", pdf.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The PDF is fetched exactly once and cached as brochure.pdf, and the file must begin with
        // the %PDF signature.
        assertEquals(1, SignedIn.sent("/files/brochure-nile-towers.pdf").size)
        assertEquals("%PDF", File(pdf.cacheDir, "brochure.pdf").readText().take(4))
    }

    @Test fun pagingSortAndFilterParamsAndEmptyState() {
        // With a length of 1, the two brochures take two pages: start 0, then start 1.
        Constants.PAGING_LENGTH = 1
        val brochures = brochures()
        assertEquals(listOf("0", "1"), listOf(query()["start"], query()["length"]))
        brochures.list.scrollToEnd()
        assertEquals(listOf("1", "1"), listOf(query()["start"], query()["length"]))
        assertEquals(2, brochures.list.adapter!!.itemCount)
        brochures.list.scrollToEnd()
        // The double swipe in scrollToEnd asked for page 2 only once, and a further scroll after
        // both rows are loaded sends nothing more, so the total stays at 2.
        assertEquals(2, SignedIn.sent("/api/pdfs").size)

        // Changing the sort starts again from offset 0, and with one row per page only "Nile
        // Gardens brochure" is shown.
        brochures.menu(R.id.sortingBtn, R.id.sort_asc)
        assertEquals(listOf("0", "built_at", "asc"), listOf(query()["start"], query()["order_by"], query()["order_dir"]))
        assertEquals(listOf("Nile Gardens brochure"), brochures.list.texts(R.id.titleTV))

        // The location filter sets order_by to location and resets start to 0; Hurghada has no
        // brochures, so the empty-state layout shows and the list is GONE.
        brochures.menu(R.id.filteringBtn, R.id.filter_location)
        pick("Hurghada")
        assertEquals(listOf("Hurghada", "location", "0"), listOf(query()["location"], query()["order_by"], query()["start"]))
        assertEquals(View.VISIBLE, brochures.requireView().findViewById<View>(R.id.emptyStateLayoutID).visibility)
        assertEquals(View.GONE, brochures.list.visibility)

        // The sort is picked without settle(), so its request is still open when leaveNow pops
        // back, and leaveNow fails if any answer then shows a toast.
        brochures.requireView().findViewById<View>(R.id.sortingBtn).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.sort_desc, 0)
        // SignedIn.app is the controller that SignedIn.main() set inside brochures().
        val main = SignedIn.app.get()
        main.leaveNow { popBackStack() }
        assertEquals(ProjectsFragment::class.java, main.shown().javaClass)
    }
}
