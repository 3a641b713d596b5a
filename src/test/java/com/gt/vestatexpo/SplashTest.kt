/*
 * Checks SplashActivity's timing on StubApi's test clock: no screen is started at 2 s, and at 3 s
 * the splash finishes having started LoginActivity if no token is stored, or MainActivity once a
 * login has stored one. A splash recreated partway through its wait still leads to exactly one
 * started screen.
 */
package com.gt.vestatexpo

import android.view.View
import android.widget.EditText
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before fun setUp() { StubApi.start() }

    /**
     * Advances the clock by 2 s and checks that nothing has started, then by 1 s more and expects
     * the splash to be finishing; it returns the class it started, if any.
     */
    private fun splashLeadsTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StubApi.pass(2)
        assertNull(shadowOf(splash).nextStartedActivity)
        StubApi.pass(1)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashWaitsThreeSecondsThenOpensLoginWithoutTokenAndMainWithOne() {
        assertEquals(LoginActivity::class.java.name, splashLeadsTo())

        // A login done through the real button stores the token that the second splash then finds.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.emailET).setText("demo@example.com")
        login.findViewById<EditText>(R.id.passwordET).setText("secret123")
        login.findViewById<View>(R.id.loginButton).performClick()
        StubApi.pass()
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(MainActivity::class.java.name, splashLeadsTo())
    }

    @Test
    fun aSplashTurnedBeforeItsTimeOpensTheNextScreenOnce() {
        // The splash is recreated 1 s into its wait, and after 3 more seconds the starts are
        // counted across the whole application: two splash instances existed, but only one start
        // is allowed.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        StubApi.pass(1)
        splash.recreate()
        StubApi.pass(3)
        assertEquals(1, generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count())
    }
}
