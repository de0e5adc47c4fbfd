package org.evvovo.v5.utils.source.tvbox

import android.util.Base64
import com.google.gson.JsonParser
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Helpers for the wrapped forms a TVBox-style source config can arrive in (LiveConfigUtil.findResult):
 * plain JSON, hex text, AES-CBC with key and IV carried in the text, or AES-ECB with the key given
 * after ";pk;" in the config URL.
 */
object AES {

    /** True when the text is a JSON object or array. */
    @JvmStatic
    fun isJson(text: String?): Boolean {
        // Null, empty or blank text gives false.
        if (text.isNullOrBlank()) return false
        return try {
            val element = JsonParser.parseString(text.trim())
            element.isJsonObject || element.isJsonArray
        } catch (e: Exception) {
            false
        }
    }

    /** The bytes of a hex string, two digits a byte ("2423" gives '$', '#'). */
    @JvmStatic
    fun toBytes(hex: String): ByteArray {
        val clean = hex.trim()
        // An odd length drops the last character. A non-hex pair throws NumberFormatException.
        val out = ByteArray(clean.length / 2)
        for (i in out.indices) {
            out[i] = clean.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        }
        return out
    }

    /** [text] followed by [pad] until it is [length] characters long; longer text is kept whole. */
    @JvmStatic
    fun rightPadding(text: String, pad: String, length: Int): String {
        // An empty pad would never lengthen the builder, so the loop below would not end.
        if (pad.isEmpty()) return text
        val sb = StringBuilder(text)
        while (sb.length < length) sb.append(pad)
        // A multi-character pad can overshoot and is cut back: ("ab", "xyz", 6) gives "abxyzx".
        return sb.substring(0, maxOf(length, text.length))
    }

    /** AES/CBC/PKCS5Padding decryption of hex cipher text with a text key and IV. */
    @JvmStatic
    fun CBC(hexCipher: String, key: String, iv: String): String {
        // Key bytes must number 16, 24 or 32 and IV bytes 16, or init throws.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"),
            IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
        )
        // A wrong key or IV usually fails here with a padding exception.
        return String(cipher.doFinal(toBytes(hexCipher)), Charsets.UTF_8)
    }

    /**
     * AES/ECB/PKCS5Padding decryption with [key] padded with "0" to 16 characters; the cipher text
     * is read as hex when it is all hex digits and as Base64 otherwise.
     */
    @JvmStatic
    fun ECB(data: String, key: String): String {
        val text = data.trim()
        val bytes = if (text.length % 2 == 0 && text.matches(Regex("[0-9a-fA-F]+"))) {
            toBytes(text)
        } else {
            Base64.decode(text, Base64.DEFAULT)
        }
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // Padding only lengthens: "abc" becomes "abc0000000000000". A key over 16 characters is
        // kept whole and must be 24 or 32 bytes.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(rightPadding(key, "0", 16).toByteArray(Charsets.UTF_8), "AES"))
        return String(cipher.doFinal(bytes), Charsets.UTF_8)
    }
}
