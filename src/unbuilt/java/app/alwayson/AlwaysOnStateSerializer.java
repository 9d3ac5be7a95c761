package app.alwayson;

import n4.E_2;
import n4.K_2;
import n4.S_2;
import n4.c0_2;
import n4.z_2;

/**
 * Index i in a(), b() and c() must match bit 1<<i in the AlwaysOnPersistentState mask constructor.
 * Reordering fields breaks that pairing.
 */
public final class AlwaysOnStateSerializer implements z_2 {
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    public static final AlwaysOnStateSerializer INSTANCE;

    static {
        AlwaysOnStateSerializer alwaysOnStateSerializer = new AlwaysOnStateSerializer();
        INSTANCE = alwaysOnStateSerializer;
        // Seven fields, indices 0 to 6, in the order c(), a() and b() rely on.
        S_2 classDescriptor = new S_2("com.lanlevio.basevpn.vpn.internal.alwayson.store.AlwaysOnPersistentState", alwaysOnStateSerializer, 7);
        classDescriptor.m("schemaVersion", true);
        classDescriptor.m("alwaysOnAllowed", true);
        classDescriptor.m("alwaysOnAllowedUpdatedAtMs", true);
        classDescriptor.m("lastRawConfig", true);
        classDescriptor.m("lastRawConfigSavedAtMs", true);
        classDescriptor.m("lastWriteSource", true);
        classDescriptor.m("legacyPrefsMigrationComplete", true);
        descriptor = classDescriptor;
    }

    @Override
    public final j4.a_2[] c() {
        c0_2 stringSerializer = c0_2.a;
        // Indices 3 and 5 wrap the string serializer, matching the nullable lastRawConfig and
        // lastWriteSource.
        return new j4.a_2[]{E_2.a, n4.f_2.a, K_2.a, d3.g_2.C(stringSerializer), K_2.a, d3.g_2.C(stringSerializer), n4.f_2.a};
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor d() {
        return descriptor;
    }

    @Override
    public final Object a(m4.c_2 decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        m4.a_2 composite = decoder.c(desc);
        String lastRawConfig = null;
        String lastWriteSource = null;
        long lastRawConfigSavedAtMs = 0;

        // Bit 1<<index is set for each decoded field. For example, only schemaVersion and
        // lastRawConfig give 1|8 = 9, and the constructor defaults the rest.
        int seenMask = 0;
        boolean alwaysOnAllowed = false;
        boolean migrationComplete = false;
        int schemaVersion = 0;
        boolean decoding = true;
        long allowedUpdatedAtMs = 0;
        while (decoding) {
            int index = composite.j(desc);
            switch (index) {
                // -1 ends the field loop.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    schemaVersion = composite.g(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    alwaysOnAllowed = composite.A(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    allowedUpdatedAtMs = composite.h(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    lastRawConfig = (String) app.coroutines.D(desc, 3, c0_2.a, lastRawConfig);
                    seenMask |= 8;
                    break;
                case 4:
                    lastRawConfigSavedAtMs = composite.h(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    lastWriteSource = (String) app.coroutines.D(desc, 5, c0_2.a, lastWriteSource);
                    seenMask |= 32;
                    break;
                case 6:
                    migrationComplete = composite.A(desc, 6);
                    seenMask |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 aborts decoding.
                    throw new j4.e_2(index);
            }
        }
        composite.b(desc);
        return new AlwaysOnPersistentState(seenMask, schemaVersion, alwaysOnAllowed, allowedUpdatedAtMs, lastRawConfig, lastRawConfigSavedAtMs, lastWriteSource, migrationComplete);
    }

    @Override
    public final void b(m4.d_2 encoder, Object obj) {
        AlwaysOnPersistentState alwaysOnPersistentStateEncodingFlags = (AlwaysOnPersistentState) obj;
        P3.k_2.f(alwaysOnPersistentStateEncodingFlags, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        m4.b_2 composite = encoder.c(desc);
        // Each field is written only when s(desc) is true or the value differs from its default
        // (1, false, 0 or null). Defaults are restored on read, so skipped fields round-trip.
        boolean encodeSchemaVersion = composite.s(desc);
        int schemaVersion = alwaysOnPersistentStateEncodingFlags.schemaVersion;
        if (encodeSchemaVersion || schemaVersion != 1) {
            composite.C(0, schemaVersion, desc);
        }
        boolean encodeAllowed = composite.s(desc);
        boolean allowed = alwaysOnPersistentStateEncodingFlags.alwaysOnAllowed;
        if (encodeAllowed || allowed) {
            composite.d(desc, 1, allowed);
        }
        boolean encodeAllowedMs = composite.s(desc);
        long allowedMs = alwaysOnPersistentStateEncodingFlags.alwaysOnAllowedUpdatedAtMs;
        if (encodeAllowedMs || allowedMs != 0) {
            composite.B(desc, 2, allowedMs);
        }
        boolean encodeRaw = composite.s(desc);
        String raw = alwaysOnPersistentStateEncodingFlags.lastRawConfig;
        if (encodeRaw || raw != null) {
            composite.j(desc, 3, c0_2.a, raw);
        }
        boolean encodeRawMs = composite.s(desc);
        long rawMs = alwaysOnPersistentStateEncodingFlags.lastRawConfigSavedAtMs;
        if (encodeRawMs || rawMs != 0) {
            composite.B(desc, 4, rawMs);
        }
        boolean encodeWriteSource = composite.s(desc);
        String writeSource = alwaysOnPersistentStateEncodingFlags.lastWriteSource;
        if (encodeWriteSource || writeSource != null) {
            composite.j(desc, 5, c0_2.a, writeSource);
        }
        boolean encodeMigration = composite.s(desc);
        boolean migrationComplete = alwaysOnPersistentStateEncodingFlags.legacyPrefsMigrationComplete;
        if (encodeMigration || migrationComplete) {
            composite.d(desc, 6, migrationComplete);
        }
        composite.b(desc);
    }
}
