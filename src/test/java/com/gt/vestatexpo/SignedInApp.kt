package com.gt.vestatexpo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.firebase.FirebaseApp
import com.gt.vestatexpo.data.repo.UserRepo
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.auth.RegisterActivity
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.MyApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Signs in on the login or register screen against the stand-in, and opens MainActivity as they do. */
object SignedInApp {
    /** The app's UserRepo, to read what is stored. */
    val repo: UserRepo get() = (RuntimeEnvironment.getApplication() as MyApplication).userRepo

    /** Returns the intent the login screen starts MainActivity with. */
    fun logIn(email: String = "demo@example.com", password: String = "secret123") =
        submit(LoginActivity::class.java, R.id.loginButton, R.id.emailET to email, R.id.passwordET to password)

    /** A new account (Ada Lovelace, mobile 1000000009) for tests that change the user on the server. */
    fun register() = submit(RegisterActivity::class.java, R.id.registerButton, R.id.firstNameET to "Ada", R.id.lastNameET to "Lovelace",
        R.id.mobileET to "1000000009", R.id.emailET to "ada${System.nanoTime()}@example.com", R.id.passwordET to "secret123")

    private fun submit(screen: Class<out Activity>, button: Int, vararg fields: Pair<Int, String>): Intent {
        val activity = Robolectric.buildActivity(screen).setup().get()
        // Settling before typing lets the calls the screen makes on opening answer first.
        settle()
        // The !! fails at once if a field id is not on that screen.
        fields.forEach { (id, value) -> activity.findViewById<EditText>(id)!!.setText(value) }
        activity.findViewById<View>(button)!!.performClick()
        settle()
        // The screen may start several activities, and the last one that targets MainActivity is
        // kept; if none does (for example, a rejected login), last throws NoSuchElementException.
        return generateSequence { shadowOf(activity).nextStartedActivity }.toList().last { it.component?.className == MainActivity::class.java.name }
    }

    /**
     * Robolectric installs no manifest providers, so FirebaseInitProvider's work (MainActivity.onStart
     * asks FirebaseInstanceId for the token) is done here as the device does it at process start.
     */
    fun main(intent: Intent = logIn()): ActivityController<MainActivity> {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { settle() }
    }

    fun MainActivity.open(destination: Int, args: Bundle? = null) {
        findNavController(R.id.nav_host_fragment).navigate(destination, args)
        // Navigation changes run on frames, so they are idled as well as settled.
        frames()
    }

    /**
     * This is null while the graph shows no destination.
     */
    val MainActivity.destination get() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Runs the main thread's animation and layout frames (smooth scrolls, pages) and the calls they make. */
    fun frames() {
        // Frames run first, then the calls they started, then another second for what the answers
        // lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun settle(seconds: Long = 0) = StubApi.pass(seconds)

    /**
     * Hidden views and everything under them give nothing, and blank texts are skipped; the order
     * is depth-first, in child order.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
