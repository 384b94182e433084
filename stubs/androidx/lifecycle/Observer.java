package androidx.lifecycle;

/**
 * Stand-in for androidx's Observer: told each value that a MutableLiveData holds.
 */
public interface Observer<T> {
    void onChanged(T value);
}
