package ipc;

import android.os.Build;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;

import java.lang.annotation.Annotation;

import functions.NullaryFunction;

import kotlin.Unit;

public final class DescriptorFactory implements NullaryFunction {
    public final int caseId;

    public DescriptorFactory(int i) {
        this.caseId = i;
    }

    /**
     * caseId picks one unrelated value per case. Cases 7 to 12 and the default belong to renamed
     * library internals (kotlinx.serialization's JSON elements, Compose) and the older app's
     * settings; they stand in DescriptorFactoryOtherKinds, which is not built.
     */
    @Override
    public final Object get2() {
        switch (this.caseId) {
            case 0:
                // The name and annotation arrays have one entry per enum constant, so adding a
                // constant needs a matching entry here.
                return n4.P_2.d("com.lanlevio.basevpn.vpn.internal.ipc.common.RpcEventType", RpcEventType.values(), new String[]{"state"}, new Annotation[][]{null});
            case 1:
                return n4.P_2.d("com.lanlevio.basevpn.vpn.internal.ipc.common.RpcMethod", RpcMethod.values(), new String[]{"start", "stop", "state"}, new Annotation[][]{null, null, null});
            case 2:
                return ConnectionState.Companion.serializer();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Integer.valueOf(Build.VERSION.SDK_INT);
            case 5:
                return ConnectionState.buildSerializer();
            case 6:
                // Case 6 always throws and never returns.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            default:
                throw new IllegalStateException("descriptor factory case " + this.caseId + " is not built");
        }
    }
}
