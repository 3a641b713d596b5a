/*
 * Collects Rx subscriptions and disposes all of them when a bound Lifecycle reaches ON_DESTROY.
 * bindTo must come before add: it registers the observer and creates the CompositeDisposable, and
 * add throws until that has happened. Anything added to a disposed composite is disposed at once.
 */
package com.gt.vestatexpo.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

class AutoDisposable @Inject constructor() : LifecycleObserver {
    private lateinit var compositeDisposable: CompositeDisposable

    fun bindTo(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        // A fresh composite is created on every bind, replacing any earlier one.
        compositeDisposable = CompositeDisposable()
    }

    fun add(disposable: Disposable) {
        if (!::compositeDisposable.isInitialized)
            throw NotImplementedError("must bind AutoDisposable to a Lifecycle first")
        compositeDisposable.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        compositeDisposable.dispose()
    }
}
