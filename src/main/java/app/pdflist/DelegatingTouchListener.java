/*
 * Touch listener that picks its behaviour from kind, and both branches return true. With kind 0,
 * ImageAdapter sets it on a row's reorder handle: a down event builds the row's movement flags
 * from the activity's reorder callback, turns start/end directions into left/right for the layout
 * direction, and starts an ItemTouchHelper drag when dragging is enabled. With any other kind,
 * owner is a MainActivity and argument is a reference holding the rating dialog. A touch then sets
 * the neverShowRatingDialog preference, dismisses the dialog if one is held, and calls
 * openPlayStore.
 */
package app.pdflist;

import android.app.Dialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.BaseActivity;

import checks.Checks;

import com.zenvevex.converter.shakal.MainActivity;

import androidx.core.view.ViewCompat;

import app.pdf.PdfSwipeCallback;

import kotlin.jvm.internal.Ref;

public final class DelegatingTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object owner = this.owner;
        switch (kind) {
            case 0:
                ImageAdapter adapter = (ImageAdapter) owner;
                ImageViewHolder holder = (ImageViewHolder) argument;
                Checks.checkNotNullParameter("this$0", adapter);
                Checks.checkNotNullParameter("$holder", holder);
                Checks.checkNotNullParameter("motionEvent", motionEvent);
                // Only a down event starts the drag, yet every event is consumed by returning true.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The helper, callback and RecyclerView are all reached through the adapter's
                    // activityHolder, so that activity must already have them set up.
                    ItemTouchHelper itemTouchHelper = adapter.activityHolder.activity.itemTouchHelper;
                    PdfSwipeCallback callback = adapter.activityHolder.activity.reorderCallback;
                    RecyclerView recyclerView = adapter.activityHolder.activity.binding.imageRV;
                    int swipeDirs = callback.getSwipeDirs(recyclerView, holder);
                    int dragDirs = callback.getDragDirs(recyclerView, holder);
                    // drag directions in the high byte, swipe in the middle, both in the idle byte
                    int flags = dragDirs << 16 | (swipeDirs << 8 | (swipeDirs | dragDirs) << 0);
                    int layoutDirection = ViewCompat.getLayoutDirection(recyclerView);
                    // turn start/end directions into left/right ones for the layout direction
                    int relativeFlags = flags & 0x303030;
                    // 0x303030 selects START (0x10) and END (0x20) in each of the three bytes.
                    // When no relative direction is set, the flags are used unchanged.
                    if (relativeFlags != 0) {
                        int absoluteFlags = flags & ~relativeFlags;
                        int convertedFlags;
                        // Layout direction 0 is left-to-right, where shifting right by 2 maps
                        // START 0x10 to LEFT 0x04 and END 0x20 to RIGHT 0x08.
                        if (layoutDirection == 0) {
                            convertedFlags = relativeFlags >> 2;
                        } else {
                            // For right-to-left, START shifts by 1 to 0x08, which is RIGHT and
                            // lands outside the mask, so it is kept. END shifts to 0x10, which is
                            // still inside the mask and shifts by 2 more to LEFT 0x04.
                            int shiftedFlags = relativeFlags >> 1;
                            absoluteFlags |= ~0x303030 & shiftedFlags;
                            convertedFlags = (shiftedFlags & 0x303030) >> 2;
                        }
                        flags = absoluteFlags | convertedFlags;
                    }
                    // An empty drag byte means the callback allows no drag direction for this
                    // holder, so only an error is logged.
                    if ((flags & 0xff0000) == 0) {
                        Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                    } else if (holder.itemView.getParent() != recyclerView) {
                        Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                    } else {
                        // The drag proceeds only when the holder's item view is a direct child of
                        // the activity's RecyclerView.
                        itemTouchHelper.startDrag(holder);
                    }
                }
                return true;
            default:
                // The branch requires owner to be a MainActivity and argument to be a
                // Ref.ObjectRef; anything else throws a ClassCastException.
                BaseActivity baseActivity = (MainActivity) owner;
                Ref.ObjectRef ratingDialogRef = (Ref.ObjectRef) argument;
                Checks.checkNotNullParameter("this$0", baseActivity);
                Checks.checkNotNullParameter("$ratingDialog", ratingDialogRef);
                // apply() stores the flag without waiting for the write, and this runs before the
                // dialog is dismissed or the store is opened.
                baseActivity.getSettings().getPreferences().edit().putBoolean("neverShowRatingDialog", true).apply();
                // The reference's element may be null, in which case only the dismissal is
                // skipped.
                Dialog dialog = (Dialog) ratingDialogRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                baseActivity.openPlayStore();
                return true;
        }
    }

    public DelegatingTouchListener(Object owner, int kind, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }
}
