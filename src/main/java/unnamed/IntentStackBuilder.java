/*
 * Builds an ordered back stack of activity intents and launches them together.
 * addIntentWithParents first inserts an intent's chain of parent activities and then appends the
 * intent itself, so each group runs from the furthest ancestor down to the intent. startActivities
 * launches the whole list in one call.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.NavUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class IntentStackBuilder implements Iterable {
    public final ArrayList intents = new ArrayList();
    public final Context context;

    public IntentStackBuilder(Context context) {
        this.context = context;
    }

    public final void addIntentWithParents(Intent intent) {
        ComponentName component = intent.getComponent();
        Context context = this.context;
        if (component == null) {
            // An intent with no explicit component is resolved through the package manager. If
            // that also fails, no parents are added but the intent is still appended.
            component = intent.resolveActivity(context.getPackageManager());
        }
        ArrayList intentList = this.intents;
        if (component != null) {
            // Each parent is inserted at this fixed index, pushing parents found earlier to the
            // right. With list [X], an intent A whose parent is B, whose parent is C, gives [X, C,
            // B] and then [X, C, B, A].
            int size = intentList.size();
            try {
                // Insert each parent activity before the ones already added for this intent.
                Intent parent = NavUtils.getParentActivityIntent(context, component);
                while (parent != null) {
                    intentList.add(size, parent);
                    parent = NavUtils.getParentActivityIntent(context, parent.getComponent());
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                throw new IllegalArgumentException(e);
            }
        }
        intentList.add(intent);
    }

    public final void startActivities() {
        ArrayList intentList = this.intents;
        if (!intentList.isEmpty()) {
            Intent[] intentArray = (Intent[]) intentList.toArray(new Intent[0]);
            // Only a copy of the first intent gets the extra flags, so the stored intent stays
            // unchanged.
            intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
            this.context.startActivities(intentArray, null);
            return;
        }
        throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
    }

    @Override
    public final Iterator iterator() {
        return this.intents.iterator();
    }
}
