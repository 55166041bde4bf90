/*
 * Streams callback that feeds each item into one shared list. Type 0 appends the item as a File;
 * any other type hands the list and the item, cast to Map.Entry, to ha.a.a.
 */
package unnamed;

import com.tencent.gaya.framework.tools.Streams;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public final class FileListCollector implements Streams.Callback {
    public final int type;

    public final ArrayList result;

    @Override
    public final void callback(Object o) {
        switch (type) {
            case 0:
                result.add((File) o);
                return;
            default:
                com.tencent.mapsdk.internal.ha.a.a(result, (Map.Entry)o);
                return;
        }
    }

    public FileListCollector(ArrayList result, int type) {
        this.type = type;
        this.result = result;
    }
}
