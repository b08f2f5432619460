/*
 * One Comparator class whose kind selects one of several unrelated orders: views by elevation or
 * by top edge, prefetch entries, pages by position, natural order, and constructors by parameter
 * count. Each kind expects its own element type, and mixing them causes a ClassCastException.
 */
package widget.coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.Comparator;


public final class ViewComparator implements Comparator {
    public final int kind;

    public ViewComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 sorts by Z descending, so the highest view comes first. Every other kind compares top
     * edges ascending. Example: tops 40 and 10 give 30, which puts the view at 10 first.
     */
    public final int compareViews(View view, View view2) {
        switch (this.kind) {
            case 0: {
                float z = ViewCompat.getZ(view);
                float z2 = ViewCompat.getZ(view2);
                if (z > z2) {
                    return -1;
                }
                return z < z2 ? 1 : 0;
            }
            default:
                return view.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            // Entries with a view come first, then immediate ones, then a larger view velocity,
            // then a smaller distance to the item.
            case 1: {
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask task2 = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.view;
                if ((recyclerView == null) != (task2.view == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean immediate = task.immediate;
                if (immediate != task2.immediate) {
                    return immediate ? -1 : 1;
                }
                // Subtracting in reverse puts the larger viewVelocity first. Example: velocities 5
                // and 2 give 2 - 5 = -3, so the entry with 5 sorts first.
                int deltaViewVelocity = task2.viewVelocity - task.viewVelocity;
                if (deltaViewVelocity != 0) {
                    return deltaViewVelocity;
                }
                // Distance compares ascending, so the nearer item sorts first.
                int deltaDistanceToItem = task.distanceToItem - task2.distanceToItem;
                if (deltaDistanceToItem != 0) {
                    return deltaDistanceToItem;
                }
                return 0;
            }
            case 2: {
                PageInfo page = (PageInfo) obj;
                PageInfo page2 = (PageInfo) obj2;
                // Pages sort by ascending position.
                return page.position - page2.position;
            }
            case 3:
                // Kind 3 reaches the top-edge branch of compareViews, not the Z branch used by
                // kind 0.
                return compareViews((View) obj, (View) obj2);
            case 4:
                // Kind 4 uses the elements' own natural order.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default: {
                // The counts are taken in swapped order, so constructors with more parameters sort
                // first. Example: 3 parameters against 1 compares 1 with 3, and the negative
                // result puts the 3-parameter constructor first.
                Constructor constructor = (Constructor) obj2;
                Integer count = Integer.valueOf(constructor.getParameterTypes().length);
                Constructor constructor2 = (Constructor) obj;
                Integer count2 = Integer.valueOf(constructor2.getParameterTypes().length);
                if (count == count2) {
                    return 0;
                }
                if (count == null) {
                    return -1;
                }
                if (count2 == null) {
                    return 1;
                }
                return count.compareTo(count2);
            }
        }
    }
}
