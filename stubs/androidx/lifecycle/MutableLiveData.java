package androidx.lifecycle;

import java.util.ArrayList;

/**
 * Stand-in for androidx's MutableLiveData: it holds a value, and observe(owner, observer) hands the
 * observer that value at once and each value set after it.
 */
public class MutableLiveData<T> {
    private final ArrayList<Observer<T>> observers = new ArrayList<>();
    private T value;

    public void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : this.observers) {
            observer.onChanged(value);
        }
    }

    /**
     * The owner is ignored, so observers stay active for good, unlike androidx.
     */
    public void observe(Object owner, Observer<T> observer) {
        this.observers.add(observer);
        if (this.value != null) {
            observer.onChanged(this.value);
        }
    }
}
