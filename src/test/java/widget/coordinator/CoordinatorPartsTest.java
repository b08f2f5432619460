/*
 * Exercises this package's coordinator layout helper classes directly, without inflating a layout.
 * Two behaviors support the tests. RecordingBehavior is built by name from layout attributes and
 * remembers the params it was attached to. DependentBehavior depends on the view with id 1 and
 * counts change and removal callbacks. The tests cover hierarchy and pre-draw forwarding to a
 * CoordinatorLayout, a parcel round trip of CoordinatorSavedState, attribute parsing in
 * LayoutParams, and the orders ViewComparator gives for kinds 0 to 5.
 */
package widget.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The coordinator layout parts: hierarchy forwarding, saved state, layout params, pre-draw, order. */
@RunWith(RobolectricTestRunner.class)
public class CoordinatorPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A behavior that records what it is told. */
    public static final class RecordingBehavior extends Behavior {
        final AttributeSet attrs;
        /**
         * Set by onAttachedToLayoutParams; the test compares it with the params object that
         * created the behavior.
         */
        LayoutParams attachedTo;

        public RecordingBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.attrs = attrs;
        }

        @Override
        public void onAttachedToLayoutParams(LayoutParams params) {
            attachedTo = params;
        }
    }

    /** A coordinator behavior that counts its dependency callbacks. */
    public static final class DependentBehavior extends CoordinatorLayout.Behavior<View> {
        /**
         * Incremented by onDependentViewChanged, which returns false to report that the child's
         * own size and position were left unchanged.
         */
        int changed;
        /**
         * Incremented by onDependentViewRemoved each time a dependency leaves the layout.
         */
        int removed;

        /**
         * Only the view with id 1, the dependency in the test, counts as a dependency.
         */
        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency.getId() == 1;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            changed++;
            return false;
        }

        @Override
        public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
            removed++;
        }
    }

    /**
     * Both views are measured and laid out first so they have positions to compare. The first
     * onPreDraw only sets the baseline count. Moving the dependency down 5 pixels then makes the
     * next onPreDraw return true and call onDependentViewChanged exactly once more. Removing the
     * dependency through CoordinatorHierarchyListener reaches the behavior. Both listener calls
     * are also forwarded, in order, to the layout's own hierarchy listener.
     */
    @Test
    public void hierarchyEventsReachTheLayoutsListenerAndItsDependents() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        View dependency = new View(context);
        dependency.setId(1);
        View dependent = new View(context);
        DependentBehavior behavior = new DependentBehavior();
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(10, 10);
        params.setBehavior(behavior);
        layout.addView(dependency, new CoordinatorLayout.LayoutParams(10, 10));
        layout.addView(dependent, params);
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);
        List<String> events = new ArrayList<>();
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                events.add("added");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                events.add("removed");
            }
        });

        CoordinatorHierarchyListener listener = new CoordinatorHierarchyListener(layout);
        listener.onChildViewAdded(layout, dependent);
        new PreDrawListener(layout).onPreDraw();
        int before = behavior.changed;
        dependency.offsetTopAndBottom(5);
        assertTrue(new PreDrawListener(layout).onPreDraw());
        assertEquals(before + 1, behavior.changed);
        listener.onChildViewRemoved(layout, dependency);
        assertEquals(1, behavior.removed);
        assertEquals(Arrays.asList("added", "removed"), events);
    }

    /**
     * One child state is stored under key 4. The parcel is rewound to position 0 so reading starts
     * at the beginning. The creator is cast to ClassLoaderCreator so the nested state is rebuilt
     * with the test's class loader, and both the key and the nested type must survive.
     */
    @Test
    public void savedChildStatesSurviveAParcel() {
        CoordinatorSavedState state = new CoordinatorSavedState(View.BaseSavedState.EMPTY_STATE);
        state.childStates = new SparseArray<>();
        state.childStates.put(4, new CoordinatorSavedState(View.BaseSavedState.EMPTY_STATE));
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CoordinatorSavedState restored = ((Parcelable.ClassLoaderCreator<CoordinatorSavedState>) CoordinatorSavedState.CREATOR).createFromParcel(parcel, getClass().getClassLoader());
        assertEquals(1, restored.childStates.size());
        assertEquals(4, restored.childStates.keyAt(0));
        assertTrue(restored.childStates.valueAt(0) instanceof CoordinatorSavedState);
    }

    /**
     * layout_gravity "bottom" parses to 80, the value of Gravity.BOTTOM, and layout_keyline parses
     * to 3. The behavior is created from its binary name, with $ for the nested class, through its
     * only constructor, (Context, AttributeSet), and it is attached to the same params object. A
     * name starting with a dot is resolved against the app's package, so an unknown one fails with
     * a message naming com.zenvevex.converter.NoSuchBehavior.
     */
    @Test
    public void layoutParamsReadTheAttributesAndMakeTheNamedBehavior() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "20px")
                .addAttribute(android.R.attr.layout_gravity, "bottom")
                .addAttribute(androidx.coordinatorlayout.R.attr.layout_keyline, "3")
                .addAttribute(androidx.coordinatorlayout.R.attr.layout_behavior, "widget.coordinator.CoordinatorPartsTest$RecordingBehavior")
                .build();
        LayoutParams params = new LayoutParams(context, attrs);
        assertEquals(80, params.gravity);
        assertEquals(3, params.keyline);
        assertTrue(params.behaviorResolved);
        assertSame(params, ((RecordingBehavior) params.behavior).attachedTo);

        AttributeSet bad = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "20px")
                .addAttribute(androidx.coordinatorlayout.R.attr.layout_behavior, ".NoSuchBehavior").build();
        RuntimeException error = assertThrows(RuntimeException.class, () -> new LayoutParams(context, bad));
        assertEquals("Could not inflate Behavior subclass com.zenvevex.converter.NoSuchBehavior", error.getMessage());
    }

    /**
     * Kinds 0 and 3 both put high, which has the larger z and the smaller top, before low. Kind 1
     * puts the immediate task first. near comes before fast: both have velocity 9, and near's
     * distanceToItem is -1. fast comes before withView, whose velocity is 0, and the task with no
     * view lands fifth. Kind 2 orders PageInfo by position, 0 before 2. Kind 4 orders strings
     * naturally, and kind 5 puts the one-parameter StringBuilder constructor before the
     * no-argument one.
     */
    @Test
    public void eachComparatorKindHasItsOrder() throws Exception {
        View low = new View(context);
        View high = new View(context);
        high.setZ(3);
        low.layout(0, 20, 10, 30);
        high.layout(0, 5, 10, 15);
        assertTrue(new ViewComparator(0).compare(high, low) < 0);
        assertTrue(new ViewComparator(3).compare(high, low) < 0);
        assertTrue(new ViewComparator(3).compare(low, high) > 0);

        PrefetchTask withView = new PrefetchTask();
        withView.view = new androidx.recyclerview.widget.RecyclerView(context);
        PrefetchTask immediate = new PrefetchTask();
        immediate.view = withView.view;
        immediate.immediate = true;
        PrefetchTask fast = new PrefetchTask();
        fast.view = withView.view;
        fast.viewVelocity = 9;
        PrefetchTask near = new PrefetchTask();
        near.view = withView.view;
        near.viewVelocity = 9;
        near.distanceToItem = -1;
        List<PrefetchTask> tasks = new ArrayList<>(Arrays.asList(new PrefetchTask(), withView, fast, near, immediate));
        tasks.sort(new ViewComparator(1));
        assertEquals(Arrays.asList(immediate, near, fast, withView), tasks.subList(0, 4));

        PageInfo first = new PageInfo();
        PageInfo second = new PageInfo();
        second.position = 2;
        assertTrue(new ViewComparator(2).compare(first, second) < 0);
        assertTrue(new ViewComparator(4).compare("a", "b") < 0);
        Constructor<?> one = StringBuilder.class.getConstructor(String.class);
        Constructor<?> none = StringBuilder.class.getConstructor();
        assertTrue(new ViewComparator(5).compare(one, none) < 0);
    }
}
