/*
 * Tests for the media screen's three tabs, for one-page-at-a-time paging in each tab, and for news
 * paging, tag search and article details. The stub records every request in server.received.
 * Several tests store its size as mark before opening a screen, so that only later requests are
 * counted. PAGING_LENGTH is a shared static and is reset after each test.
 */
package com.gt.vestatexpo

import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.gt.vestatexpo.SignedIn.scrollToEnd
import com.gt.vestatexpo.SignedInApp.destination
import com.gt.vestatexpo.SignedInApp.frames
import com.gt.vestatexpo.SignedInApp.open
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.SignedInApp.texts
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.main.VideoPlayerActivity
import com.gt.vestatexpo.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private val server get() = StubApi.server
    /**
     * Replaces "api/" with "files/" plus the name, giving the same address that other test files
     * build from "/api/".
     */
    private fun file(name: String) = server.baseUrl().replace("api/", "files/$name")

    @Before fun setUp() { StubApi.start() }

    /**
     * Restores the default paging length that other tests assume.
     */
    @After fun tearDown() { Constants.PAGING_LENGTH = 30 }

    /**
     * The !! fails the test at once if the current screen has no view with that id.
     */
    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)!!

    @Test
    fun mediaTabsShowNewsImagesAndPlayAVideo() {
        val main = SignedInApp.main().get()
        main.open(R.id.nav_media_id)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Blogs", "Images", "Videos"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(4, main.list(R.id.newsRV).adapter!!.itemCount)
        assertTrue(texts(main.list(R.id.newsRV)).contains("Expo opens its doors"))

        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Jumps to the Images tab without a smooth scroll. frames() then runs before the images
        // request and list are checked.
        pager.setCurrentItem(1, false); frames()
        // Images and videos share /api/media and differ only by the "type" query.
        assertEquals("image", server.last("/api/media").query["type"])
        assertEquals(3, main.list(R.id.imagesRV).adapter!!.itemCount)
        assertEquals(listOf("Expo hall", "Opening talk"), texts(main.list(R.id.imagesRV)).take(2))

        pager.setCurrentItem(2, false); frames()
        assertEquals("video", server.last("/api/media").query["type"])
        val videos = main.list(R.id.videosRV)
        assertEquals(2, videos.adapter!!.itemCount)
        assertEquals("Expo tour", texts(videos).first())
        // Tapping the first video starts VideoPlayerActivity with that media file's address.
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        assertEquals(file("media-tour.mp4"), play.getStringExtra("extra-intent"))
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun eachMediaTabAsksForOnePageAtATime() {
        Constants.PAGING_LENGTH = 1
        val main = SignedInApp.main().get()
        val mark = server.received.size
        main.open(R.id.nav_media_id)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        for ((tab, list) in listOf(R.id.newsRV, R.id.imagesRV, R.id.videosRV).withIndex()) {
            pager.setCurrentItem(tab, false); frames()
            main.list(list).scrollToEnd()
        }
        // Only news and media requests after the mark are kept, grouped by type, with the start
        // offsets listed in request order.
        val pages = server.received.drop(mark).filter { it.path == "/api/news" || it.path == "/api/media" }.groupBy({ it.query["type"] }, { it.query["start"] })
        assertEquals(mapOf(null to listOf("0", "1"), "image" to listOf("0", "1"), "video" to listOf("0", "1")), pages)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp") // a phone on which a whole article card fits the list
    fun newsPagesByOffsetSearchesByTagAndOpensAnArticle() {
        Constants.PAGING_LENGTH = 2
        val main = SignedInApp.main().get()
        val mark = server.received.size
        main.open(R.id.nav_news_id)
        val list = main.list(R.id.newsRV)
        val news = { server.received.drop(mark).filter { it.path == "/api/news" } }
        assertEquals(listOf("0" to "2"), news().map { it.query["start"] to it.query["length"] })
        assertEquals(SignedInApp.repo.getUserToken(), news()[0].query["api_token"])
        assertEquals(2, list.adapter!!.itemCount)

        list.scrollToEnd()
        assertEquals(listOf("0", "2"), news().map { it.query["start"] })
        assertEquals(4, list.adapter!!.itemCount)
        list.scrollToEnd()
        assertEquals("all 4 are shown: no call past the total", 2, news().size)

        val search = main.findViewById<SearchView>(R.id.searchViewId)
        search.setQuery("new-cairo", false)
        // A search restarts from offset 0 with the text as "tag", and it shows the single match.
        settle(1)
        assertEquals(listOf("0", "new-cairo"), news().last().query.let { listOf(it["start"], it["tag"]) })
        assertEquals(1, list.adapter!!.itemCount)
        // Clearing the search sends no tag and shows the first page of 2 again.
        search.setQuery("", false)
        settle(1)
        assertEquals(listOf("0", null), news().last().query.let { listOf(it["start"], it["tag"]) })
        assertEquals(2, list.adapter!!.itemCount)
        // Searches again so that row 0 is the tagged article opened next.
        search.setQuery("new-cairo", false)
        settle(1)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        frames()
        assertEquals(R.id.newsDetailsFragment, main.destination)
        assertEquals(listOf("Nile Towers tops out", "Nile Heights", "The last floor of Nile Towers is complete."),
            listOf(R.id.titleTV, R.id.developerTV, R.id.contentNewsDetailsTV).map { main.findViewById<TextView>(it).text.toString().trim() })
        // The play icon on the details page starts the player with that article's video address.
        main.findViewById<View>(R.id.playIV).performClick()
        assertEquals(file("news-2.mp4"), shadowOf(main).nextStartedActivity.getStringExtra("extra-intent"))
    }
}
