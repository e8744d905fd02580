package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.SpinItem;
import com.free.vpn.proxy.hotspot.databinding.FragmentWheelBinding;
import com.free.vpn.proxy.hotspot.ui.wheel.OnSpinCompleteListener;
import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragment;

/**
 * Holds a WheelFragment and its view binding together and has no behaviour of its own.
 */
public final class WheelBindingHolder implements OnSpinCompleteListener {
    public final FragmentWheelBinding binding;
    public final WheelFragment fragment;

    public WheelBindingHolder(final WheelFragment fragment, final FragmentWheelBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    // The spin's outcome is taken when the wheel's animation ends (MultiAnimatorListener reads
    // this holder's fragment and binding); the listener calls themselves do nothing.
    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onCompleted(SpinItem result) {
    }

    @Override
    public void onCanceled() {
    }
}
