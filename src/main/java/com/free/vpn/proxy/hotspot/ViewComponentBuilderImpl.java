package com.free.vpn.proxy.hotspot;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builds a view's component under the activity component of the activity that hosts the view.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    private final ViewModelFactory3 activityComponent;

    public ViewComponentBuilderImpl(ViewModelFactory3 activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
        return this;
    }

    @Override
    public ViewComponent build() {
        return new ViewComponentImpl(this.activityComponent.appComponent);
    }
}
