package com.alsazo.app.vpn

import android.util.Base64
import com.google.crypto.tink.subtle.Ed25519Sign

/**
 * Signs the backend's enrolment challenge with the device identity, so the backend can check it
 * against the public key that the device registers: the identity's seed is its Ed25519 private
 * seed (in Base64, or hex as the helper may print it), the challenge is signed as UTF-8 and the
 * signature goes back in Base64. kind 0 is the only one built.
 */
class IdentitySigner(private val kind: Int, private val identity: PrivateIdentity) : suspend (String) -> String {
    override suspend fun invoke(challenge: String): String {
        val signature = Ed25519Sign(seedBytes()).sign(challenge.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(signature, Base64.NO_WRAP)
    }

    private fun seedBytes(): ByteArray {
        val text = identity.seed.trim()
        if (text.length == 64 && text.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) {
            return ByteArray(32) { index -> text.substring(index * 2, index * 2 + 2).toInt(16).toByte() }
        }
        val flags = if (text.contains('-') || text.contains('_')) Base64.URL_SAFE else Base64.DEFAULT
        val bytes = Base64.decode(text, flags)
        require(bytes.size == 32) { "Device seed must be 32 bytes" }
        return bytes
    }
}
