/*
 * Client-side base for Binder interfaces: newRequest starts a Parcel stamped with the interface
 * descriptor, callers write their arguments, then pass it with a transaction code to one of the
 * transact methods. Every transact method recycles the request Parcel, so callers must not touch
 * it afterwards. The two reply-returning methods hand the reply to the caller, who must recycle
 * it; transactVoid recycles it itself, and transactOneWay sends without waiting for any reply.
 */
package ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    public final int version;
    public final String descriptor;
    public final IBinder remote;

    public RemoteProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel transactForReply(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply; on a
            // RuntimeException the reply is recycled here, since the caller never receives it.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        IBinder iBinder;
        switch (this.version) {
            case 0:
                iBinder = this.remote;
                break;
            case 1:
                iBinder = this.remote;
                break;
            default:
                iBinder = this.remote;
                break;
        }
        return iBinder;
    }

    public Parcel newRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.descriptor);
        return request;
    }

    /**
     * Same sequence as transactForReply: a synchronous call with flags 0, an exception check, and
     * the reply returned for the caller to recycle.
     */
    public Parcel transactWithReply(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    public void transactVoid(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    public void transactOneWay(Parcel parcel, int i) {
        try {
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY: no reply Parcel is passed and the call returns
                // without waiting for the remote side.
                this.remote.transact(i, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            // A RemoteException from transact is rethrown unchecked, so callers see it even though
            // the signature declares nothing.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
