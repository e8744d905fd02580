/*
 * Holds integer ids for attribute resources, one public static field each; R$styleable copies nine
 * of them into its RecyclerView array when that class initializes.
 */
package androidx.recyclerview;

public final class R$attr {
    public static int fastScrollEnabled = 2130969056;
    public static int fastScrollHorizontalThumbDrawable = 2130969057;
    public static int fastScrollHorizontalTrackDrawable = 2130969058;
    public static int fastScrollVerticalThumbDrawable = 2130969059;
    public static int fastScrollVerticalTrackDrawable = 2130969060;
    public static int layoutManager = 2130969227;
    /**
     * recyclerViewStyle is the one id here that is not copied into R$styleable.RecyclerView.
     */
    public static int recyclerViewStyle = 2130969578;
    public static int reverseLayout = 2130969584;
    public static int spanCount = 2130969649;
    public static int stackFromEnd = 2130969667;

    private R$attr() {
    }
}
