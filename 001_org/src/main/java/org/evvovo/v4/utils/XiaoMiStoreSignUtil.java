/*
 * Helpers for signing and key handling: a nonce made of a random long and the epoch minute, RSA
 * with PKCS#1 padding applied block by block, loading a private key from a PKCS12 store and a
 * public key from an X.509 certificate, and a lowercase hex HmacSHA256 digest. Encrypting uses
 * input blocks of 245 bytes and decrypting uses blocks of 256 bytes, matching a 2048-bit key.
 */
package org.evvovo.v4.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class XiaoMiStoreSignUtil {

    private static final int KEY_SIZE = 2048;
    /**
     * 公钥加密（或私钥解密）时，输入的最长的字节数,不能超过  GROUP_SIZE - 11
     */
    private static final int ENCRYPT_GROUP_SIZE = 245;
    /**
     * 密钥长度是 2048，那么公钥解密（或私钥加密） 时输出的最大长度是 256
     */
    private static final int GROUP_SIZE = 256;


    public static String generateNonce() {
        // Example: a random long of 42 at millisecond 120000 gives "42:2". The part after the
        // colon changes once per minute.
        return (new SecureRandom().nextLong() + ":" + (int) (System.currentTimeMillis() / 60000));
    }

    /**
     * 用私钥加密
     *
     * @param info       加密内容
     * @param privateKey 私钥
     * @return 加密后的byte 数组
     * @throws Exception
     */
    public static byte[] encryptByPrivateKey(byte[] info, PrivateKey privateKey) throws Exception {

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);

        // Each 245-byte input block becomes a 256-byte output block. Example: 500 bytes are split
        // into 245 + 245 + 10 and yield 768 bytes.
        return codeImpl(info, cipher, ENCRYPT_GROUP_SIZE);
    }

    /**
     * 用公钥 解密
     *
     * @param encryptedData 加密内容
     * @param publicKey     公钥
     * @return 解密后的 byte 数组
     * @throws Exception
     */
    public static byte[] decryptByPublicKey(byte[] encryptedData, PublicKey publicKey) throws Exception {

        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        // The input length must be a multiple of 256. Each 256-byte block is decrypted on its own
        // and the plaintexts are joined.
        return codeImpl(encryptedData, cipher, GROUP_SIZE);
    }


    private static byte[] codeImpl(byte[] info, Cipher cipher, int groupSize) throws Exception {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int inputLen = info.length;
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密（解密）
        while (inputLen - offSet > 0) {

            int len = inputLen - offSet;

            // The last block may be shorter. Example: with a group size of 245 and 500 bytes, the
            // offsets are 0, 245 and 490, the last length is 10, and the loop ends at offset 735.
            if (len > groupSize) {
                len = groupSize;
            }

            // doFinal resets the cipher after each block, so every block is handled as a separate
            // RSA operation.
            cache = cipher.doFinal(info, offSet, len);

            out.write(cache);

            i++;

            offSet = i * groupSize;
        }

        return out.toByteArray();
    }


    /**
     * 通过 PKCS 文件 得到 私钥对象
     *
     * @param inStream
     * @param password
     * @return
     * @throws Exception
     */
    public static PrivateKey getPrivateKeyByPKCS12(InputStream inStream, String password) throws Exception {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            // A null or blank password is passed as null to the store and to getKey.
            char[] passwords = (password == null || password.trim().equals("")) ? null : password.toCharArray();
            keyStore.load(inStream, passwords);
            String keyAlias = null;
            if (keyStore.aliases().hasMoreElements()) {
                // Only the first alias in the store is used. The stream is closed in finally even
                // when loading fails.
                keyAlias = (String) keyStore.aliases().nextElement();
            }

            PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyAlias, passwords);
            return privateKey;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 通过 PKCS 得到 私钥对象
     *
     * @param rsaKeyPath
     * @param password
     * @return
     */
    public static PrivateKey getPrivateKeyByPKCS12(String rsaKeyPath, String password) throws Exception {
        return getPrivateKeyByPKCS12(new FileInputStream(rsaKeyPath), password);
    }

    public static PublicKey getPublicKeyByX509Cer(String derPath) throws Exception {
        return getPublicKeyByX509Cer(new FileInputStream(derPath));
    }

    /**
     * 通过 X.509 得到 公钥
     *
     * @param inStream
     * @return
     * @throws Exception
     */
    private static PublicKey getPublicKeyByX509Cer(InputStream inStream) throws Exception {

        try {
            CertificateFactory certificatefactory = CertificateFactory.getInstance("X.509");
            X509Certificate x509Certificate = (X509Certificate) certificatefactory.generateCertificate(inStream);

            // The issuer name is printed to standard output in two formats before the key is
            // returned.
            System.out.println(x509Certificate.getIssuerDN().getName());
            System.out.println(x509Certificate.getIssuerX500Principal().getName());

            return x509Certificate.getPublicKey();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static String sha256Hmac(String content, String appSecret) {

        String str;

        try {

            Mac sha256HMAC = Mac.getInstance("HmacSHA256");
            // Both the key and the content are encoded with the platform default charset. On any
            // failure the result is "" and the error is printed.
            byte[] bytesKey = appSecret.getBytes();
            SecretKeySpec secretKey = new SecretKeySpec(bytesKey, "HmacSHA256");
            sha256HMAC.init(secretKey);
            byte[] sign = sha256HMAC.doFinal(content.getBytes());
            str = byteArrayToHexString(sign);
        } catch (Exception e) {
            str = "";
            System.out.println("Error HmacSHA256 ===========" + e.getMessage());
        }
        return str;
    }


    public static String byteArrayToHexString(byte[] bytes) {

        StringBuilder stringBuilder = new StringBuilder();

        if (bytes != null) {

            int length = bytes.length;

            for (int i = 0; i < length; i++) {

                // Masking with 0xFF turns a negative byte into 0 to 255. Example: byte -1 gives
                // "ff" and byte 10 gives "a", which the padding below turns into "0a". A null
                // array gives "".
                String hex = Integer.toHexString(0xFF & bytes[i]);

                if (hex.length() == 1) {
                    stringBuilder.append('0');

                }

                stringBuilder.append(hex);
            }
        }

        return stringBuilder.toString().toLowerCase();
    }

}
