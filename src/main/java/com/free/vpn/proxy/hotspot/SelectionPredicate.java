package com.free.vpn.proxy.hotspot;

public interface SelectionPredicate {
    boolean isEnabled();

    /**
     * @param view the {@link ViewConstraints} to check
     * @return whether the view matches
     */
    boolean matches(ViewConstraints view);

}
