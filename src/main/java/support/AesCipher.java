package support;

import android.util.Base64;

import com.facebook.appevents.b.FacebookReferralDecryptionUtils;

import org.cocos2dx.cpp.R;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger2;

/**
 * AES for platform.getStringForAES, keyed by the app's aes_key string (hex, 16 bytes); the result
 * is Base64 text.
 */
public final class AesCipher {
    private final SecretKeySpec key;

    /**
     * Reads the key once per instance, so Logger2.appContext must be set before construction.
     */
    public AesCipher() {
        key = new SecretKeySpec(FacebookReferralDecryptionUtils.hexStringToByteArray(
                Logger2.appContext.getString(R.string.aes_key)), "AES");
    }

    public String encrypt(byte[] data) throws Exception {
        // PKCS5 padding rounds the output up to whole 16-byte blocks, so 20 bytes of data give 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // NO_WRAP keeps the Base64 text on one line with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
