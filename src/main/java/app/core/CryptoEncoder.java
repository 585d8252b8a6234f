package app.core;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts the bodies exchanged with the servers: AES-128 (ECB) over the UTF-8 text,
 * zero-padded to whole blocks, as Base64 text. The key is the key string's UTF-8 bytes, cut or
 * zero-padded to 16. decrypt returns the text with its padding (NUL characters, which trim()
 * removes).
 */
public final class CryptoEncoder {
    private static final int BLOCK = 16;

    private CryptoEncoder() {
    }

    public static String encrypt(String plain, String key) {
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        int length = (data.length + BLOCK - 1) / BLOCK * BLOCK;
        byte[] padded = Arrays.copyOf(data, length == 0 ? BLOCK : length);
        return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, padded, key));
    }

    /**
     * Throws IllegalArgumentException when the text is not Base64 or not whole blocks.
     */
    public static String decrypt(String encrypted, String key) {
        byte[] data = Base64.getDecoder().decode(encrypted.trim());
        return new String(run(Cipher.DECRYPT_MODE, data, key), StandardCharsets.UTF_8);
    }

    private static byte[] run(int mode, byte[] data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), BLOCK);
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt") + ": " + e.getMessage(), e);
        }
    }
}
