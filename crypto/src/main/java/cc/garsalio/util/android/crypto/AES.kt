/*
 * Encrypts and decrypts with AES, using a key taken directly from the first 16 bytes of a seed,
 * and carries ciphertext as Base64 text. Each public overload converts its input and seed to
 * bytes, using UTF-8 for strings. It then calls getRawKey and either toEncrypt or toDecrypt, and
 * no state is kept between calls. Text from any encrypt overload decrypts with any decrypt
 * overload, provided the seed bytes are the same.
 */
package cc.garsalio.util.android.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AES {

    private const val ALGORITHM = "AES"
    private const val TRANSFORMATION = "AES"

    /** 加密，返回Base64加密字符串 */
    @JvmStatic
    fun encrypt(input: ByteArray, seed: ByteArray): String {
        // copyOf(16) truncates a longer seed and pads a shorter one with zero bytes, so the key is
        // always 16 bytes (AES-128). For example, a 3-byte seed becomes those bytes plus 13 zeros,
        // and seeds that differ only after byte 16 give the same key.
        val key = getRawKey(seed.copyOf(16))
        val result = toEncrypt(key, input)
        // Base64.DEFAULT inserts line terminators, so the returned string can contain newlines.
        // The decrypt overloads decode with the same flag.
        return Base64.encodeToString(result, Base64.DEFAULT)
    }

    @JvmStatic
    fun encrypt(input: String, seed: ByteArray): String {
        val key = getRawKey(seed.copyOf(16))
        val result = toEncrypt(key, input.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(result, Base64.DEFAULT)
    }

    @JvmStatic
    fun encrypt(input: ByteArray, seed: String): String {
        // A String seed gives the same key as its UTF-8 bytes passed to a ByteArray overload.
        val key = getRawKey(seed.toByteArray(Charsets.UTF_8).copyOf(16))
        val result = toEncrypt(key, input)
        return Base64.encodeToString(result, Base64.DEFAULT)
    }

    @JvmStatic
    fun encrypt(input: String, seed: String): String {
        val key = getRawKey(seed.toByteArray(Charsets.UTF_8).copyOf(16))
        val result = toEncrypt(key, input.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(result, Base64.DEFAULT)
    }

    /**
     * The input here is Base64 text held as bytes, not raw ciphertext. Base64.decode throws
     * IllegalArgumentException if that text is malformed.
     */
    @JvmStatic
    fun decrypt(input: ByteArray, seed: ByteArray): String {
        val key = getRawKey(seed.copyOf(16))
        // 待解密内容
        val encrypted = Base64.decode(input, Base64.DEFAULT)
        val result = toDecrypt(key, encrypted)
        // The plaintext is read back as UTF-8, so data encrypted from arbitrary bytes that are not
        // valid UTF-8 will not round-trip unchanged.
        return String(result, Charsets.UTF_8)
    }

    @JvmStatic
    fun decrypt(input: String, seed: ByteArray): String {
        val key = getRawKey(seed.copyOf(16))
        // 待解密内容
        val encrypted = Base64.decode(input, Base64.DEFAULT)
        val result = toDecrypt(key, encrypted)
        return String(result, Charsets.UTF_8)
    }

    @JvmStatic
    fun decrypt(input: ByteArray, seed: String): String {
        val key = getRawKey((seed.toByteArray(Charsets.UTF_8).copyOf(16)))
        // 待解密内容
        val encrypted = Base64.decode(input, Base64.DEFAULT)
        val result = toDecrypt(key, encrypted)
        return String(result, Charsets.UTF_8)
    }

    @JvmStatic
    fun decrypt(input: String, seed: String): String {
        val key = getRawKey((seed.toByteArray(Charsets.UTF_8).copyOf(16)))
        // 待解密内容
        val encrypted = Base64.decode(input, Base64.DEFAULT)
        val result = toDecrypt(key, encrypted)
        return String(result, Charsets.UTF_8)
    }

    /**
     * The bytes are wrapped as an AES key without any derivation step, so the key is the padded
     * seed itself.
     */
    private fun getRawKey(seed: ByteArray): SecretKey {
        return SecretKeySpec(seed, ALGORITHM)
    }

    private fun toEncrypt(key: SecretKey, input: ByteArray): ByteArray {
        // The bare "AES" name leaves mode and padding to the provider's default. Because no IV is
        // passed, init needs only the key, and both directions rely on the same default.
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(input)
    }

    private fun toDecrypt(key: SecretKey, encrypted: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key)
        // doFinal may throw a GeneralSecurityException subclass when the input length or padding
        // does not fit, for example after a wrong seed or truncated text.
        return cipher.doFinal(encrypted)
    }

}
