/*
 * Parcelable base storing the parent view's saved state; subclasses supply writeToParcel and a
 * CREATOR.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The base of a view's saved state: the state of the view's superclass, which a subclass writes
 * first and reads back first.
 */
public abstract class ParcelableState implements Parcelable {
    public final Parcelable superState;

    protected ParcelableState(Parcelable superState) {
        this.superState = superState;
    }

    protected ParcelableState(Parcel src, ClassLoader loader) {
        this.superState = src.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel's contents hold no file descriptors.
        return 0;
    }
}
