package androidx.databinding;

/** Stand-in for the data-binding library's change observer: told when an observed value changes. */
public interface e_2 {
    void a();
}
