package androidx.activity.result;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Two roles under one name. Made from an Intent, it is a deep-link request: the URI that the
 * navigation graph's deep links are matched against. Made from a Fragment, f(Class) gives that
 * fragment's one instance of a view-model class.
 */
public final class c_2 {
    private static final WeakHashMap<Fragment, HashMap<Class<?>, Object>> viewModels = new WeakHashMap<>();
    public final Uri uri;
    public final Fragment owner;

    public c_2(Intent intent) {
        this.uri = intent.getData();
        this.owner = null;
    }

    public c_2(Fragment owner) {
        this.uri = null;
        this.owner = owner;
    }

    public final Object f(Class<?> type) {
        return viewModels.computeIfAbsent(this.owner, key -> new HashMap<>()).computeIfAbsent(type, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + key, e);
            }
        });
    }
}
