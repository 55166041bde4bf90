/*
 * Consumer that passes each kt item, together with one shared list, to a jy method chosen by kind.
 * 0 calls e, 1 calls c and any other value calls d.
 */
package unnamed;

import com.tencent.mapsdk.internal.ki;
import com.tencent.mapsdk.internal.kt;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class MapSdkListConsumer implements Consumer {
    public final int kind;

    /**
     * Declared as ArrayList but cast to kh or ki on use, so it must actually be an instance of
     * that type.
     */
    public final ArrayList list;

    @Override
    public final void accept(Object item) {
        switch (kind) {
            case 0:
                com.tencent.mapsdk.internal.jy.e((com.tencent.mapsdk.internal.kh)list, (kt)item);
                return;
            case 1:
                com.tencent.mapsdk.internal.jy.c((com.tencent.mapsdk.internal.kh)list, (kt)item);
                return;
            default:
                com.tencent.mapsdk.internal.jy.d((ki)list, (kt)item);
                return;
        }
    }

    public MapSdkListConsumer(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }
}
