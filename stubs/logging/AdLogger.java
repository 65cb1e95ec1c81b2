package logging;

import android.util.Log;

/** Stand-in for the ads SDK's logger: writes to the platform log. */
public final class AdLogger {
    public static void log(String message) {
        Log.i("Ads", message);
    }
}
