package com.gt.vestatexpo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The demo account logged in through LoginActivity (SignedInApp), with what reached the stand-in since then. */
object SignedIn {
    /**
     * This is how many requests the server had at the last main(), so sent() skips the login and
     * earlier tests on the shared server.
     */
    private var mark = 0
    lateinit var app: ActivityController<MainActivity>

    /** What the stand-in received on [path] since the last [main]. */
    fun sent(path: String) = StubApi.server.received.drop(mark).filter { it.path == path }

    fun main(): MainActivity {
        mark = StubApi.server.received.size
        app = SignedInApp.main()
        return app.get()
    }

    /** Runs [step] and its fragment transactions at once, before the calls made so far have answered. */
    fun MainActivity.navigateNow(step: NavController.() -> Unit) {
        val fragments = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        // Pending transactions run first so that [step] acts on the fragment shown, and again
        // after so the old one is gone before any answer arrives.
        fragments.executePendingTransactions()
        findNavController(R.id.nav_host_fragment).step()
        fragments.executePendingTransactions()
    }

    /** Leaves the screen by [step] before its calls have answered, lets them end, and checks that none reached it. */
    fun MainActivity.leaveNow(step: NavController.() -> Unit) {
        val toasts = ShadowToast.shownToastCount()
        navigateNow(step)
        settle()
        // A toast is taken as the sign that an answer reached the screen; any new one fails the
        // test.
        assertEquals("an answer reached a screen that was left", toasts, ShadowToast.shownToastCount())
    }

    fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun Activity.started() = shadowOf(this).nextStartedActivity!!

    fun RecyclerView.tap(position: Int, id: Int = 0) {
        // Only bound rows have a holder, so the row is scrolled into view and laid out first.
        scrollToPosition(position)
        settle()
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById<View>(id)).performClick()
        settle()
    }

    /**
     * Only children are read: rows that are not laid out are left out, and the rest come in
     * on-screen order.
     */
    fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Opens the popup menu of [button] and picks [item] in it. */
    fun Fragment.menu(button: Int, item: Int) {
        requireView().findViewById<View>(button).performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(item, 0)
        settle()
    }

    /** Picks [item] in the list dialog shown last. */
    fun pick(item: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // An item that is not in the dialog gives an index of -1.
        shadowOf(dialog).clickOnItem(shadowOf(dialog).items.indexOf(item))
        settle()
    }

    /** Swipes to the end of the list twice, the second before the page the first asks for has come, and lets it settle. */
    fun RecyclerView.scrollToEnd() {
        repeat(2) { smoothScrollBy(0, 10_000); stopScroll() }
        // Two seconds of main-thread time run the scroll frames; settle then waits for the page
        // requests they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        settle()
    }
}
