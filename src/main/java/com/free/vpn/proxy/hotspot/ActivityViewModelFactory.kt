package com.free.vpn.proxy.hotspot

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints

class ActivityViewModelFactory(
    activity: ComponentActivity
) : ViewModelProvider.Factory {
    val context: Context = activity

    /**
     * Every request returns a ViewModelImpl, whatever modelClass is, so the unchecked cast holds
     * only for that class or its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Look up the entry point on the application's component
        val entryPoint = EntryPoints.get(context.applicationContext, ViewModelEntryPoint::class.java)
        // A resolved entry point that is not the AppComponent throws ClassCastException.
        val component = entryPoint as AppComponent
        return ViewModelImpl(ViewModelDependencies(component)) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The default implementation ignores extras and calls the single-argument create.
        return super.create(modelClass, extras)
    }
}
