/*
 * Looks up the platform NotificationManager from the given Context once, at construction.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    static {
        HashSet<?> hashSet = new HashSet();
    }

    public NotificationHelper(Context context) {
        // Only the service is kept; the Context itself is not stored.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
