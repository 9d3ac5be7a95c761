package ipc;

import android.os.Build;

import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;

import java.lang.annotation.Annotation;

import functions.NullaryFunction;

import settings.SettingsItems;

import kotlin.Unit;

public final class DescriptorFactory implements NullaryFunction {
    public final int caseId;

    public DescriptorFactory(int i) {
        this.caseId = i;
    }

    /**
     * caseId picks one unrelated value per case. Any unlisted id, including a negative one,
     * returns the size of SettingsItems.items.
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
                return ConnectionState.createSerializer();
            case 6:
                // Case 6 always throws and never returns.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 7:
                return o4.D.b;
            case 8:
                return o4.w_2.b;
            case 9:
                return o4.t_2.b;
            case 10:
                return o4.A_2.b;
            case 11:
                return o4.g_2.b;
            case 12:
                // Case 12 only reads r1.a_2.a, which can trigger that class's initialization, and
                // then returns null.
                androidx.compose.runtime.ProvidableCompositionLocal providableCompositionLocal = r1.a_2.a;
                return null;
            default:
                return Integer.valueOf(SettingsItems.items.size());
        }
    }
}
