package com.free.vpn.proxy.hotspot.ui.components.stateview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.free.vpn.proxy.hotspot.fc0;
import com.free.vpn.proxy.hotspot.ih1;
import com.free.vpn.proxy.hotspot.ku4;
import com.free.vpn.proxy.hotspot.ow0;
import com.free.vpn.proxy.hotspot.pa1;

/**
 * Base for ExpressStateView that sets its settings field from the generated component while the
 * view is being constructed.
 */
public abstract class Hilt_ExpressStateView extends ConstraintLayout implements pa1 {
    private ku4 componentManager;
    private boolean injected;

    public void inject() {
        // Later calls do nothing, so settings is set once per instance. The cast below fails for
        // any subclass other than ExpressStateView.
        if (!injected) {
            injected = true;
            ((ExpressStateView) this).settings = (ih1) ((fc0) ((ow0) generatedComponent())).a.c.get();
        }
    }

    public Hilt_ExpressStateView(Context context) {
        super(context);
        inject();
    }

    public Hilt_ExpressStateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public Hilt_ExpressStateView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inject();
    }

    @TargetApi(21)
    public Hilt_ExpressStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inject();
    }

    public ku4 createComponentManager() {
        return new ku4(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    /**
     * Created on first use and kept. Because inject runs in the constructor, that first call comes
     * before subclass field initializers run.
     */
    public final ku4 componentManager_2() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public pa1 componentManager() {
        return componentManager_2();
    }
}
