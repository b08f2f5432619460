package widget.coordinator;

/**
 * A ViewPager page's item info (the library keeps its own private): its position.
 */
public final class PageInfo {
    public int position;
}
