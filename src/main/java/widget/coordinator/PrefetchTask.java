package widget.coordinator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One prefetch job of a RecyclerView, as the prefetcher orders them (the library keeps its own
 * private): whether it is immediate, the view's velocity, the distance to the item and the
 * RecyclerView.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    public RecyclerView view;
}
