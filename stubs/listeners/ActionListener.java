package listeners;

/** Stand-in for the ads SDK's action listener. */
public interface ActionListener {
    void t();
}
