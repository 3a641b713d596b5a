package com.gt.vestatexpo

import android.graphics.Bitmap
import android.graphics.Canvas
import com.gt.vestatexpo.SignedInApp.texts
import com.gt.vestatexpo.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Not a test: starts the app as Robolectric hosts it (README: mvn -B test -Dtest=AppStart).
 * The API stand-in runs on a free loopback port; the launcher activity starts with the app's
 * MyApplication, the splash timer runs, and the screen reached is printed and saved as
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        StubApi.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets the splash timer run out, so the splash starts its next activity.
        StubApi.pass(3)
        val next = shadowOf(splash).nextStartedActivity
        // Built from the started intent, so the next screen gets the same extras.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
            .setup().get()
        // Lets that screen's startup requests finish before it is drawn.
        StubApi.pass()
        val root = screen.window.decorView
        println("AppStart: reached ${screen.javaClass.simpleName}, showing: " + texts(root).joinToString(" | "))
        // createBitmap throws on a zero size, which a root that was never laid out would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates the folder so the write also works when it does not exist yet.
        File("target").mkdirs()
        FileOutputStream("target/app-start.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("AppStart: screenshot in target/app-start.png")
    }
}
