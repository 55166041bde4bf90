/*
 * Records a view with a map of captured values and a list of targets; equality uses the view's
 * identity and the map's contents.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final HashMap values;
    public final View view;
    public final ArrayList targets;

    public TransitionValues(View view) {
        this.values = new HashMap();
        this.targets = new ArrayList();
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        }
        TransitionValues values = (TransitionValues) other;
        // The view is compared by reference while values uses map equality; targets is ignored, so
        // two records that differ only in targets are equal.
        return this.view == values.view && this.values.equals(values.values);
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts as equals so equal records hash alike; it requires a
        // non-null view, since view.hashCode is called directly.
        int result = this.view.hashCode();
        return this.values.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        StringBuilder header = new StringBuilder("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n").append("    view = ").append(this.view);
        String line = header.append("\n").toString();
        String valuesHeader = line.concat("    values:");
        // Each entry is appended as an indented key and value line in the map's iteration order,
        // which HashMap does not fix.
        for (String key : (Set<String>) this.values.keySet()) {
            Object suffix = this.values.get(key);
            valuesHeader += "    " + key + ": " + suffix + "\n";
        }
        return valuesHeader;
    }
}
