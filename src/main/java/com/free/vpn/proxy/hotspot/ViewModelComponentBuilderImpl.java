/*
 * Hilt's view-model factory calls savedStateHandle and viewModelLifecycle on this builder, then
 * build, which passes the app component, the activity-retained dependencies and the stored handle
 * into a new ViewModelComponentImpl.
 */
package com.free.vpn.proxy.hotspot;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component for one view model from the saved-state handle Hilt's view-model
 * factory hands it.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final AppComponent appComponent;
    private final ViewModelDependencies activityRetainedComponent;
    /**
     * Null until savedStateHandle is called; build passes on whatever is stored, so calling build
     * first hands on null.
     */
    private SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(AppComponent appComponent, ViewModelDependencies activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    /**
     * The lifecycle is accepted and dropped; the built component never receives it.
     */
    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new ViewModelComponentImpl(this.appComponent, this.activityRetainedComponent, this.savedStateHandle);
    }
}
