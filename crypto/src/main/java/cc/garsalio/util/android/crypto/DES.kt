/*
 * Encrypts and decrypts with DES. The key is built through DESKeySpec and SecretKeyFactory from a
 * 16-byte copy of the caller's key, and ciphertext travels as Base64 text. Public overloads turn
 * strings into UTF-8 bytes and then call toEncrypt or toDecrypt, keeping nothing between calls.
 * Decryption takes only Base64 given as a String.
 */
package cc.garsalio.util.android.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

object DES {

    private const val ALGORITHM = "DES"
    private const val TRANSFORMATION = "DES"

    @JvmStatic
    fun encrypt(input: ByteArray, key: ByteArray): String {
        // copyOf(16) pads with zeros or truncates, but DESKeySpec reads only the first 8 bytes.
        // This means "abcdefghXYZ" and "abcdefgh" produce the same cipher key.
        val bt = toEncrypt(input, key.copyOf(16))
        // The result is returned as Base64 with the default flags, which include line terminators.
        return Base64.encodeToString(bt, Base64.DEFAULT)
    }

    @JvmStatic
    fun encrypt(input: ByteArray, key: String): String {
        val bt = toEncrypt(input, key.toByteArray(Charsets.UTF_8).copyOf(16))
        return Base64.encodeToString(bt, Base64.DEFAULT)
    }

    @JvmStatic
    fun encrypt(input: String, key: ByteArray): String {
        val bt = toEncrypt(input.toByteArray(Charsets.UTF_8), key.copyOf(16))
        return Base64.encodeToString(bt, Base64.DEFAULT)
    }

    @JvmStatic
    fun encrypt(input: String, key: String): String {
        val bt = toEncrypt(input.toByteArray(Charsets.UTF_8), key.toByteArray(Charsets.UTF_8).copyOf(16))
        return Base64.encodeToString(bt, Base64.DEFAULT)
    }

    @JvmStatic
    fun decrypt(input: String, key: ByteArray): String {
        // The decrypted bytes are always returned as UTF-8 text; no overload returns raw bytes.
        val bt = toDecrypt(Base64.decode(input, Base64.DEFAULT), key.copyOf(16))
        return String(bt, Charsets.UTF_8)
    }

    @JvmStatic
    fun decrypt(input: String, key: String): String {
        val bt = toDecrypt(Base64.decode(input, Base64.DEFAULT), key.toByteArray(Charsets.UTF_8).copyOf(16))
        return String(bt, Charsets.UTF_8)
    }

    private fun toEncrypt(data: ByteArray, key: ByteArray): ByteArray {
        // DESKeySpec rejects fewer than 8 bytes. The 16-byte copy made by every caller prevents
        // that for short or empty keys.
        val dks = DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
        val keyFactory = SecretKeyFactory.getInstance(ALGORITHM)
        val sKey = keyFactory.generateSecret(dks)
        // Cipher对象实际完成加密操作
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, sKey)
        // 正式执行加密操作
        return cipher.doFinal(data)
    }

    private fun toDecrypt(data: ByteArray, key: ByteArray): ByteArray {
        // DESKeySpec是一个表示DES密匙的KeySpec
        val dks = DESKeySpec(key);
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
        val keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
        val sKey = keyFactory.generateSecret(dks)
        // Cipher对象实际完成解密操作
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, sKey)
        // The bare "DES" transformation takes mode and padding from the provider default.
        // Encryption and decryption must share that default, and a mismatched key may make doFinal
        // throw.
        return cipher.doFinal(data)
    }

}
