/*
 * A Parcelable saved state that carries one Bundle after its super state. The Parcel constructor
 * reads the bundle last, matching the order writeToParcel uses, so any new field must go in the
 * same position on both sides.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.state.ParcelableState;

public final class SavedState extends ParcelableState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(10);
    public Bundle bundle;

    public SavedState(Parcel src, ClassLoader loader) {
        super(src, loader);
        this.bundle = src.readBundle(loader);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
        out.writeBundle(this.bundle);
    }
}
