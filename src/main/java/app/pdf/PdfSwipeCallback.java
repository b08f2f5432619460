/*
 * Drives drag-to-reorder in the MainActivity image grid through ItemTouchHelper. Items can be
 * dragged in all four directions, and swiping is off. Each move is copied into imageUris, so the
 * list order always matches the grid.
 */
package app.pdf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.MainActivity;

import checks.Checks;

public final class PdfSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final MainActivity activity;

    public PdfSwipeCallback(MainActivity mainActivity) {
        // Four drag directions suit a grid layout. Swipe flags of 0 mean ItemTouchHelper never
        // calls onSwiped.
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        this.activity = mainActivity;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Checks.checkNotNullParameter("recyclerView", recyclerView);
        Checks.checkNotNullParameter("viewHolder", viewHolder);
        View view = viewHolder.itemView;
        // This mirrors ItemTouchHelper's own cleanup: the elevation saved under this tag when the
        // view was lifted is restored, then the tag is cleared and the translation and alpha
        // reset.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Number) tag).floatValue();
            ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }

    /**
     * Moves the dragged image to the target's place in imageUris and in the grid, so the PDF
     * follows the new order.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Removing and then inserting at the target shifts the items in between. For example,
        // moving 0 to 2 in [a, b, c] removes a to leave [b, c], then inserts it to give [b, c, a].
        activity.imageUris.add(to, activity.imageUris.remove(from));
        // notifyItemMoved animates the same move the list just made, keeping the adapter
        // consistent with imageUris.
        recyclerView.getAdapter().notifyItemMoved(from, to);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
