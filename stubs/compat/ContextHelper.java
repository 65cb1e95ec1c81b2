package compat;

import android.content.Context;

/** Stand-in for the support library's context helpers. */
public final class ContextHelper {
    public static final class ColorLookup {
        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
