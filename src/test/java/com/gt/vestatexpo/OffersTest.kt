/*
 * Tests for the offers list, the details page and the get-offer form. offers() opens the list,
 * offer() opens one offer's details, and sheet() opens the form, which is a bottom sheet tagged
 * "ActionBottomDialog". They are called in that order. The tests check what the form sends to
 * /registration/mobile-submit.php, that the form survives the activity being recreated, that an
 * expired offer shows a dialog instead, and field-by-field validation. PAGING_LENGTH is reset
 * after each test.
 */
package com.gt.vestatexpo

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.SignedIn.scrollToEnd
import com.gt.vestatexpo.SignedIn.shown
import com.gt.vestatexpo.SignedIn.tap
import com.gt.vestatexpo.SignedInApp.settle
import com.gt.vestatexpo.ui.offer.OffersBottomSheet
import com.gt.vestatexpo.ui.offer.OffersDetailsFragment
import com.gt.vestatexpo.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class OffersTest {
    @Before fun setUp() { StubApi.start() }
    @After fun pageLength() { Constants.PAGING_LENGTH = 30 }

    private fun offers(): RecyclerView {
        val main = SignedIn.main()
        main.binding.navView.menu.performIdentifierAction(R.id.nav_offers_id, 0)
        settle()
        return main.shown().requireView().findViewById(R.id.offersRV)
    }

    /**
     * Asserts a first page of start=0, length=30 with three offers. That only holds at the default
     * paging length, so a test that lowers it must call offers() instead.
     */
    private fun offer(position: Int): Fragment {
        val offers = offers()
        val q = SignedIn.sent("/api/offers").last().query
        assertEquals(listOf("0", "30"), listOf(q["start"], q["length"]))
        assertEquals(3, offers.adapter!!.itemCount)
        offers.tap(position)
        return SignedIn.app.get().shown().also { assertEquals(OffersDetailsFragment::class.java, it.javaClass) }
    }

    /**
     * The cast fails if the button opened anything other than the form, as it does for an expired
     * offer.
     */
    private fun Fragment.sheet(): View {
        requireView().findViewById<View>(R.id.getOffersBtn).performClick()
        settle()
        return (parentFragmentManager.findFragmentByTag("ActionBottomDialog") as OffersBottomSheet).requireView()
    }

    private fun View.field(id: Int) = findViewById<EditText>(id)
    /**
     * Counts form posts. The tests use it to prove a submit did or did not go out.
     */
    private fun submitted() = SignedIn.sent("/registration/mobile-submit.php").size

    @Test fun getOfferSendsTheFormFilledFromTheUser() {
        val details = offer(0)
        assertEquals("10% off Nile Towers", details.requireView().findViewById<TextView>(R.id.titleOffersTV).text.toString())
        val sheet = details.sheet()
        // The form fields start out filled from the signed-in user's details.
        assertEquals(listOf("Demo", "Visitor", "demo@example.com", "+201000000001"),
            listOf(R.id.firstNameET, R.id.lastNameET, R.id.emailET, R.id.phoneET).map { sheet.field(it).text.toString() })
        sheet.findViewById<View>(R.id.submitButton).performClick()
        settle()
        // single() also proves that exactly one form was posted.
        val form = SignedIn.sent("/registration/mobile-submit.php").single().form
        assertEquals(form, StubApi.server.offerRegistrations.last())
        // Besides the user's fields, the form carries fixed source fields and the offer's campaign
        // and id (offer 0 gives "nile-heights" and "o1").
        assertEquals(mapOf("fname" to "Demo", "lname" to "Visitor", "email" to "demo@example.com", "phone" to "+201000000001",
            "sendreg" to "mobilesend", "trafficsource" to "MobileApi", "camp" to "nile-heights", "offerid" to "o1"), form)
        assertEquals("Thank you, we will call you soon", ShadowToast.getTextOfLatestToast())
        assertNull(details.parentFragmentManager.findFragmentByTag("ActionBottomDialog"))
    }

    /**
     * The form is opened, then the activity is recreated. The restored sheet is found again by its
     * tag, and submitting it must still post exactly once.
     */
    @Test fun theFormOpenWhenTheScreenTurnsStillSends() {
        offer(0).sheet()
        val details = SignedIn.app.recreate().get().shown()
        settle()
        val sheet = (details.parentFragmentManager.findFragmentByTag("ActionBottomDialog") as OffersBottomSheet).requireView()
        sheet.findViewById<View>(R.id.submitButton).performClick()
        settle()
        assertEquals(1, submitted())
    }

    @Test fun anOfferWithNoPictureOpens() {
        val details = offer(1)
        assertEquals("Zero down payment at Coral Bay", details.requireView().findViewById<TextView>(R.id.titleOffersTV).text.toString())
    }

    /**
     * With a paging length of 1, opening the list asks offset 0 and one scroll asks offset 1.
     */
    @Test fun pagesAreAskedOneAtATime() {
        Constants.PAGING_LENGTH = 1
        offers().scrollToEnd()
        assertEquals(listOf("0", "1"), SignedIn.sent("/api/offers").map { it.query["start"] })
    }

    /**
     * Offer 2 has expired. The button shows an alert with that message, and no form sheet is
     * added.
     */
    @Test fun expiredOfferShowsDialogInsteadOfTheForm() {
        val details = offer(2)
        details.requireView().findViewById<View>(R.id.getOffersBtn).performClick()
        settle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("This offer has expired", shadowOf(dialog).message.toString())
        assertNull(details.parentFragmentManager.findFragmentByTag("ActionBottomDialog"))
    }

    /**
     * Each submit fixes the field that was flagged before and breaks the next one. The form flags
     * one field at a time, clears an old error once its field is valid, and rejects a
     * blank-looking name such as " ". Nothing is posted in any round.
     */
    @Test fun offerFormChecksEachFieldInTurnAndSendsNothing() {
        val sheet = offer(0).sheet()
        fun submit(id: Int, text: String, message: String) {
            sheet.field(id).setText(text)
            sheet.findViewById<View>(R.id.submitButton).performClick()
            settle()
            assertEquals(message, sheet.field(id).error.toString())
        }
        submit(R.id.firstNameET, " ", "Enter a valid name")
        sheet.field(R.id.firstNameET).setText("Demo")
        submit(R.id.lastNameET, "", "Enter a valid name")
        assertNull(sheet.field(R.id.firstNameET).error)
        sheet.field(R.id.lastNameET).setText("Visitor")
        submit(R.id.emailET, "demo@", "Enter a valid email")
        sheet.field(R.id.emailET).setText("demo@example.com")
        submit(R.id.phoneET, "call me", "Enter a valid mobile number")
        assertEquals(0, submitted())
    }
}
