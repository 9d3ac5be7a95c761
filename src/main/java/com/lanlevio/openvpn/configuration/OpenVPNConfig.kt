/*
 * Holds an OpenVPN client profile, renders it as config text for an OpenVPN 3 client, and writes
 * it to an Android Parcel. The text output is fixed directives, then a remote line built from
 * host, port and type, then cipher and auth, then the four key strings inserted as they are.
 */
package com.lanlevio.openvpn.configuration

import android.os.Parcel
import parcel.OpenVPNConfigCreator
import vpn.VpnConfig

data class OpenVPNConfig(
    val name: String? = null,
    val host: String? = null,
    val port: Int? = null,
    val type: String? = null,
    val cipher: String? = null,
    val auth: String? = null,
    val ca: String? = null,
    val key: String? = null,
    val cert: String? = null,
    val tlsCrypt: String? = null,
    val configuration: String? = null,
) : VpnConfig {

    fun buildConfig() = buildString {
        appendLine("# Config for OpenVPN 3 C++")
        appendLine("client")
        appendLine("verb 4")
        appendLine("connect-retry 2 300")
        appendLine("connect-retry-max 3")
        appendLine("resolv-retry 60")
        appendLine("dev tun")

        // With host "h", port 1194 and type "udp" this produces "remote h 1194 udp".
        append("remote ")
        append(host)
        append(" ")
        append(port)
        append(" ")
        append(type)
        append('\n')

        append("nobind")
        append('\n')

        appendLine("remote-cert-tls server")

        append("cipher ").append(cipher).append('\n')

        append("auth ")
        append(auth)
        append('\n')

        appendLine("persist-tun")
        appendLine("preresolve")

        // The ca, key, cert and tlsCrypt strings are inserted unchanged, each followed by a
        // newline.
        append(ca)
        append('\n')

        append(key)
        append('\n')

        append(cert)
        append('\n')

        append(tlsCrypt)
        append('\n')
    }

    companion object {
        @JvmField
        val CREATOR = OpenVPNConfigCreator(1)
    }

    override fun describeContents() = 0

    /**
     * This write order defines the parcel layout, so the reading side must consume fields in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(host)
        // A presence flag precedes the port; a missing port is written as a single 0
        if (port == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(port)
        }
        writeString(type)
        writeString(cipher)
        writeString(auth)
        writeString(ca)
        writeString(key)
        writeString(cert)
        writeString(tlsCrypt)
        // configuration is written to the parcel, although buildConfig never reads it.
        writeString(configuration)
    }
}
