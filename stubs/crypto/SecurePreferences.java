/*
 * create ignores both schemes and the key alias and always opens one fixed file, while the library
 * takes a file name and encrypts keys and values with them.
 */
package crypto;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Stand-in for the security library's encrypted preferences: without the device keystore it hands
 * on to the platform's SharedPreferences unencrypted.
 */
public final class SecurePreferences {
    public final SharedPreferences preferences;

    public SecurePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Opens the app's one preferences file. */
    public static SecurePreferences create(Context context, KeyEncryption keyEncryption, ValueEncryption valueEncryption,
                                           String masterKeyAlias) throws GeneralSecurityException, IOException {
        return new SecurePreferences(context.getSharedPreferences("pixelpals_prefs", Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
