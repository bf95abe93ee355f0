/*
 * Wraps the JCA for RSA. It generates 2048-bit key pairs as encoded byte arrays, rebuilds PKCS#8
 * private keys and X.509 public keys from those bytes, encrypts with a public key and decrypts
 * with a private key. It also signs and verifies a UTF-8 string with SHA256withRSA. Signing throws
 * checked exceptions, while verification turns every failure into false.
 */
package com.jalderix.connsvr.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class SHA256SignUtil {
	public static final String KEY_ALGORITHM = "RSA";

	public static final int KEY_SIZE = 2048;

	private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

	private static final String ENCODING = "UTF-8";

	public static byte[] decryptByPrivateKey(byte[] encryptedData, byte[] keyBytes)
			throws Exception {
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
		PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
		// With PKCS#1 v1.5 padding and a 2048-bit key, the ciphertext must be 256 bytes and the
		// recovered plaintext is at most 245 bytes.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, privateKey);
		return cipher.doFinal(encryptedData);
	}

	public static byte[] encryptByPublicKey(byte[] data, byte[] publicKeyBytes)
			throws Exception {
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
		PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
		// The transformation is only the key factory's algorithm name, so mode and padding are
		// whatever the provider defaults to for "RSA".
		Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return cipher.doFinal(data);
	}

	//生成公钥和私钥
	public static RsaKeys generateKeyBytes() throws NoSuchAlgorithmException {
		//为RSA算法创建一个KeyPairGenerator对象
		KeyPairGenerator kpg = KeyPairGenerator.getInstance(KEY_ALGORITHM);

		//初始化KeyPairGenerator对象,密钥长度
		kpg.initialize(KEY_SIZE);

		//生成密匙对
		KeyPair keyPair = kpg.generateKeyPair();

		//得到公钥
		Key publicKey = (RSAPublicKey) keyPair.getPublic();
		// Gives X.509 SubjectPublicKeyInfo bytes, the form that restorePublicKey and
		// encryptByPublicKey parse.
		byte[] publicKeyBytes = publicKey.getEncoded();

		//得到私钥
		Key privateKey = (RSAPrivateKey) keyPair.getPrivate();
		// Gives PKCS#8 bytes, the form that restorePrivateKey, decryptByPrivateKey and, after
		// Base64 encoding, SecretChapUtils parse.
		byte[] privateKeyBytes = privateKey.getEncoded();
		return new RsaKeys(publicKeyBytes, privateKeyBytes);
	}

	/**
	 * Holds the two encodings from generateKeyBytes; the getters return the stored arrays
	 * themselves, so a caller's changes to them show up here.
	 */
	public static class RsaKeys {
		byte[] publicKey;
		byte[] privateKey;
		
		public RsaKeys(byte[] publicKey, byte[] privateKey) {
			super();
			this.publicKey = publicKey;
			this.privateKey = privateKey;
		}

		public byte[] getPrivateKey() {
			return privateKey;
		}

		public byte[] getPublicKey() {
			return publicKey;
		}
	}

	/**
	 * Unlike decryptByPrivateKey, a malformed key comes back as an unchecked RuntimeException
	 * rather than a checked one.
	 */
	public static PrivateKey restorePrivateKey(byte[] keyBytes) {
		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory;
		try {
			keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
			PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
			return privateKey;
		} catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	public static PublicKey restorePublicKey(byte[] keyBytes) {
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory;
		try {
			keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
			PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
			return publicKey;
		} catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * RSA进行SHA_256签名
	 *
	 * @param data
	 * @param privateKey
	 * @return
	 * @throws java.security.NoSuchAlgorithmException
	 * @throws java.security.spec.InvalidKeySpecException
	 * @throws java.security.InvalidKeyException
	 * @throws java.security.SignatureException
	 * @throws UnsupportedEncodingException
	 */
	public static byte[] sign256(String data, PrivateKey privateKey)
			throws NoSuchAlgorithmException, InvalidKeySpecException,
			InvalidKeyException, SignatureException, UnsupportedEncodingException {

		Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
		signature.initSign(privateKey);
		// The text is signed as UTF-8 bytes, so the verifier must encode exactly the same text the
		// same way; a 2048-bit key gives a 256-byte signature.
		signature.update(data.getBytes(ENCODING));	
		return signature.sign();
	}

	/**
	 * RSA进行SHA_256签名验证
	 *
	 * @param data
	 * @param signData
	 */
	public static boolean verify256(String data, byte[] signData, PublicKey publicKey) {

		try {
			// Null input yields false instead of an exception.
			if (data == null || signData == null || publicKey == null) {
				return false;
			}
			Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
			signature.initVerify(publicKey);		
			signature.update(data.getBytes(ENCODING));
			return signature.verify(signData);
		} catch (Exception e) {			
		}
		// Reached after any exception, such as a malformed signature or an unusable key, so false
		// does not tell a wrong signature apart from a setup failure.
		return false;
	}
}
