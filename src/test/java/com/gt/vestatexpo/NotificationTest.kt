/*
 * Opens notifications from the drawer and checks that the request carries the user's token and
 * that both titles are listed. Tapping the second row must open the details page with its title
 * and text.
 */
package com.gt.vestatexpo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.SignedInApp.destination
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.SignedInApp.open
import com.gt.vestatexpo.SignedInApp.texts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Before fun setUp() { StubApi.start() }

    @Test
    fun listsTheNotificationsAndOpensOne() {
        val main = SignedInApp.main().get()
        val token = SignedInApp.repo.getUserToken()
        main.open(R.id.nav_notification_id)
        assertEquals(token, StubApi.server.last("/api/notifications").query["api_token"])
        val list = main.findViewById<RecyclerView>(R.id.notificationRV)
        assertEquals(listOf("Welcome to the expo", "New offer"), texts(list))

        // Row 1 is "New offer", so the details page must show that notification's title and text.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(R.id.notificationDetailsFragment, main.destination)
        assertEquals("New offer", main.findViewById<TextView>(R.id.titleTV).text.toString())
        assertEquals("Nile Heights has a new offer for expo visitors.", main.findViewById<TextView>(R.id.contentTV).text.toString())
    }
}
