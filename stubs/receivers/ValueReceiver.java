package receivers;

/** Stand-in for the ads SDK's value receiver. */
public interface ValueReceiver {
    void c(Object value);
}
