/*
 * Streams callback that hands each result to a function chosen by type, passing the captured
 * target as that function's first argument. Types 0 to 5 have their own branch and any other value
 * uses the default. Each branch casts target and result to the types its function expects.
 */
package unnamed;

import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.foundation.internal.g7;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.lbssearch.TencentSearch;

import java.lang.ref.WeakReference;

public final class StreamCallbackDispatcher implements Streams.Callback {
    public final int type;

    /**
     * Its real type depends on type: a TencentSearch for 0, a WeakReference for 1, a
     * FileSharePrefer for 3, and the matching internal class for 2, 4, 5 and all other values.
     */
    public final Object target;

    @Override
    public final void callback(Object result) {
        switch (type) {
            case 0:
                TencentSearch.a((TencentSearch)target, (String)result);
                return;
            case 1:
                com.tencent.gaya.foundation.internal.ab.a((WeakReference)target, (String)result);
                return;
            case 2:
                com.tencent.mapsdk.internal.bq.g((com.tencent.mapsdk.internal.bq)target, result);
                return;
            case 3:
                g7.a((FileSharePrefer)target, (String)result);
                return;
            case 4:
                com.tencent.mapsdk.internal.ha.a.b((com.tencent.mapsdk.internal.ha.a)target, (String)result);
                return;
            case 5:
                com.tencent.mapsdk.internal.qk.d((com.tencent.mapsdk.internal.qk)target, (com.tencent.mapsdk.internal.ql)result);
                return;
            default:
                com.tencent.mapsdk.internal.rn.a((com.tencent.mapsdk.internal.rn)target, (Integer)result);
                return;
        }
    }

    public StreamCallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
