/*
 * Shows a splash layout in full screen, logs the screen to analytics, and after a timer opens
 * either the login or the main screen and then finishes itself. onCreate starts the timer and
 * keeps its Disposable in timer so onDestroy can cancel it. The destination is chosen only when
 * the timer fires, by asking SplashViewModel for the stored user token.
 */
package com.gt.vestatexpo.ui.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.gt.vestatexpo.R
import com.gt.vestatexpo.ui.auth.LoginActivity
import com.gt.vestatexpo.ui.main.MainActivity
import com.gt.vestatexpo.utils.MyApplication
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Delay in seconds; startTime pairs it with TimeUnit.SECONDS.
     */
    private val SPLASH_TIME_OUT: Long = 3
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val viewModel: SplashViewModel by viewModels()
    private val TAG = "SplashActivity"
    /**
     * Null until startTime runs; kept so onDestroy can dispose the pending timer.
     */
    private var timer: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        toggleFullScreen()
        startTime()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        MyApplication().sendTrackerEvent(
            11,
            SplashActivity::class.java.simpleName
        )
        trackScreen(SplashActivity::class.java.simpleName,SplashActivity::class.java.simpleName)
    }



    private fun trackScreen(screenName: String, className: String) {
        firebaseAnalytics.setCurrentScreen(this, screenName, className)
    }


    private fun startTime() {
        // Completion is observed on the main thread because navigate starts an activity and finish
        // closes this one. On error only a log line is written, so the splash screen stays open.
        timer = Completable.timer(SPLASH_TIME_OUT, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    navigate()
                    finish()
                }

                override fun onError(e: Throwable) {
                    Log.i(TAG, "onError: " + e.message)
                }

            })
    }

    override fun onDestroy() {
        // Disposing stops onComplete from running after the activity is gone, for example when the
        // user leaves before the three seconds pass.
        timer?.dispose()
        super.onDestroy()
    }

    private fun navigate() {
        // Only a null token leads to login; any non-null value opens MainActivity.
        if (viewModel.getUserToken() == null) {
            startActivity(Intent(this, LoginActivity::class.java))

        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    private fun toggleFullScreen() {
        // When no system UI flags are set, the window goes full screen with immersive sticky mode
        // and a hidden navigation bar; otherwise those flags are cleared. onCreate calls it once,
        // before the timer starts.
        if (window.decorView.systemUiVisibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }
}
