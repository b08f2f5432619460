package listeners;

/**
 * An adapter's host, asked to delete the item at a position.
 */
public interface OnItemDeleteListener {
    void onItemDeleteRequested(int position);
}
