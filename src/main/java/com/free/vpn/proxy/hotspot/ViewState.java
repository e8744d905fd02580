/*
 * Immutable bundle of ten view flags and links to a parent, previous and next ViewState. DEFAULT
 * is built from a second all-default state that serves as its parent.
 */
package com.free.vpn.proxy.hotspot;

public final class ViewState {

    public static final ViewState DEFAULT;

    static {
        // A mask of 1023 sets all ten bits, so every argument takes its default: enabled, visible
        // and expanded are true, the other flags are false, and parent, previous and next are
        // null.
        ViewState defaultState = new ViewState(false, false, false, false, false, null, false, null, null, false, 1023);
        // A mask of 988 sets the bits 4, 8, 0x10, 0x40, 0x80, 0x100 and 0x200. Enabled, visible
        // and parent therefore keep their passed values (false, false and defaultState), while
        // previous and next both become defaultState.
        DEFAULT = new ViewState(false, false, false, false, false, defaultState, false, null, null, false, 988);
    }

    public final boolean enabled;
    public final boolean visible;
    public final boolean readOnly;
    public final boolean required;
    public final boolean hidden;
    public final ViewState parent;
    public final boolean expanded;
    public final ViewState previous;
    public final ViewState next;
    public final boolean selectable;

    // Each set bit of mask replaces the matching argument with its default value
    public ViewState(boolean enabled, boolean visible, boolean readOnly, boolean required, boolean hidden, ViewState parent, boolean expanded, ViewState previous, ViewState next, boolean selectable, int mask) {
        enabled = (mask & 1) != 0 ? true : enabled;
        visible = (mask & 2) != 0 ? true : visible;
        readOnly = (mask & 4) != 0 ? false : readOnly;
        required = (mask & 8) != 0 ? false : required;
        hidden = (mask & 0x10) != 0 ? false : hidden;
        parent = (mask & 0x20) != 0 ? null : parent;
        expanded = (mask & 0x40) != 0 ? true : expanded;
        // Previous and next default to parent after parent has already been resolved, so this
        // order must follow the parent line.
        previous = (mask & 0x80) != 0 ? parent : previous;
        next = (mask & 0x100) != 0 ? parent : next;
        selectable = (mask & 0x200) != 0 ? false : selectable;

        this.enabled = enabled;
        this.visible = visible;
        this.readOnly = readOnly;
        this.required = required;
        this.hidden = hidden;
        this.parent = parent;
        this.expanded = expanded;
        this.previous = previous;
        this.next = next;
        this.selectable = selectable;
    }
}
