/*
 * Parcelable creator that rebuilds SavedState objects when the framework restores a view's state.
 */
package app.nav;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds saved state from a Parcel. Kind 10, the only one this app makes, gives SavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final SavedState createFromParcel(Parcel in, ClassLoader loader) {
        // Both forms build through the same SavedState constructor and differ only in the class
        // loader they hand it.
        return new SavedState(in, loader);
    }

    @Override
    public final SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
    }

    @Override
    public final SavedState[] newArray(int size) {
        // Parcel uses this to make typed arrays; every slot starts null.
        return new SavedState[size];
    }
}
