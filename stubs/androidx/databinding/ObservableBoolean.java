/*
 * A callback added twice is kept twice and told twice here; the library's registry keeps it once.
 */
package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the data-binding library's observable boolean: a new value notifies each added callback. */
public class ObservableBoolean implements Observable {
    private final List<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();
    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value == this.value) {
            return;
        }
        this.value = value;
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, 0);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
