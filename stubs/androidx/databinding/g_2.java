package androidx.databinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the data-binding library's observer registry. */
public class g_2 {
    public final List<e_2> observers = new CopyOnWriteArrayList<>();

    public void a(e_2 observer) {
        observers.add(observer);
    }
}
