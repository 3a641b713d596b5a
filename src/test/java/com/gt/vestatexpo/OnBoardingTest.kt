/*
 * The first test covers first-run language choice. A fresh LoginActivity shows LanguageFragment,
 * and picking Arabic stores "ar", applies it to the activity's locale and starts
 * OnBoardingActivity. The second test covers the onboarding tutorials: they load with a GET, next
 * and previous step through them, and finish records that onboarding was seen and starts login on
 * a cleared task. StubApi.pass() runs after each step that waits on the app.
 */
package com.gt.vestatexpo

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.languge.LanguageFragment
import com.gt.vestatexpo.ui.onBoarding.OnBoardingActivity
import com.gt.vestatexpo.utils.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    @Before fun setUp() { StubApi.start() }

    /**
     * Reads the application's user repository on each access, so the checks see what the activity
     * stored.
     */
    private val repo get() = (RuntimeEnvironment.getApplication() as MyApplication).userRepo

    @Test
    fun languageDialogOnFirstLoginStoresAndAppliesTheChoiceThenLeadsToOnboarding() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        StubApi.pass()
        // The language dialog is looked up by the DialogFragment class name used as its tag.
        val dialog = login.supportFragmentManager.findFragmentByTag(DialogFragment::class.java.name) as LanguageFragment
        assertTrue(dialog.dialog!!.isShowing)
        dialog.requireView().findViewById<View>(R.id.arabicBtn).performClick()
        StubApi.pass()

        assertEquals("ar", repo.getCurrentLang())
        assertEquals("ar", login.resources.configuration.locales[0].language)
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)

        // Once a language is stored, a new LoginActivity shows no language dialog.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        StubApi.pass()
        assertNull(again.supportFragmentManager.findFragmentByTag(DialogFragment::class.java.name))
    }

    @Test
    fun onboardingShowsTheTutorialsStepsThroughThemAndFinishOpensLogin() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        StubApi.pass()
        assertEquals("GET", StubApi.server.last("/api/tutorials").method)
        val list = activity.findViewById<RecyclerView>(R.id.onBoardingRecyclerView)
        assertEquals(3, list.adapter!!.itemCount)

        val next = activity.findViewById<View>(R.id.nextBtn)
        val previous = activity.findViewById<View>(R.id.previousBtn)
        val finish = activity.findViewById<View>(R.id.finishBtn)
        // Moves the main looper's clock on two seconds so that the work queued by each click is
        // done before visibilities are read.
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Visibility of [previous, next, finish], in that order.
        fun shown() = listOf(previous, next, finish).map { it.visibility == View.VISIBLE }

        // With three tutorials, the first page shows only next, a middle page shows previous and
        // next, and the last page shows previous and finish. Two previous clicks from the last
        // page return to the first.
        assertEquals(listOf(false, true, false), shown())
        next.performClick(); settle()
        assertEquals(listOf(true, true, false), shown())
        next.performClick(); settle()
        assertEquals(listOf(true, false, true), shown())
        previous.performClick(); settle()
        previous.performClick(); settle()
        assertEquals(listOf(false, true, false), shown())
        next.performClick(); settle()
        next.performClick(); settle()

        finish.performClick()
        // Finish stores an onboarding record, which must be non-null, and starts login with
        // FLAG_ACTIVITY_CLEAR_TASK set, so back cannot return to onboarding.
        assertNotNull(repo.getOnBoardingHistory())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
