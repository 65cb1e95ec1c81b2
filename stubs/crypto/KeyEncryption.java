package crypto;

/** Stand-in for the security library's key encryption scheme. */
public enum KeyEncryption {
    AES256_SIV
}
