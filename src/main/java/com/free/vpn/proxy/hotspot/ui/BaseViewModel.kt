/*
 * Ties RxJava subscriptions to an Android ViewModel. Each transformer and subscribe helper adds
 * the resulting Disposable to one shared CompositeDisposable, and onCleared empties it when the
 * ViewModel is cleared.
 */
package com.free.vpn.proxy.hotspot.ui

import io.reactivex.CompletableTransformer
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

abstract class BaseViewModel : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Apply with compose(); the subscription's Disposable is registered as soon as the Completable
     * is subscribed.
     */
    fun bindCompletable(): CompletableTransformer =
        CompletableTransformer { upstream -> bindCompletableUpstream(upstream) }

    // Binds the subscription of the upstream completable to this view model's lifecycle
    private fun bindCompletableUpstream(upstream: Completable) =
        upstream.doOnSubscribe { it.bindToLifecycle() }

    fun Disposable.bindToLifecycle() {
        compositeDisposable.add(this)
    }

    /**
     * Renamed on the JVM because this member and the extension above would otherwise both compile
     * to bindToLifecycle(Disposable).
     */
    @JvmName("bindDisposable")
    fun bindToLifecycle(disposable: Disposable) = disposable.bindToLifecycle()

    public override fun onCleared() {
        super.onCleared()
        // Clears the tracked disposables without disposing the container itself
        compositeDisposable.clear()
    }

    fun <T> Observable<T>.subscribeWithLifecycle(
        onNext: Consumer<T>,
        onError: Consumer<in Throwable>,
        onFinish: Action
    ) {
        subscribe(onNext, onError, onFinish)
            .bindToLifecycle()
    }

    /**
     * block(true) runs on subscribe, and doFinally calls block(false) after success, error or
     * disposal.
     */
    fun <T> Single<T>.withLoading(block: (Boolean) -> Unit): Single<T> = this
        .doOnSubscribe { block(true) }
        .doFinally { block(false) }

    /**
     * Both callbacks default to no-ops, so callers may pass only the ones they need.
     */
    fun <T> Single<T>.subscribeWithLifecycle(
        onSuccess: Consumer<T> = Consumer { },
        onError: Consumer<in Throwable> = Consumer { }
    ) = subscribe(onSuccess, onError)
        .bindToLifecycle()
}
