/*
 * Carries per-child saved view states through a Parcel, keyed by int in a SparseArray, on top of
 * the superclass's saved state. writeToParcel and the Parcel constructor must keep the same order:
 * count, then key array, then state array. CREATOR forwards the class loader when one is given, so
 * child states of app classes can be unparcelled.
 */
package widget.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class CoordinatorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new Parcelable.ClassLoaderCreator<CoordinatorSavedState>() {
        @Override
        public CoordinatorSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new CoordinatorSavedState(parcel, classLoader);
        }

        @Override
        public CoordinatorSavedState createFromParcel(Parcel parcel) {
            return new CoordinatorSavedState(parcel, null);
        }

        @Override
        public CoordinatorSavedState[] newArray(int size) {
            return new CoordinatorSavedState[size];
        }
    };
    public SparseArray childStates;

    public CoordinatorSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.childStates;
        // A null childStates is written as zero entries, so reading it back gives an empty
        // SparseArray that is not null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = this.childStates.keyAt(index);
            states[index] = (Parcelable) this.childStates.valueAt(index);
        }
        // Keys and states are written as two parallel arrays, and entry i of one belongs with
        // entry i of the other.
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(states, flags);
    }

    public CoordinatorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int size = parcel.readInt();
        int[] keys = new int[size];
        // readIntArray needs an array of exactly the written length, which is why size is read
        // first.
        parcel.readIntArray(keys);
        Parcelable[] states = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(size);
        for (int index = 0; index < size; index++) {
            this.childStates.append(keys[index], states[index]);
        }
    }
}
