package com.gt.vestatexpo

import android.os.Looper
import com.gt.vestatexpo.stub.ApiStubServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The API stand-in from stubs/, started once on a free loopback port, with the app's setting
 * (vestatexpo.api.url) pointed at it. Network calls run on the calling thread, timers on [clock].
 */
object StubApi {
    val server: ApiStubServer by lazy {
        ApiStubServer().also { it.start(); System.setProperty("vestatexpo.api.url", it.baseUrl()) }
    }
    lateinit var clock: TestScheduler

    fun start(): ApiStubServer {
        clock = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        return server
    }

    /** Lets [seconds] pass on the app's timers and runs what the main thread was given. */
    fun pass(seconds: Long = 0) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
