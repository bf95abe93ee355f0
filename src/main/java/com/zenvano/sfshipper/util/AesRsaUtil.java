/*
 * Provides the pieces of hybrid encryption: random 16-character AES keys, AES encryption of text
 * into Base64, and RSA public-key encryption of bytes of any length, split into blocks. The
 * methods share no state, and a caller can combine them, for example by AES-encrypting content
 * with a key from getKey and RSA-encrypting that key.
 */
package com.zenvano.sfshipper.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesRsaUtil {
    /**
     * Plaintext bytes per RSA block; with PKCS#1 padding a block holds at most the modulus length
     * minus 11 bytes, so 117 needs a modulus of at least 128 bytes.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * AES 加密
     */
    public static String encrypt(String content, String secretKey) throws Exception {
        Cipher aesCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's bytes are used directly, so secretKey must encode to 16, 24 or 32 bytes; a
        // 16-character ASCII string from getKey gives AES-128.
        SecretKeySpec keySpec = new SecretKeySpec(secretKey.getBytes(), "AES");
        aesCipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] encryptData = aesCipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // Base64.DEFAULT breaks long output into lines with newlines, which the receiver must
        // accept.
        return Base64.encodeToString(encryptData, Base64.DEFAULT);
    }

    /**
     * 分段加密/解密
     */
    private static byte[] encryptAndDecryptOfSubsection(byte[] dataBytes, Cipher cache, int maxBlock) throws Exception {
        int inputLength = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache1;
        int i = 0;
        // Each chunk gets its own doFinal and the outputs are concatenated; for example, 300 input
        // bytes with maxBlock 117 become chunks of 117, 117 and 66 at offsets 0, 117 and 234.
        // Empty input returns an empty array.
        while (inputLength - offSet > 0) {
            if (inputLength - offSet > maxBlock) {
                cache1 = cache.doFinal(dataBytes, offSet, maxBlock);
            } else {
                cache1 = cache.doFinal(dataBytes, offSet, inputLength - offSet);
            }
            out.write(cache1, 0, cache1.length);
            i++;
            offSet = i * maxBlock;
        }
        byte[] data = out.toByteArray();
        out.close();
        return data;
    }

    /**
     * RSA加密：分段
     */
    public static byte[] encryptByPublicKey(byte[] data, String publicKey) throws Exception {
        // publicKey is the Base64 of an X.509 SubjectPublicKeyInfo encoding; the result is raw
        // ciphertext bytes, not Base64.
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicK = keyFactory.generatePublic(x509EncodedKeySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        return encryptAndDecryptOfSubsection(data, cipher, MAX_ENCRYPT_BLOCK);
    }

    //获取密钥
    public static String getKey() {
        StringBuilder str = new StringBuilder();
        Random random = new SecureRandom();
        // Each of the 16 characters first picks digit, uppercase or lowercase with equal chance
        // and then a value within that group; 65 and 97 are the ASCII codes of 'A' and 'a'.
        for (int i = 0; i < 16; i++) {
            int num = random.nextInt(3); // 0-2
            switch (num){
                case 0:
                    str.append(random.nextInt(10));
                    break;
                case 1:
                    str.append((char) (65 + random.nextInt(26)));
                    break;
                case 2:
                    str.append((char) (97 + random.nextInt(26)));
                    break;
            }
        }
        return str.toString();
    }
}
