/*
 * Singleton holding one events object made by FlowUtils.createSharedFlow at class load, reached
 * through AdWebBridge.DEFAULT.
 */
package app.display;

import flow.FlowUtils;
import flow.SharedEvents;

public final class ChannelHolder {
    public static final ChannelHolder INSTANCE = new ChannelHolder();
    public static final SharedEvents events = FlowUtils.createSharedFlow(0, 0, null, 7);
}
