package com.gt.vestatexpo

import android.os.Looper
import com.gt.vestatexpo.stub.ApiStubServer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The API stand-in from stubs/, started once on a free loopback port, with the app's setting
 * (vestatexpo.api.url) pointed at it. Timers run on [clock]. Retrofit's RxJava3CallAdapterFactory.create()
 * is asynchronous (OkHttp's own threads): [pass] waits for the calls in flight before running the main thread.
 */
object StubApi {
    val server: ApiStubServer by lazy {
        ApiStubServer().also { it.start() }
    }
    lateinit var clock: TestScheduler
    private var calls = AtomicInteger()

    fun start(): ApiStubServer {
        clock = TestScheduler()
        // A fresh counter for each test means a call left over from an earlier test cannot hold
        // pass() up.
        calls = AtomicInteger()
        // Schedulers.io() work runs on the thread that subscribes.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Delays and timers on the computation scheduler move only when pass() advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Only Retrofit's enqueue calls are wrapped and counted, matched by name because the class
        // is not public; other sources pass through.
        RxJavaPlugins.setOnObservableSubscribe { source, observer ->
            if (source.javaClass.name == "retrofit2.adapter.rxjava3.CallEnqueueObservable") Call(observer as Observer<Any?>, calls) else observer
        }
        // Each Robolectric sandbox (another @GraphicsMode, SDK...) has its own server: point the setting at this one.
        System.setProperty("vestatexpo.api.url", server.baseUrl())
        return server
    }

    /** Lets [seconds] pass on the app's timers, waits for the API calls in flight and runs what the main thread was given. */
    fun pass(seconds: Long = 0) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        // There is one 30 s limit for the whole pass, not one per round.
        val deadline = System.currentTimeMillis() + 30_000
        // Running the main thread can start new calls (an answer asking for the next), so the loop
        // goes on until none are in flight.
        do {
            synchronized(calls) {
                // wait() releases the lock so that end() can notify; the 100 ms poll rechecks the
                // deadline.
                while (calls.get() > 0 && System.currentTimeMillis() < deadline) (calls as Object).wait(100)
            }
            check(calls.get() == 0) { "API calls still in flight after 30 s" }
            shadowOf(Looper.getMainLooper()).idle()
        } while (calls.get() > 0)
    }

    /** One Retrofit call in flight until it ends or is disposed. */
    private class Call<T>(private val down: Observer<in T>, private val calls: AtomicInteger) : Observer<T>, Disposable {
        /**
         * The call is counted as soon as it is subscribed.
         */
        private val open = AtomicBoolean(true).also { calls.incrementAndGet() }
        private lateinit var upstream: Disposable

        private fun end() {
            // compareAndSet makes completing and then disposing lower the count only once.
            if (open.compareAndSet(true, false)) synchronized(calls) { calls.decrementAndGet(); (calls as Object).notifyAll() }
        }
        /**
         * Passing itself down makes a dispose downstream reach dispose() and end the count.
         */
        override fun onSubscribe(d: Disposable) { upstream = d; down.onSubscribe(this) }
        override fun onNext(t: T) = down.onNext(t)
        /**
         * The finally block makes the count drop even if the observer throws.
         */
        override fun onError(e: Throwable) { try { down.onError(e) } finally { end() } }
        override fun onComplete() { try { down.onComplete() } finally { end() } }
        override fun dispose() { upstream.dispose(); end() }
        override fun isDisposed() = upstream.isDisposed
    }
}
