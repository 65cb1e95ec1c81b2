package androidx.fragment.app;

/** Stand-in for the ads SDK's full-screen ad callback: f() when the ad closes, h() when it cannot be shown. */
public abstract class s_2 {
    public void f() {
    }

    public void h() {
    }
}
