/*
 * Binder proxy for IAuthService that passes binder, descriptor and code unchanged to its base
 * constructor and adds nothing else.
 */
package ipc.proxy;

import android.os.IBinder;

import com.google.android.gms.internal.ads.hd_2;

public final class AuthBinderProxy extends hd_2 implements IAuthService {
    public AuthBinderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
