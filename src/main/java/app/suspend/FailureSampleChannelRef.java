/*
 * Kotlin property reference to FailureSample.channel. HealthResolver passes it as the mapping that
 * turns each queued failure into its channel before it counts distinct channels; get does this by
 * casting its argument and calling getChannel().
 */
package app.suspend;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FailureSampleChannelRef extends PropertyReference1Impl {
    public static final FailureSampleChannelRef CHANNEL_PROPERTY = new FailureSampleChannelRef(FailureSample.class, "channel",
            "getChannel()Lcom/lanlevio/basevpn/vpn/internal/stateholder/health/VpnHealthSignalChannel;", 0);

    @Override
    public final Object get(Object obj) {
        return ((FailureSample) obj).getChannel();
    }

    public FailureSampleChannelRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
