package app.flow;

import app.settings.VpnViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 that dispatches on tag. The expected type of data depends on the tag, and a
 * mismatched pair fails with ClassCastException only when invoke runs.
 */
public final class TaggedFunction0 implements Function0<Object> {
    public final int tag;
    public final Object data;

    public TaggedFunction0(int type, Object data) {
        this.tag = type;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Every throwable, checked ones included, leaves through sneakyThrow unchanged, so callers
        // see the original exception type and not a wrapper.
        try {
            switch (this.tag) {
                case 6: {
                    return ((List) this.data).size();
                }
                case 7: {
                    ((Function0) this.data).invoke();
                    return Unit.INSTANCE;
                }
                case 8: {
                    VpnViewModel serviceRefreshController = (VpnViewModel) this.data;
                    serviceRefreshController.playBillingManager.refresh();
                    return Unit.INSTANCE;
                }
                case 13: {
                    return this.data;
                }
                default: {
                    // Tag 0 (a secure preferences file of AuthManager, whose key and factory names
                    // are not mapped and which nothing creates) and the other tags, the ad SDK's
                    // providers and DataStore's internals, stand in TaggedFunction0OtherKinds,
                    // which is not built.
                    throw new IllegalStateException("TaggedFunction0 tag " + this.tag + " is not built");
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions from the Android and I/O calls pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves as it is. The RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
