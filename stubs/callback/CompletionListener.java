package callback;

/** Stand-in for the ads SDK's initialisation listener. */
public interface CompletionListener {
    void onComplete();
}
