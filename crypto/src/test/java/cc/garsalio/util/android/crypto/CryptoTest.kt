/*
 * Checks that the AES and DES helpers decrypt back to the original text for every String and
 * ByteArray mix of text and seed, and that each mix yields the same ciphertext.
 */
package cc.garsalio.util.android.crypto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptoTest {

    /**
     * The non-ASCII characters test that UTF-8 text survives the round trip.
     */
    private val text = "你好, secret text"
    private val seed = "seed-123"
    private val seedBytes = seed.toByteArray(Charsets.UTF_8)

    @Test
    fun aesRoundTripsEveryOverload() {
        val encrypted = AES.encrypt(text, seed)
        assertNotEquals(text, encrypted)
        assertEquals(text, AES.decrypt(encrypted, seed))
        // Matching the first ciphertext means encryption gives one output for a given text and
        // seed, and String inputs match their UTF-8 bytes.
        assertEquals(encrypted, AES.encrypt(text, seedBytes))
        assertEquals(encrypted, AES.encrypt(text.toByteArray(Charsets.UTF_8), seed))
        assertEquals(encrypted, AES.encrypt(text.toByteArray(Charsets.UTF_8), seedBytes))
        assertEquals(text, AES.decrypt(encrypted, seedBytes))
        // The ByteArray decrypt overload takes the UTF-8 bytes of the encrypted string.
        assertEquals(text, AES.decrypt(encrypted.toByteArray(Charsets.UTF_8), seed))
        assertEquals(text, AES.decrypt(encrypted.toByteArray(Charsets.UTF_8), seedBytes))
    }

    @Test
    fun desRoundTripsEveryOverload() {
        val encrypted = DES.encrypt(text, seed)
        assertNotEquals(text, encrypted)
        assertEquals(text, DES.decrypt(encrypted, seed))
        assertEquals(encrypted, DES.encrypt(text, seedBytes))
        assertEquals(encrypted, DES.encrypt(text.toByteArray(Charsets.UTF_8), seed))
        assertEquals(encrypted, DES.encrypt(text.toByteArray(Charsets.UTF_8), seedBytes))
        assertEquals(text, DES.decrypt(encrypted, seedBytes))
    }

    @Test
    fun wrongKeyDoesNotGiveTextBack() {
        // runCatching turns a thrown exception into null, so the test passes if decryption either
        // fails or returns different text.
        assertNotEquals(text, runCatching { AES.decrypt(AES.encrypt(text, seed), "other-key") }.getOrNull())
        assertNotEquals(text, runCatching { DES.decrypt(DES.encrypt(text, seed), "other-key") }.getOrNull())
    }
}
