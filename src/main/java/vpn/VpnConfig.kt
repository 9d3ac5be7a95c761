package vpn

import android.os.Parcelable

/**
 * A protocol's tunnel config, which BaseVpnService hands to its subclass. It travels in intents and
 * between processes, so it is Parcelable.
 */
interface VpnConfig : Parcelable
