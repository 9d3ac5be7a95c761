/*
 * Mixes static helpers with one converter type whose behaviour depends on variant. The statics
 * turn hex text, UTF-8 text or byte arrays into okio ByteString values, build a w3_2 message from
 * two nested protobuf builders, assemble an m3 pipeline, and fetch a k_2 store once the
 * application context is ready. Instances serve as a protobuf enum converter that maps integers to
 * c1_2 or l2_2 constants. As a d0_2, zza returns a Boolean flag.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.alsazo.app.vpn.VpnActionRunner;

import java.nio.charset.Charset;

import app.telemetry.d0_2;
import ads.events.a4_2;
import ads.events.c1_2;
import ads.events.l2_2;
import ads.events.w3_2;
import ads.events.x_2;
import ads.events.y3_2;
import ub.k_2;
import ub.o_2;
import ub.p_2;

public final class ProtoHelper implements d0_2, com.google.protobuf.Internal.ListAdapter.Converter {
    public static ProtoHelper instance;
    /**
     * A variant of 6 selects the l2_2 table in convert; any other value selects c1_2.
     */
    public final int variant;

    public ProtoHelper(int variant) {
        this.variant = variant;
    }

    // Decodes a string of hex digit pairs into bytes.
    public static okio.ByteString hexToByteString(String hex) {
        // An odd length is rejected before any decoding: "abc" throws IllegalArgumentException,
        // "0a1b" yields two bytes, and an empty string yields an empty ByteString.
        int cols = hex.length();
        if (cols % 2 == 0) {
            int rows = cols / 2;
            byte[] out = new byte[rows];
            for (int i = 0; i < rows; i++) {
                int index = i * 2;
                int offset0 = oe.b_2.a(hex.charAt(index));
                int offset1 = oe.b_2.a(hex.charAt(index+1));
                // The first character's value is shifted left by four and ORed with the second's,
                // so each pair becomes one byte with the first digit high.
                out[i] = (byte) (offset0 << 4 | offset1);
            }

            return new okio.ByteString(out);
        } else {
            String message = "Unexpected hex string: ".concat(hex);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static okio.ByteString utf8ToByteString(String str) {
        Charset UTF_8 = od.a_2.a;
        byte[] bytes = str.getBytes(UTF_8);
        okio.ByteString j = new okio.ByteString(bytes);
        // The original string is kept in the ByteString's v field alongside its UTF-8 bytes.
        j.v = str;
        return j;
    }

    /**
     * Every setter on a builder's u message is preceded by that builder's c() call. The
     * retry-policy message receives six settings and the timeout message four settings, all 30000.
     * Both are attached to the outer w3_2 before it is built.
     */
    public static w3_2 buildRemoteConfig() {
        Builder creator = w3_2.E();
        Builder retryPolicyBuilder = y3_2.M();
        retryPolicyBuilder.c();
        y3_2.z((y3_2) retryPolicyBuilder.u, 120000);
        retryPolicyBuilder.c();
        y3_2.B((y3_2) retryPolicyBuilder.u, 500);
        retryPolicyBuilder.c();
        y3_2.D((y3_2) retryPolicyBuilder.u, 0.1f);
        retryPolicyBuilder.c();
        y3_2.A((y3_2) retryPolicyBuilder.u);
        retryPolicyBuilder.c();
        y3_2.C((y3_2) retryPolicyBuilder.u, 2500);
        retryPolicyBuilder.c();
        y3_2.E((y3_2) retryPolicyBuilder.u, 2.0f);
        y3_2 policy = (y3_2) retryPolicyBuilder.build();
        creator.c();
        w3_2.z((w3_2) creator.u, policy);

        Builder timeoutPolicyBuilder = a4_2.I();
        timeoutPolicyBuilder.c();
        a4_2.z((a4_2) timeoutPolicyBuilder.u, 30000);
        timeoutPolicyBuilder.c();
        a4_2.A((a4_2) timeoutPolicyBuilder.u, 30000);
        timeoutPolicyBuilder.c();
        a4_2.B((a4_2) timeoutPolicyBuilder.u, 30000);
        timeoutPolicyBuilder.c();
        a4_2.C((a4_2) timeoutPolicyBuilder.u, 30000);
        a4_2 policy2 = (a4_2) timeoutPolicyBuilder.build();
        creator.c();
        w3_2.A((w3_2) creator.u, policy2);
        return (w3_2) creator.build();
    }

    public static okio.ByteString wrapBytes(byte[] bytes) {
        okio.ByteString emptyBs = okio.ByteString.EMPTY;
        int offset = 0;
        int l = bytes.length;
        // The range passed is the whole array, from index 0 to its length, and the ByteString is
        // built from what tc.k_2.n0 returns for that range.
        za.c_2.j(bytes.length, offset, l);

        byte[] slice = tc.k_2.n0(bytes, 0, l);
        return new okio.ByteString(slice);
    }

    public static m3.a0_2 buildPipeline(gc.a_2 context, kotlinx.coroutines.CoroutineDispatcher scope, String config) {
        x_2 components = new x_2(5);
        // The scope is built from the given dispatcher combined with qd.a0_2.e(). The action
        // runner receives the context, 16 and config, and 4 is the last argument.
        return m3.g_2.a(components, null, null, qd.a0_2.b(pe.b_2.F(scope, qd.a0_2.e())),
                new VpnActionRunner(context, 16, config), 4);
    }

    public static k_2 getJsonStorage(o_2 config, gc.a_2 context) {
        Context appCtx = gc.b_2.b;
        // gc.b_2.b must hold the application context before this call. A null context, or a false
        // result from p_2.c, throws IllegalStateException instead of returning a store.
        if (appCtx == null) {
            throw new IllegalStateException("JsonStorage: ApplicationContext not initialized");
        }
        if (!p_2.c(appCtx)) {
            throw new IllegalStateException("StorageManager failed to initialize");
        }
        k_2 store = p_2.a(config);
        return store;
    }

    // Maps a raw enum number to its enum constant, or UNRECOGNIZED when unknown.
    @Override
    public final Object convert(Object obj) {
        // For any variant other than 6, a number that c1_2.b cannot resolve returns null from that
        // call and is turned into UNRECOGNIZED here.
        int i = this.variant;
        if (i != 6) {
            int number = ((Integer) obj).intValue();
            c1_2 eventType = c1_2.b(number);
            return eventType == null ? c1_2.UNRECOGNIZED : eventType;
        }
        int n = ((Integer) obj).intValue();
        l2_2 capability = null;
        // Numbers 0 to 13 each map to one constant. Any other number, such as -1 or 14, leaves
        // capability null and falls through to UNRECOGNIZED.
        switch (n) {
            case 0:
                capability = l2_2.CAPABILITY_UNSPECIFIED;
                break;
            case 1:
                capability = l2_2.CAPABILITY_WORK_MANAGER;
                break;
            case 2:
                capability = l2_2.CAPABILITY_WORK_MANAGER_DATABASE_IMPL;
                break;
            case 3:
                capability = l2_2.CAPABILITY_ANDROIDX_STARTUP_PROVIDER;
                break;
            case 4:
                capability = l2_2.CAPABILITY_CRONET;
                break;
            case 5:
                capability = l2_2.CAPABILITY_CRONET_FALLBACK_PROVIDER;
                break;
            case 6:
                capability = l2_2.CAPABILITY_OKHTTP3;
                break;
            case 7:
                capability = l2_2.CAPABILITY_PLAY_SERVICES_BASE;
                break;
            case 8:
                capability = l2_2.CAPABILITY_OMID;
                break;
            case 9:
                capability = l2_2.CAPABILITY_INSTALL_REFERRER;
                break;
            case 10:
                capability = l2_2.CAPABILITY_APP_SET_ID;
                break;
            case 11:
                capability = l2_2.CAPABILITY_FIREBASE_INSTALLATIONS;
                break;
            case 12:
                capability = l2_2.CAPABILITY_BILLING_CLIENT;
                break;
            case 13:
                capability = l2_2.CAPABILITY_AD_QUALITY;
                break;
        }
        if (capability != null) {
            return capability;
        }
        return l2_2.UNRECOGNIZED;
    }

    @Override
    public final Object zza() {
        // The value from i8_2.u.get() is discarded, and only k8_2.b's flag is returned. getClass()
        // throws NullPointerException if that flag is null.
        i8_2.u.get();
        Boolean flag = (Boolean) k8_2.b.a();
        flag.getClass();
        return flag;
    }
}
