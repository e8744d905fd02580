package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.databinding.FragmentWheelBinding;
import com.free.vpn.proxy.hotspot.ui.wheel.WheelFragment;

/**
 * Holds a WheelFragment and its view binding together and has no behaviour of its own.
 */
public final class WheelBindingHolder implements SpinWheelHolder {
    public final FragmentWheelBinding binding;
    public final WheelFragment fragment;

    public WheelBindingHolder(final WheelFragment fragment, final FragmentWheelBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }
}
