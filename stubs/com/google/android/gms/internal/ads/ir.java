package com.google.android.gms.internal.ads;

import android.content.Context;

import crypto.KeyEncryption;
import crypto.SecurePreferences;
import crypto.ValueEncryption;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Stand-in for the security library's factory of encrypted preferences: opens the app's one preferences file. */
public final class ir {
    public static SecurePreferences f(Context context, KeyEncryption keyEncryption, ValueEncryption valueEncryption,
                                      String masterKeyAlias) throws GeneralSecurityException, IOException {
        return new SecurePreferences(context.getSharedPreferences("pixelpals_prefs", Context.MODE_PRIVATE));
    }
}
