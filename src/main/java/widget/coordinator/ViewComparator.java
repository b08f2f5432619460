package widget.coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.Comparator;


/**
 * A single Comparator class whose kind picks the ordering.
 */
public final class ViewComparator implements Comparator {
    public final int kind;

    public ViewComparator(int i) {
        this.kind = i;
    }

    public final int compareViews(View view, View view2) {
        switch (this.kind) {
            // Higher Z sorts first.
            case 0: {
                float m = ViewCompat.getZ(view);
                float m2 = ViewCompat.getZ(view2);
                if (m > m2) {
                    return -1;
                }
                return m < m2 ? 1 : 0;
            }
            default:
                // Top edges sort ascending.
                return view.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            // Entries with a non-null d come first, then true a, then larger b, then smaller c.
            case 1: {
                PrefetchTask rVar = (PrefetchTask) obj;
                PrefetchTask rVar2 = (PrefetchTask) obj2;
                RecyclerView recyclerView = rVar.d;
                if ((recyclerView == null) != (rVar2.d == null)) {
                    return recyclerView == null ? 1 : -1;
                }
                boolean z = rVar.a;
                if (z != rVar2.a) {
                    return z ? -1 : 1;
                }
                int i = rVar2.b - rVar.b;
                if (i != 0) {
                    return i;
                }
                int i2 = rVar.c - rVar2.c;
                if (i2 != 0) {
                    return i2;
                }
                return 0;
            }
            case 2: {
                PageInfo page = (PageInfo) obj;
                PageInfo page2 = (PageInfo) obj2;
                return page.b - page2.b;
            }
            case 3:
                // compareViews has no case 3, so kind 3 orders by top edge, not by Z.
                return compareViews((View) obj, (View) obj2);
            case 4:
                // Natural ordering. A null element throws.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default: {
                // The arguments are read swapped, so constructors with more parameters sort first.
                Constructor constructor = (Constructor) obj2;
                Integer valueOf = Integer.valueOf(constructor.getParameterTypes().length);
                Constructor constructor2 = (Constructor) obj;
                Integer valueOf2 = Integer.valueOf(constructor2.getParameterTypes().length);
                if (valueOf == valueOf2) {
                    return 0;
                }
                if (valueOf == null) {
                    return -1;
                }
                if (valueOf2 == null) {
                    return 1;
                }
                return valueOf.compareTo(valueOf2);
            }
        }
    }
}
