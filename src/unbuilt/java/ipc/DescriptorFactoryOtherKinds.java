package ipc;

import settings.SettingsItems;

/**
 * The cases of DescriptorFactory that belong to renamed library internals (kotlinx.serialization's
 * JSON element descriptors, a Compose composition local) and the older app's settings, moved here
 * unchanged so that the wire protocol's cases compile on their own. Not built.
 */
final class DescriptorFactoryOtherKinds {
    private DescriptorFactoryOtherKinds() {
    }

    static Object get2(int caseId) {
        switch (caseId) {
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
