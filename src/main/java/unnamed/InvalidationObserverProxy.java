/*
 * Client-side Binder proxy that packs the names of invalidated tables into a parcel and sends them
 * to the remote object as a one-way call, so it does not wait for a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InvalidationObserverProxy implements InvalidationCallback {
    /**
     * Must be assigned before onInvalidation is called; asBinder returns it unchanged.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onInvalidation(String[] tables) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(InvalidationCallback.DESCRIPTOR);
            parcel.writeStringArray(tables);
            // transaction 1, sent one-way
            this.remote.transact(1, parcel, null, 1);
            return;
        }
        finally {
            // Recycling in finally returns the parcel to the pool even when transact throws a
            // RemoteException.
            parcel.recycle();
        }
    }
}
