package widget.coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

/**
 * Saves the layout state together with one Parcelable per child, keyed by int.
 */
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
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        SparseArray sparseArray = this.childStates;
        // A null childStates is written as count 0, so restoring yields an empty SparseArray
        // rather than null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] iArr = new int[size];
        Parcelable[] parcelableArr = new Parcelable[size];
        for (int i2 = 0; i2 < size; i2++) {
            iArr[i2] = this.childStates.keyAt(i2);
            parcelableArr[i2] = (Parcelable) this.childStates.valueAt(i2);
        }
        // The order is count, keys, then values. The reading constructor uses the same order, so
        // both sides must change together.
        parcel.writeIntArray(iArr);
        parcel.writeParcelableArray(parcelableArr, i);
    }

    public CoordinatorSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        int[] iArr = new int[readInt];
        parcel.readIntArray(iArr);
        Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
        this.childStates = new SparseArray(readInt);
        for (int i = 0; i < readInt; i++) {
            // Keys were written in keyAt order, which is ascending, so each append adds at the
            // end.
            this.childStates.append(iArr[i], readParcelableArray[i]);
        }
    }
}
