/*
 * Decrypts hex-encoded AES-GCM payloads into UTF-8 text. The key, nonce and ciphertext all arrive
 * as hex strings, and the ciphertext carries its 16-byte authentication tag at the end.
 * hexStringToByteArray converts each one to bytes before the cipher runs.
 */
package com.facebook.appevents.b;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FacebookReferralDecryptionUtils {

    private static final String ALGORITHM = "AES/GCM/NoPadding";
    private static final int GCM_TAG_LENGTH = 16; // 128 bits

    public static String decrypt(String encryptedData, String nonce, String key) throws Exception {
        try {
            // 将 key 转换为字节数组
            byte[] keyBytes = hexStringToByteArray(key);
            byte[] nonceBytes = hexStringToByteArray(nonce);
            byte[] cipherText = hexStringToByteArray(encryptedData);

            // 校验密钥长度
            if (keyBytes.length != 16 && keyBytes.length != 32) {
                throw new IllegalArgumentException("Invalid key length. Must be 16 bytes (AES-128) or 32 bytes (AES-256).");
            }

            // 初始化 Cipher 对象
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            GCMParameterSpec gcmSpec = new GCMParameterSpec(GCM_TAG_LENGTH * 8, nonceBytes); // 依据规范 GCMParameterSpec 的构造函数使用 int 类型参数
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec);

            // 解密
            byte[] originalData = cipher.doFinal(cipherText);
            return new String(originalData, StandardCharsets.UTF_8);

        } catch (Exception e) {
            String plainClassName = e.toString();
            throw new Exception("Decryption failed", e);
        }
    }

    /**
     * Each pair of hex digits becomes one byte, high digit first. For example, "1aFF" gives 0x1A
     * and 0xFF. The length must be even: an odd length makes charAt(i + 1) read past the end and
     * throw.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
