/*
 * Decrypts a hex string with AES, using the fixed bytes in key. The input is read two characters
 * per byte, so an odd-length string loses its last character, and a non-hex pair throws
 * NumberFormatException. Cipher exceptions are printed rather than thrown. A padding or block-size
 * failure in doFinal leaves the result as the empty array, so the method returns an empty string.
 */
package app.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static final byte[] key = "REPLACE_WITH_KEY".getBytes();


    public static String decrypt(String value) {
        byte[] byteArray = new byte[value.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            // Example: "0aff" gives {10, -1}. Each pair is parsed base 16, and byteValue keeps the
            // low eight bits, so 255 becomes -1.
            byteArray[i] = Integer.valueOf(value.substring(2 * i, 2 * i + 2), 16).byteValue();
        }

        SecretKeySpec skey = new SecretKeySpec(key, "AES");
        Cipher c = null;
        byte[] decrypted = new byte[0];
        try {
            c = Cipher.getInstance("AES");
            try {
                c.init(Cipher.DECRYPT_MODE, skey);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            try {
                decrypted = c.doFinal(byteArray);
            } catch (BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            // new String decodes with the platform default charset.
            return new String(decrypted);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
        try {
            c.init(Cipher.DECRYPT_MODE, skey);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        try {
            decrypted = c.doFinal(byteArray);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return new String(decrypted);
    }
}
