/*
 * Pairs an array of attribute ids with index constants that give each attribute's position in that
 * array; the first three entries are literal ids and the other nine are read from R$attr.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    /**
     * Element order must match the index constants above, such as RecyclerView_layoutManager being
     * 8 and element 8 being R$attr.layoutManager. R$attr values are copied when this class
     * initializes, so later changes to those fields do not reach this array.
     */
    public static int[] RecyclerView = new int[]{16842948, 16842987, 16842993, R$attr.fastScrollEnabled, R$attr.fastScrollHorizontalThumbDrawable, R$attr.fastScrollHorizontalTrackDrawable, R$attr.fastScrollVerticalThumbDrawable, R$attr.fastScrollVerticalTrackDrawable, R$attr.layoutManager, R$attr.reverseLayout, R$attr.spanCount, R$attr.stackFromEnd};

    private R$styleable() {
    }
}
