/*
 * Accessibility delegate that answers extra-data requests by wrapping the platform node in a
 * NodeHolder and forwarding the view id, extra key and arguments to the host's delegate. That
 * delegate must be a LifecycleDelegate, or the cast throws ClassCastException.
 */
package compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import com.lanlevio.basevpn.vpn.internal.service.ActivityRetainedComponentBuilderImpl;

import widget.LifecycleDelegate;

public final class ExtraDataNodeInfoDelegate extends AccessibilityDelegateBase {
    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo node, String requestedExtraKey, Bundle arguments) {
        NodeHolder nodeInfo = new NodeHolder(node);
        ((LifecycleDelegate) this.host.delegate).addExtraData(
                virtualViewId,
                nodeInfo,
                requestedExtraKey,
                arguments);
    }

    public ExtraDataNodeInfoDelegate(ActivityRetainedComponentBuilderImpl builder) {
        super(builder);
    }
}
