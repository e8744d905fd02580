/*
 * Mutable set of layout and animation settings kept in public fields. Only visibleCount (3) and
 * selectedIndex (-1) start at non-zero values. The two enum getters fill in their default lazily.
 */
package com.free.vpn.proxy.hotspot;

public final class LayoutOptions {
    public int spanCount;
    public int radius;
    public int tintColor;
    public int minSize;
    public int strokeWidth;
    public int startPadding;
    public int endPadding;
    public float ratio;
    public int topPadding;
    public int bottomPadding;
    public boolean clipToPadding;
    public boolean reverse;
    public boolean smoothScroll;
    public boolean enabled;
    public long durationMillis;
    public long timeoutMillis;
    public int pageSize;
    public int maxSize;
    public int itemCount;
    public Orientation orientation;
    public DividerMode dividerMode;
    public AnimationConfig animationSpec;
    public int visibleCount = 3;
    public int selectedIndex = -1;

    public LayoutOptions()
    {
    }

    /**
     * Stores NONE on the first read while the field is unset, so later reads and direct field
     * access also see NONE.
     */
    public final DividerMode getDividerMode() {
        if (this.dividerMode == null) {
            this.dividerMode = DividerMode.NONE;
        }

        return this.dividerMode;
    }

    /**
     * Same lazy default as getDividerMode, with HORIZONTAL as the value.
     */
    public final Orientation getOrientation() {
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }

        return this.orientation;
    }
}
