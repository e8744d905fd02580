package com.free.vpn.proxy.hotspot

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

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
        val entryPoint = EntryPointLookup.resolve(
            ViewModelEntryPoint::class.java,
            EntryPointLookup.applicationComponent(context.applicationContext)
        ) as ViewModelEntryPoint
        // A resolved entry point that is not a SingletonComponentImpl throws ClassCastException.
        val component = (entryPoint as SingletonComponentImpl).singletonComponent
        return ViewModelImpl(ViewModelDependencies(component)) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The default implementation ignores extras and calls the single-argument create.
        return super.create(modelClass, extras)
    }
}
