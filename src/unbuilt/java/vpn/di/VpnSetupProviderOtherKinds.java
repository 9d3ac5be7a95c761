package vpn.di;

import A3.o_2;

import androidx.compose.runtime.State;

import app.vpn.protocol.VpnLogger;
import app.vpn.config.ServiceConfig;
import app.command.CommandExecutor;
import app.command.VpnCommandExecutorConfig;
import app.vpn.protocol.LogLevel;
import app.vpn.protocol.VpnLoggerImpl;
import app.vpn.state.ConnectionStateHolder;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.VpnService;

import com.alsazo.app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import n4.S_2;
import n4.u_2;

import app.network.a_2;

import app.ui.U_2;

/**
 * The modes of VpnSetupProvider that belong to DataStore's file, kotlinx.serialization's enum
 * descriptors and JSON names, and the newest app's VPN permission and battery screens, moved here
 * unchanged so that the VPN process's notification lookup and the state holder's command executor
 * start compile on their own. Not built.
 */
final class VpnSetupProviderOtherKinds {
    private VpnSetupProviderOtherKinds() {
    }

    static Object invoke(int mode, Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 2:
                ((g1.a_2) obj2).getClass();
                // Resulting path: <filesDir>/datastore/user_prefs.preferences_pb.
                String fileName = "user_prefs".concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                File filesDir = ((Context) obj).getApplicationContext().getFilesDir();
                String relativePath = "datastore/".concat(fileName);
                return new File(filesDir, relativePath);
            case 3:
                n4.v_2 enumSerializer = (n4.v_2) obj;
                S_2 enumDescriptor = enumSerializer.b;
                // Without a supplied descriptor, one is built from the enum constants in
                // declaration order. It is not stored back, so every such call builds a new one.
                if (enumDescriptor == null) {
                    Enum[] constants = enumSerializer.a;
                    enumDescriptor = new u_2((String) obj2, constants.length);
                    for (Enum constant : constants) {
                        enumDescriptor.m(constant.name(), false);
                    }
                }
                return enumDescriptor;
            case 4:
                int i = MainActivity.$stable;
                MainActivity mainActivity = (MainActivity) obj;
                Intent prepare = VpnService.prepare(mainActivity);
                Function1 callback = (Function1) obj2;
                // prepare returns null when the VPN permission is already granted, and then the
                // callback gets true at once. Otherwise the callback is stored before launching,
                // so the result handler can find it.
                if (prepare != null) {
                    mainActivity.vpnPermissionCallback = callback;
                    mainActivity.vpnPermissionLauncher.a(prepare);
                } else {
                    callback.invoke(Boolean.TRUE);
                }
                return unit;
            case 5:
                LinkedHashMap namesMap = new LinkedHashMap();
                Map map = namesMap;
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) obj2;
                boolean caseInsensitive = json.a.m;
                kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = (kotlinx.serialization.descriptors.SerialDescriptor) obj;
                // Names are lowercased only when the config flag is set and the descriptor kind
                // equals kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE.
                boolean lowercase = caseInsensitive && Intrinsics.areEqual(serialDescriptor.getKind(), kotlinx.serialization.descriptors.SerialKind.ENUM.INSTANCE);
                p4.m_2.o(serialDescriptor, json);
                int elementsCount = serialDescriptor.l();
                for (int index = 0; index < elementsCount; index++) {
                    Iterable annotations = serialDescriptor.g(index);
                    ArrayList arrayList = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof o4.u_2) {
                            arrayList.add(annotation);
                        }
                    }
                    // Alternative names apply only when exactly one such annotation is present.
                    // Zero or several are ignored.
                    o4.u_2 jsonNames = (o4.u_2) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        if (names != null) {
                            for (String name : names) {
                                if (lowercase) {
                                    name = name.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");
                                }
                                p4.m_2.f(namesMap, serialDescriptor, name, index);
                            }
                        }
                    }
                    // The element's own name is added only in lowercase mode, while alternative
                    // names are added in either mode.
                    String elementName = null;
                    if (lowercase) {
                        elementName = serialDescriptor.a(index).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(elementName, "toLowerCase(...)");
                    }
                    if (elementName != null) {
                        p4.m_2.f(namesMap, serialDescriptor, elementName, index);
                    }
                }
                // An empty result is replaced by the shared B3.w_2.d instead of a fresh map.
                return map.isEmpty() ? B3.w_2.d : map;
            default:
                boolean value = (Boolean) ((State) obj2).getValue();
                Context context = (Context) obj;
                // When true, the general settings list opens, and a failure to start it falls back
                // to U_2.j(context).
                if (value) {
                    Object result;
                    try {
                        Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which an activity start needs when
                        // this context is not an Activity.
                        intent.setFlags(268435456);
                        context.startActivity(intent);
                        result = unit;
                    } catch (Throwable error) {
                        result = a_2.V(error);
                    }
                    if (o_2.a(result) != null) {
                        U_2.j(context);
                    }
                } else {
                    // Asks directly for this package through a "package:" URI. If that fails, it
                    // falls back to the general list, and a second failure is swallowed.
                    try {
                        Uri parse = Uri.parse("package:" + context.getPackageName());
                        Intent intent2 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", parse);
                        intent2.setFlags(268435456);
                        context.startActivity(intent2);
                    } catch (Throwable error) {
                        a_2.V(error);
                        try {
                            Intent intent3 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                            intent3.setFlags(268435456);
                            context.startActivity(intent3);
                        } catch (Throwable fallbackError) {
                            a_2.V(fallbackError);
                        }
                    }
                }
                return unit;
        }
    }
}
