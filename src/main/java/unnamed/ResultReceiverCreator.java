/*
 * A Parcelable.Creator shared by two types. Kind 0 rebuilds a ParcelImpl from the parcel, and any
 * other kind rebuilds a ResultReceiver whose callback is read back as a binder. newArray follows
 * the same choice of element type.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.versionedparcelable.ParcelImpl;

public final class ResultReceiverCreator implements Parcelable.Creator {
    public final int kind;

    public ResultReceiverCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new ParcelImpl(parcel);
            default:
                ResultReceiver resultReceiver = new ResultReceiver();
                // This reads exactly one strong binder from the parcel, so the writing side must
                // have put that binder as the next item.
                IBinder readStrongBinder = parcel.readStrongBinder();
                int value = ResultCodes.value;
                ResultCallback2 resultCallback2;
                // A null binder leaves the receiver with a null callback instead of failing.
                if (readStrongBinder == null) {
                    resultCallback2 = null;
                    resultReceiver.d = resultCallback2;
                    return resultReceiver;
                }
                // Use the local implementation when the binder lives in this process, else wrap it in a proxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(ResultCallback2.DESCRIPTOR);
                // The instanceof test guards against a local interface registered under the same
                // descriptor but of another type; that case also falls back to a proxy.
                if (queryLocalInterface != null && (queryLocalInterface instanceof ResultCallback2)) {
                    resultCallback2 = (ResultCallback2) queryLocalInterface;
                } else {
                    ResultCallbackProxy proxy = new ResultCallbackProxy();
                    proxy.binder = readStrongBinder;
                    resultCallback2 = proxy;
                }
                resultReceiver.d = resultCallback2;
                return resultReceiver;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ParcelImpl[i];
            default:
                return new ResultReceiver[i];
        }
    }
}
