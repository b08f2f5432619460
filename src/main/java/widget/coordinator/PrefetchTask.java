package widget.coordinator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One prefetch job of a RecyclerView, as the prefetcher orders them (the library keeps its own
 * private): a, whether it is immediate; b, the view's velocity; c, the distance to the item; d,
 * the RecyclerView.
 */
public final class PrefetchTask {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
