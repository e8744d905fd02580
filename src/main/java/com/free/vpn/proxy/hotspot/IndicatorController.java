/*
 * Keeps page-indicator state in a MultiRoleHolder whose primary slot holds a LayoutOptions,
 * created when missing, and a MatchResultHolder built on that same LayoutOptions. Selecting a page
 * stores the pair through setDrawer and then notifies the listener when one is set.
 */
package com.free.vpn.proxy.hotspot;

public final class IndicatorController {
    public final MatchResultHolder handler;
    public final IndicatorListener listener;
    public final MultiRoleHolder state;

    public IndicatorController(IndicatorListener indicatorListener) {
        this.listener = indicatorListener;
        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(15);
        this.state = multiRoleHolder;
        // Creates the LayoutOptions only if the new holder left primary null, so the handler below
        // never receives null.
        if (((LayoutOptions) multiRoleHolder.primary) == null) {
            multiRoleHolder.primary = new LayoutOptions();
        }
        this.handler = new MatchResultHolder((LayoutOptions) multiRoleHolder.primary, this);
    }

    public final LayoutOptions getNavigatorState() {
        MultiRoleHolder multiRoleHolder = this.state;
        // Same creation on demand as the constructor, so this never returns null; it returns the
        // stored instance itself.
        if (((LayoutOptions) multiRoleHolder.primary) == null) {
            multiRoleHolder.primary = new LayoutOptions();
        }
        return (LayoutOptions) multiRoleHolder.primary;
    }

    public final void onPageSelected(PairLike pairLike) {
        this.state.setDrawer(pairLike);
        IndicatorListener indicatorListener = this.listener;
        // The listener may be null; state is updated first, so a listener that reads it sees the
        // newly selected page.
        if (indicatorListener != null) {
            indicatorListener.onIndicatorUpdated();
        }
    }
}
