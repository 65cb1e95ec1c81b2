package crypto;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Stand-in for the security library's master key store. The device keystore is not on these
 * machines, so the key is only its alias.
 */
public final class MasterKeyStore {
    public static final String DEFAULT_SPEC = "pixelpals_master_key";

    public static String getOrCreate(String spec) throws GeneralSecurityException, IOException {
        return spec;
    }
}
