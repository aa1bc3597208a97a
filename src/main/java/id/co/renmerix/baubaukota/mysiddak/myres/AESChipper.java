/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding, packing the ciphertext and
 * a random IV into one URL-friendly token. Both public methods derive the key the same way: every
 * other character, padded with '0' or cut to 16 characters. A token therefore only decrypts with
 * the same key string. The token is the standard Base64 of the ciphertext, a colon, and the
 * standard Base64 of the IV, all Base64-encoded again with '-' and '_' for '+' and '/' and no '='
 * padding. Any exception is printed and yields an empty string.
 */
package id.co.renmerix.baubaukota.mysiddak.myres;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class AESChipper
{
    /**
     * Key length in characters; ISO-8859-1 turns each character into one byte, so 16 characters
     * give a 16-byte AES-128 key.
     */
    private static final int CIPHER_KEY_LEN = 16;
    private static final String CIPHER_NAME = "AES/CBC/PKCS5PADDING";

    /**
     * Encodes the string's bytes in the platform default charset to single-line Base64, then swaps
     * '+' and '/' for '-' and '_' and drops '=', so "ab+/cw==" becomes "ab-_cw".
     */
    private static String safe_b64encode( String str )
    {
        byte[] v = Base64.encode(str.getBytes(), Base64.NO_WRAP);
        String s = StringUtils.replaceEach(new String(v), new String[]{"+","/","="}, new String[]{"-","_",""});
        return s;
    }

    /**
     * Reverses safe_b64encode: restores '+' and '/' and re-adds '=' up to a multiple of four, e.g.
     * length 6 gives mod4 2 and appends "==", then decodes to a default-charset string.
     */
    private static String safe_b64decode( String str )
    {
        String s = StringUtils.replaceEach(str, new String[]{"-","_"}, new String[]{"+","/"});
        int mod4 = s.length() % 4;
        if ( mod4 > 0 ) s += "====".substring(mod4);
        byte[] v = Base64.decode(s.getBytes(), Base64.DEFAULT);
        return new String(v);
    }

    /**
     * Keeps the characters at even indexes 0, 2, 4 and so on, so "abcdef" becomes "ace"; an empty
     * key gives an empty string.
     */
    private static String safe_key( String key )
    {
        int i, len = key.length();
        String k = "";
        for (i = 0; i < len; i+=2) {
            String c = key.substring(i, i+1);
            k += c;
        }
        return k;
    }

    private static String safe_iv( String key )
    {
        int i, len = key.length();
        String k = "";
        for (i = 1; i < len; i+=2) {
            String c = key.substring(i, i+1);
            k += c;
        }
        return k;
    }

    /**
     * Returns the token described above, or an empty string if any step throws; a fresh random IV
     * per call means the same data encrypts to a different token each time.
     */
    public static String encrypt( String key, String data )
    {
        String StrRet = "";
        try
        {
            String SafeKey = safe_key(key);
            // Normalizes to exactly 16 characters: "ace" gains thirteen '0' characters and
            // anything longer is cut after 16; decrypt repeats this so both sides build identical
            // key bytes.
            if (SafeKey.length() < CIPHER_KEY_LEN) {
                int numPad = CIPHER_KEY_LEN - SafeKey.length();

                for(int i = 0; i < numPad; i++) {
                    SafeKey += "0"; //pad key with zeros
                }
            } else if (SafeKey.length() > CIPHER_KEY_LEN) {
                SafeKey = SafeKey.substring(0, CIPHER_KEY_LEN); //truncate key
            }
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            // The AES block size is 16, so this draws a 16-byte IV.
            final byte[] iv = new byte[cipher.getBlockSize()];
            new SecureRandom().nextBytes(iv);
            final IvParameterSpec ivspec = new IvParameterSpec(iv);
            Key skeySpec = new SecretKeySpec(SafeKey.getBytes(StandardCharsets.ISO_8859_1), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);
            byte[] encrypted = cipher.doFinal(data.getBytes());
            // Base64.DEFAULT can insert line breaks, including a trailing one; they travel inside
            // the outer encoding and reach the same decoder in decrypt.
            String encenc  = Base64.encodeToString(encrypted, Base64.DEFAULT);
            String encc = Base64.encodeToString(iv, Base64.DEFAULT);
            // Neither Base64 alphabet contains ':', so decrypt's split finds exactly this
            // separator.
            String enc = encenc + ":" + encc;
            String b64str = safe_b64encode(enc);
            StrRet = b64str.trim();
        } catch (Exception e)  {
            e.printStackTrace();
        }

        return StrRet;
    }

    /**
     * Inverts encrypt for the same key string; a token without ':' (b64arr[1] missing), bad
     * Base64, or a wrong key that usually fails the padding check all end in an empty string.
     */
    public static String decrypt  ( String key, String data )
    {
        String StrRet = "";
        try {
            String SafeKey = safe_key(key);
            if (SafeKey.length() < CIPHER_KEY_LEN) {
                int numPad = CIPHER_KEY_LEN - SafeKey.length();

                for(int i = 0; i < numPad; i++) {
                    SafeKey += "0"; //pad key with zeros
                }
            } else if (SafeKey.length() > CIPHER_KEY_LEN) {
                SafeKey = SafeKey.substring(0, CIPHER_KEY_LEN); //truncate key
            }
            String b64str = safe_b64decode(data);
            String[] b64arr = b64str.split(":");
            // The part after the colon is the IV that encrypt appended.
            final byte[] iv = Base64.decode(b64arr[1], Base64.DEFAULT);
            final IvParameterSpec ivspec = new IvParameterSpec(iv);
            Key skeySpec = new SecretKeySpec(SafeKey.getBytes(StandardCharsets.ISO_8859_1), "AES");
            Cipher cipher = Cipher.getInstance(CIPHER_NAME);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivspec);
            final byte[] decrypted = cipher.doFinal(Base64.decode(b64arr[0], Base64.DEFAULT));

            StrRet = new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StrRet;
    }
}
