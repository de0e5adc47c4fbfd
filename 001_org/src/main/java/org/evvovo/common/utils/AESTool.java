/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5 padding, passing ciphertext as Base64. Key and
 * IV are taken as UTF-8 bytes, so the key must be 16, 24 or 32 bytes and the IV 16 bytes; any
 * failure yields null.
 */
package org.evvovo.common.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESTool
{
	public static final String KEY1 = "325e63b5fc317846";
	public static final String KEY2 = "9d758e0d2c74562a";

	/**
	 * 返回AES加密的结果
	 *
	 * @param encryptData 待加密文本
	 * @return 密文
	 */
	public static String encrypt(String key, String iv, String encryptData)
	{
		String base64txt = null;

		try
		{
			IvParameterSpec ivpsData = new IvParameterSpec(iv.getBytes("UTF-8"));
			SecretKeySpec skeyData = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipherData = Cipher.getInstance("AES/CBC/PKCS5PADDING");

			cipherData.init(Cipher.ENCRYPT_MODE, skeyData, ivpsData);
			// The plaintext is encoded with the platform default charset, not UTF-8, so decrypt
			// must run where that charset matches for the text to round-trip.
			byte[] btEmailCodeData = cipherData.doFinal(encryptData.getBytes());
			// Base64.DEFAULT wraps long output into lines and ends with a newline; the decode in
			// decrypt accepts that form.
			base64txt = new String(android.util.Base64.encode(btEmailCodeData, android.util.Base64.DEFAULT));
		}
		catch (Exception e)
		{
			if (Logger.DEBUG)
			{
				e.printStackTrace();
			}
		}

		return base64txt;
	}

	/**
	 * 返回AES解密结果
	 *
	 * @param decryptData 待解密文本
	 * @return 明文
	 */
	public static String decrypt(String key, String iv, String decryptData)
	{
		String plaintxt = null;

		try
		{
			IvParameterSpec ivpsData = new IvParameterSpec(iv.getBytes("UTF-8"));
			SecretKeySpec skeyData = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipherData = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipherData.init(Cipher.DECRYPT_MODE, skeyData, ivpsData);

			byte[] btData = cipherData.doFinal(android.util.Base64.decode(decryptData, android.util.Base64.DEFAULT));
			plaintxt = new String(btData);
		}
		catch (Exception e)
		{
			if (Logger.DEBUG)
			{
				e.printStackTrace();
			}
		}

		return plaintxt;
	}
}
