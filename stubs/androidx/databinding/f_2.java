package androidx.databinding;

/** Stand-in for the data-binding library's observable boolean: a new value notifies each observer in h. */
public class f_2 {
    public g_2 h;
    public boolean i;

    public void a(boolean value) {
        if (value == i) {
            return;
        }
        i = value;
        g_2 registry;
        synchronized (this) {
            registry = h;
        }
        if (registry != null) {
            for (e_2 observer : registry.observers) {
                observer.a();
            }
        }
    }
}
