/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding and returns the ciphertext as
 * single-line Base64.
 */
package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES encryption of the payloads the app uploads, Base64-encoded. */
class Encryptor {
    fun encrypt(content: String, key: String): String {
        // The key's UTF-8 bytes are cut or zero-padded to exactly 16, giving AES-128. A 20-byte
        // key keeps its first 16 bytes, and a 10-byte key gains six zero bytes.
        val keyBytes = key.toByteArray(Charsets.UTF_8).copyOf(16)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    companion object {
        @JvmField
        val instance = Encryptor()
    }
}
