package androidx.lifecycle;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx's ViewModelProvider: get(Class) gives the fragment's one instance of a
 * view-model class, made with its no-argument constructor on first use.
 */
public class ViewModelProvider {
    /**
     * Models stay until the fragment is garbage-collected, while androidx clears them when the
     * owner is destroyed.
     */
    private static final WeakHashMap<Fragment, HashMap<Class<?>, Object>> viewModels = new WeakHashMap<>();
    private final Fragment owner;

    public ViewModelProvider(Fragment owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> modelClass) {
        return modelClass.cast(viewModels.computeIfAbsent(this.owner, key -> new HashMap<>()).computeIfAbsent(modelClass, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + key, e);
            }
        }));
    }
}
