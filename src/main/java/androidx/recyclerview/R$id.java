/*
 * Holds one integer id resource as a public static field.
 */
package androidx.recyclerview;

public final class R$id {
    public static int item_touch_helper_previous_elevation = 2131428055;

    private R$id() {
    }
}
