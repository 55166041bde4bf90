/*
 * Receives the single invalidation callback over Binder. asInterface returns the in-process
 * implementation when the binder has one, and otherwise wraps the remote binder in a proxy;
 * onTransact unpacks incoming calls into onInvalidation.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InvalidationObserverStub extends Binder implements InvalidationCallback {
    static final int TRANSACTION_onInvalidation = 1;

    public static InvalidationCallback asInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(InvalidationCallback.DESCRIPTOR);
        if (iInterfaceQueryLocalInterface != null && (iInterfaceQueryLocalInterface instanceof InvalidationCallback)) {
            return (InvalidationCallback) iInterfaceQueryLocalInterface;
        }
        InvalidationObserverProxy invalidationObserverProxy = new InvalidationObserverProxy();
        invalidationObserverProxy.remote = iBinder;
        return invalidationObserverProxy;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = InvalidationCallback.DESCRIPTOR;
        // Codes 1 through 16777215 are the user transaction range, so the caller's interface token
        // is enforced before any of them is read.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // Interface descriptor query
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        if (i != TRANSACTION_onInvalidation) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        // Reads the caller's string array, passes it to the subclass's onInvalidation and reports
        // the call as handled; any other code falls through to the Binder base above.
        onInvalidation(parcel.createStringArray());
        return true;
    }
}
