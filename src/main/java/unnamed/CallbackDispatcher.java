/*
 * Delivers a result to waiting code in one of two ways, chosen by kind. For kind 0, target is a
 * ResultCallback that gets the TypefaceResult directly. For any other kind, target is a String
 * key: the consumers queued under that key in PendingRequests are taken out, and each is given the
 * same result.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Consumer;

import java.util.ArrayList;

public final class CallbackDispatcher implements Consumer {
    public final int kind;

    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                TypefaceResult typefaceResult = (TypefaceResult) value;
                // A null value still produces a callback, using a TypefaceResult built from -3.
                TypefaceResult result = typefaceResult == null ? new TypefaceResult(-3) : typefaceResult;
                ((ResultCallback) this.target).onResult(result);
                return;
            default:
                TypefaceResult requestResult = (TypefaceResult) value;
                ArrayList arrayList;
                // Take the waiting callbacks for this key under the lock, then notify them outside it.
                synchronized (PendingRequests.lock) {
                    SimpleArrayMap simpleArrayMap = PendingRequests.requests;
                    arrayList = (ArrayList) simpleArrayMap.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    // The key is removed before anyone is notified, so a second accept for the
                    // same key finds no list and returns without calling anyone.
                    simpleArrayMap.remove((String) this.target);
                }
                for (int index = 0; index < arrayList.size(); index++) {
                    ((Consumer) arrayList.get(index)).accept(requestResult);
                }
                return;
        }
    }

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
