package androidx.recyclerview;

public final class R {
  private R() {}

  public static final class attr {
    public static int fastScrollEnabled;

    public static int fastScrollHorizontalThumbDrawable;

    public static int fastScrollHorizontalTrackDrawable;

    public static int fastScrollVerticalThumbDrawable;

    public static int fastScrollVerticalTrackDrawable;

    /**
     * Name of the layout manager to be used.
     */
    public static int layoutManager;

    public static int recyclerViewStyle;

    /**
     * Used to reverse item traversal and layout order. If false, index 0 will be at the top.
     * If true, index 0 will be at the bottom.
     */
    public static int reverseLayout;

    /**
     * Used to specify the number of columns or rows in a grid or staggered grid layout manager.
     */
    public static int spanCount;

    /**
     * Used to control whether the layout manager will start laying out items from the end of the
     * list or from the beginning.
     */
    public static int stackFromEnd;

    static {
      fastScrollEnabled = 2130969055;
      fastScrollHorizontalThumbDrawable = 2130969056;
      fastScrollHorizontalTrackDrawable = 2130969057;
      fastScrollVerticalThumbDrawable = 2130969058;
      fastScrollVerticalTrackDrawable = 2130969059;
      layoutManager = 2130969214;
      recyclerViewStyle = 2130969521;
      reverseLayout = 2130969528;
      spanCount = 2130969588;
      stackFromEnd = 2130969603;
    }

    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness;

    public static int fastscroll_margin;

    public static int fastscroll_minimum_range;

    /**
     * Defines the maximum pixels per frame that the ItemTouchHelper Callback will
     * trigger scrolling.
     */
    public static int item_touch_helper_max_drag_scroll_per_frame;

    public static int item_touch_helper_swipe_escape_max_velocity;

    public static int item_touch_helper_swipe_escape_velocity;

    static {
      fastscroll_default_thickness = 2131165331;
      fastscroll_margin = 2131165332;
      fastscroll_minimum_range = 2131165333;
      item_touch_helper_max_drag_scroll_per_frame = 2131165342;
      item_touch_helper_swipe_escape_max_velocity = 2131165343;
      item_touch_helper_swipe_escape_velocity = 2131165344;
    }

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation;

    static {
      item_touch_helper_previous_elevation = 2131296588;
    }

    private id() {}
  }

  public static final class styleable {
    /**
     * Controls whether padding will be clipped or not.
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>false</code></td><td>0</td><td></td></tr>
     * <tr><td><code>true</code></td><td>1</td><td></td></tr>
     * </table>
     *
     */
    public static int RecyclerView_android_clipToPadding;

    /**
     * Defines the relationship between the ViewGroup and its descendants when
     * looking for a View to take focus.
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>beforeDescendants</code></td><td>0</td><td>The ViewGroup will get focus before any of its descendants.</td></tr>
     * <tr><td><code>afterDescendants</code></td><td>1</td><td>The ViewGroup will get focus only if none of its descendants want it.</td></tr>
     * <tr><td><code>blocksDescendants</code></td><td>2</td><td>The ViewGroup will block its descendants from receiving focus.</td></tr>
     * </table>
     *
     */
    public static int RecyclerView_android_descendantFocusability;

    /**
     * Defines the default orientation for child views arranged by a layout.
     * Orientation is a hint for layouts and they are free to ignore it.
     * <p>Must be one of the following constant values.</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
     * <tr><td><code>horizontal</code></td><td>0</td><td></td></tr>
     * <tr><td><code>vertical</code></td><td>1</td><td></td></tr>
     * </table>
     *
     */
    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable;

    public static int RecyclerView_fastScrollVerticalThumbDrawable;

    public static int RecyclerView_fastScrollVerticalTrackDrawable;

    /**
     * Name of the layout manager to be used.
     */
    public static int RecyclerView_layoutManager;

    /**
     * Used to reverse item traversal and layout order. If false, index 0 will be at the top.
     * If true, index 0 will be at the bottom.
     */
    public static int RecyclerView_reverseLayout;

    /**
     * Used to specify the number of columns or rows in a grid or staggered grid layout manager.
     */
    public static int RecyclerView_spanCount;

    /**
     * Used to control whether the layout manager will start laying out items from the end of the
     * list or from the beginning.
     */
    public static int RecyclerView_stackFromEnd;

    public static int[] RecyclerView;

    static {
      RecyclerView_android_clipToPadding = 1;
      RecyclerView_android_descendantFocusability = 2;
      RecyclerView_android_orientation = 0;
      RecyclerView_fastScrollEnabled = 3;
      RecyclerView_fastScrollHorizontalThumbDrawable = 4;
      RecyclerView_fastScrollHorizontalTrackDrawable = 5;
      RecyclerView_fastScrollVerticalThumbDrawable = 6;
      RecyclerView_fastScrollVerticalTrackDrawable = 7;
      RecyclerView_layoutManager = 8;
      RecyclerView_reverseLayout = 9;
      RecyclerView_spanCount = 10;
      RecyclerView_stackFromEnd = 11;
      RecyclerView = new int[] {
            16842948, 16842987, 16842993, 2130969055,
            2130969056, 2130969057, 2130969058, 2130969059,
            2130969214, 2130969528, 2130969588, 2130969603
            };
    }

    private styleable() {}
  }
}
