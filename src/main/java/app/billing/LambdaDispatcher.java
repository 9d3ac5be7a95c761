/*
 * Packs many small one-argument functions into a single Function1 class. The id passed at
 * construction picks which branch of invoke runs, so each new LambdaDispatcher(n) stands for one
 * fixed lambda. The branches cover purchase filters, network checks, hex formatting, VPN timeout
 * handling, list keys, navigation options and more. A checked exception thrown inside a branch
 * leaves invoke unchanged through sneakyThrow, and any id outside 0..28 reports whether its
 * argument is null.
 */
package app.billing;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import app.flow2.FilePath;
import app.home.ServerGroupSection;
import app.util.StringBuilderUtils;

import com.android.billingclient.api.Purchase;
import com.alsazo.app.data.model.Server;
import com.alsazo.app.data.model.VpnState;
import com.alsazo.app.vpn.NetworkEntry;
import com.alsazo.app.vpn.PathCaps;
import com.alsazo.app.vpn.SingBoxTunnelService;
import com.alsazo.app.vpn.VpnController;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.unity3d.services.banners.BannerView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import v4.Refreshed;

public final class LambdaDispatcher implements Function1 {
    public final int id;

    public LambdaDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                // Keeps only purchases whose state is 1, which the Play Billing library defines as
                // PURCHASED; pending purchases (state 2) give false.
                case 0: {
                    Purchase purchase = (Purchase) obj;
                    Intrinsics.checkNotNullParameter(purchase, "it");
                    return Boolean.valueOf(purchase.getPurchaseState() == 1);
                }
                // Cases 1 and 2 run the same code: each passes the purchase's product id list to
                // tc.l_2.c0 and returns what that call returns.
                case 1: {
                    Purchase purchase = (Purchase) obj;
                    Intrinsics.checkNotNullParameter(purchase, "it");
                    List<String> products = purchase.getProducts();
                    Intrinsics.checkNotNullExpressionValue(products, "getProducts(...)");
                    return tc.l_2.c0((Iterable) products);
                }
                case 2: {
                    Purchase purchase = (Purchase) obj;
                    Intrinsics.checkNotNullParameter(purchase, "it");
                    List<String> products = purchase.getProducts();
                    Intrinsics.checkNotNullExpressionValue(products, "getProducts(...)");
                    return tc.l_2.c0((Iterable) products);
                }
                // Formats a map entry as key=value. For example, the entry (a, 1) gives "a=1", and
                // a null key or value is written as "null".
                case 3: {
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "it");
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    return key + "=" + value;
                }
                case 4:
                    return Unit.INSTANCE;
                // Returns true only for a network that is both Wi-Fi and validated. checkNotNull
                // throws if capabilities is null, so every entry passed in must have its
                // capabilities set.
                case 5: {
                    NetworkEntry networkEntry = (NetworkEntry) obj;
                    Intrinsics.checkNotNullParameter(networkEntry, "it");
                    PathCaps pathCaps = networkEntry.capabilities;
                    Intrinsics.checkNotNull(pathCaps);
                    return Boolean.valueOf(pathCaps.wifi && networkEntry.capabilities.validated);
                }
                // Runs the same test as case 5, but for Ethernet instead of Wi-Fi.
                case 6: {
                    NetworkEntry networkEntry = (NetworkEntry) obj;
                    Intrinsics.checkNotNullParameter(networkEntry, "it");
                    PathCaps pathCaps = networkEntry.capabilities;
                    Intrinsics.checkNotNull(pathCaps);
                    return Boolean.valueOf(pathCaps.ethernet && networkEntry.capabilities.validated);
                }
                // Formats one byte as two lowercase hex digits. %02x treats a Byte as unsigned, so
                // (byte) -1 gives "ff" and 10 gives "0a"; case 8 does exactly the same.
                case 7: {
                    byte byteValue = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                }
                case 8: {
                    byte byteValue = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                }
                // The Long argument is only null-checked, since getClass throws on null. The
                // branch clears VpnController.activeAttempt and moves the state to DISCONNECTING
                // only from CONNECTING, CONNECTED or PROTECTED; any other state is left as it is.
                case 9: {
                    ((Long) obj).getClass();
                    VpnController.activeAttempt.set(null);
                    MutableStateFlow mutableStateFlow = VpnController.state;
                    if (mutableStateFlow.getValue() == VpnState.CONNECTING || mutableStateFlow.getValue() == VpnState.CONNECTED || mutableStateFlow.getValue() == VpnState.PROTECTED) {
                        mutableStateFlow.setValue(VpnState.DISCONNECTING);
                    }
                    return Unit.INSTANCE;
                }
                case 10:
                    return SingBoxTunnelService.onTimeout((Long) obj);
                case 11: {
                    BannerView bannerView = (BannerView) obj;
                    Intrinsics.checkNotNullParameter(bannerView, "it");
                    bannerView.destroy();
                    return Unit.INSTANCE;
                }
                // Builds the key for a group header from the literal "header-" and the section
                // title. Case 13 keys servers by their id instead.
                case 12: {
                    ServerGroupSection serverGroupSection = (ServerGroupSection) obj;
                    Intrinsics.checkNotNullParameter(serverGroupSection, "it");
                    return StringBuilderUtils.concat("header-", serverGroupSection.title);
                }
                case 13: {
                    Server server = (Server) obj;
                    Intrinsics.checkNotNullParameter(server, "it");
                    return server.getId();
                }
                // Cases 14 to 23 configure navigation. Each navigate option pops the back stack up
                // to a named route (onboarding, paywall, login or home). The nested
                // LambdaDispatcher it passes (15, 18, 19, 21 or 23) sets inclusive, so that named
                // route is removed as well.
                case 14: {
                    NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                    Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
                    navOptionsBuilder.popUpTo("onboarding", new LambdaDispatcher(15));
                    return Unit.INSTANCE;
                }
                case 15: {
                    PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                    Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                    popUpToBuilder.setInclusive(true);
                    return Unit.INSTANCE;
                }
                // Cases 16 and 17 behave identically: both pop up to and including paywall.
                case 16: {
                    NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                    Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
                    navOptionsBuilder.popUpTo("paywall", new LambdaDispatcher(18));
                    return Unit.INSTANCE;
                }
                case 17: {
                    NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                    Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
                    navOptionsBuilder.popUpTo("paywall", new LambdaDispatcher(19));
                    return Unit.INSTANCE;
                }
                case 18: {
                    PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                    Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                    popUpToBuilder.setInclusive(true);
                    return Unit.INSTANCE;
                }
                case 19: {
                    PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                    Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                    popUpToBuilder.setInclusive(true);
                    return Unit.INSTANCE;
                }
                case 20: {
                    NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                    Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
                    navOptionsBuilder.popUpTo("login", new LambdaDispatcher(21));
                    return Unit.INSTANCE;
                }
                case 21: {
                    PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                    Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                    popUpToBuilder.setInclusive(true);
                    return Unit.INSTANCE;
                }
                case 22: {
                    NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                    Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navigate");
                    navOptionsBuilder.popUpTo("home", new LambdaDispatcher(23));
                    return Unit.INSTANCE;
                }
                case 23: {
                    PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;
                    Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
                    popUpToBuilder.setInclusive(true);
                    return Unit.INSTANCE;
                }
                // Reports whether Refreshed.refresh succeeded. A thrown error is caught and
                // wrapped as a Result failure, so false comes back both for a thrown failure and
                // for a failure value that refresh returns.
                case 24: {
                    Context context = (Context) obj;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Object result;
                    try {
                        result = Refreshed.refresh(context);
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    return Boolean.valueOf(!(result instanceof Result.Failure));
                }
                // Resolves the file to its canonical absolute path, following links and removing .
                // and .., before wrapping it in FilePath. getCanonicalFile may throw IOException,
                // which passes out of invoke through sneakyThrow.
                case 25: {
                    File file = (File) obj;
                    Intrinsics.checkNotNullParameter(file, "it");
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    return new FilePath(absolutePath);
                }
                // Passes the pieces of a root.style.setProperty('--safe-area-…', …) statement to
                // StringBuilderUtils.concatAll, with the pair's first value as the name and its
                // second as the value. Both values must be Strings, or the cast throws
                // ClassCastException.
                case 26: {
                    Pair pair = (Pair) obj;
                    Intrinsics.checkNotNullParameter(pair, "<destruct>");
                    return StringBuilderUtils.concatAll("    root.style.setProperty('--safe-area-", (String) pair.getFirst(), "', '", (String) pair.getSecond(), "');");
                }
                // The back-press handler body only null-checks its receiver and returns Unit,
                // taking no action.
                case 27: {
                    OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                    int i = FullScreenWebViewDisplay.C;
                    Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                    return Unit.INSTANCE;
                }
                // Returns a random int in 65536..2147483647. nextInt(2147418112) yields
                // 0..2147418111, and adding 65536 reaches at most Integer.MAX_VALUE, so the sum
                // never overflows; the argument is only null-checked.
                case 28:
                    Intrinsics.checkNotNullParameter(obj, "it");
                    return Integer.valueOf(kotlin.random.Random.Default.nextInt(2147418112) + 65536);
                default:
                    return Boolean.valueOf(obj == null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. from getCanonicalFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) th;
    }
}
