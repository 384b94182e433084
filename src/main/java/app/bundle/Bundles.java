/*
 * Builds a Bundle from key–value pairs, choosing the put method by each value's runtime type.
 */
package app.bundle;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import app.pair.ValuePair;

public final class Bundles {
    private Bundles() {
    }

    // Puts each pair's value under its key, by the value's kind
    public static Bundle bundleOf(ValuePair... pairs) {
        // The pair count is passed as a capacity hint.
        Bundle bundle = new Bundle(pairs.length);
        for (ValuePair pair : pairs) {
            // Keys must be Strings; any other key type fails this cast with ClassCastException.
            String key = (String) pair.first;
            Object value = pair.second;
            // A null value still stores its key, so containsKey reports it.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }
}
