/*
 * Holds integer ids for dimension resources as mutable public static fields, grouped by prefix
 * into fast-scroll sizes and item-touch-helper limits.
 */
package androidx.recyclerview;

public final class R$dimen {
    public static int fastscroll_default_thickness = 2131165356;
    public static int fastscroll_margin = 2131165357;
    public static int fastscroll_minimum_range = 2131165358;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165369;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165370;
    public static int item_touch_helper_swipe_escape_velocity = 2131165371;

    private R$dimen() {
    }
}
