/*
 * Suspension state for LocalStorage.loadConfig, keeping the label, resume value, a Mutex and an
 * index between steps. invokeSuspend stores the value, sets the sign bit of label and re-enters
 * loadConfig with itself.
 */
package ad.webview;

import yc.ContinuationImpl;
import yd.Mutex;

/** Continuation для LocalStorage.loadConfig. */
public final class ConfigContinuation extends ContinuationImpl {

    public int label;

    /** Экземпляр владельца. */
    public final LocalStorage owner;

    public Object result;

    public Mutex config;

    public int index;

    public ConfigContinuation(LocalStorage owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return owner.loadConfig(this);
    }
}
