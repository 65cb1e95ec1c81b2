package crypto;

/** Stand-in for the security library's value encryption scheme. */
public enum ValueEncryption {
    AES256_GCM
}
