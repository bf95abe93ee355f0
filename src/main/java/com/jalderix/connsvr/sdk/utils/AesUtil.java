/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. The two-argument
 * methods pass the IV decoded once in the static block to the three-argument methods. Those
 * methods copy only the first block-size bytes of the given IV, build the key from the raw secret
 * bytes and run a single doFinal. Each checked cryptographic exception is rethrown as a
 * RuntimeException that keeps the original as its cause.
 */
package com.jalderix.connsvr.sdk.utils;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

	private static final String ALGORITHM = "AES";

	/**
	 * Filled in the static block below; the three-argument methods read only its first block-size
	 * bytes.
	 */
	private static final byte[] PARAM_IV;

	private static final String ALGORITHM_MODE = "AES/CBC/PKCS5Padding";

	static {
		PARAM_IV = Base64.decode("IBbXdN4q0Y/hula9JAAuMDhBW2sQuWx+cO+x2C9ef1U=", Base64.DEFAULT);
	}

	public static byte[] decrypt(byte[] data, byte[] secret) {
		return decrypt(data, secret, PARAM_IV);
	}

	public static byte[] encrypt(byte[] data, byte[] secret) {
		return encrypt(data, secret, PARAM_IV);
	}

	public static byte[] decrypt(byte[] data, byte[] secret, byte[] paramIv) {
		// The key length selects the AES variant; a secret that is not 16, 24 or 32 bytes fails at
		// cipher.init.
		final SecretKeySpec sks = new SecretKeySpec(secret, ALGORITHM);

		Cipher cipher;
		try {
			cipher = Cipher.getInstance(ALGORITHM_MODE);

			// The AES block size is 16, so only paramIv[0..15] is used; a shorter paramIv makes
			// arraycopy throw an IndexOutOfBoundsException, which the catch below does not cover.
			int ivLength = cipher.getBlockSize();

			byte[] iv = new byte[ivLength];

			System.arraycopy(paramIv, 0, iv, 0, ivLength);

			IvParameterSpec paramSpec = new IvParameterSpec(iv);

			cipher.init(Cipher.DECRYPT_MODE, sks, paramSpec);

			// Data whose length is not a multiple of 16, or whose padding does not check out after
			// decryption, ends in IllegalBlockSizeException or BadPaddingException, which is
			// rethrown below.
			return cipher.doFinal(data);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException |
				InvalidKeyException | InvalidAlgorithmParameterException |
				IllegalBlockSizeException | BadPaddingException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public static byte[] encrypt(byte[] data, byte[] secret, byte[] paramIv) {

		Cipher cipher;
		try {
			cipher = Cipher.getInstance(ALGORITHM_MODE);
			int ivLength = cipher.getBlockSize();
			byte[] iv = new byte[ivLength];
			System.arraycopy(paramIv, 0, iv, 0, ivLength);
			IvParameterSpec paramSpec = new IvParameterSpec(iv);
			final SecretKeySpec sks = new SecretKeySpec(secret, ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, sks, paramSpec);

			// Output is the input rounded up to the next multiple of 16 with at least one padding
			// byte: 20 bytes in gives 32 out, and 16 bytes in also gives 32.
			return cipher.doFinal(data);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException |
				InvalidAlgorithmParameterException | IllegalBlockSizeException |
				BadPaddingException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

}
