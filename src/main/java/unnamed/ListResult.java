/*
 * Carries a status code with a list of items. The no-argument form gives status 1 with one null
 * element, and the list form gives status 0, storing the given list by reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListResult {
    public final int status;
    public final List items;

    public ListResult() {
        this.status = 1;
        this.items = Collections.singletonList(null);
    }

    public ListResult(ArrayList arrayList) {
        this.status = 0;
        this.items = arrayList;
    }
}
