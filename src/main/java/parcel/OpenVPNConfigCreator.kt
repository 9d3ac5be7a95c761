package parcel

import android.os.Parcel
import android.os.Parcelable
import com.lanlevio.openvpn.configuration.OpenVPNConfig

/**
 * OpenVPNConfig's CREATOR: reads the fields in the order that writeToParcel writes them. [kind] is
 * the index that the config's companion passes.
 */
class OpenVPNConfigCreator(val kind: Int) : Parcelable.Creator<OpenVPNConfig> {
    override fun createFromParcel(source: Parcel): OpenVPNConfig {
        val name = source.readString()
        val host = source.readString()
        // A presence flag precedes the port.
        val port = if (source.readInt() == 0) null else source.readInt()
        return OpenVPNConfig(
            name = name,
            host = host,
            port = port,
            type = source.readString(),
            cipher = source.readString(),
            auth = source.readString(),
            ca = source.readString(),
            key = source.readString(),
            cert = source.readString(),
            tlsCrypt = source.readString(),
            configuration = source.readString(),
        )
    }

    override fun newArray(size: Int): Array<OpenVPNConfig?> = arrayOfNulls(size)
}
