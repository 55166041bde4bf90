/*
 * Holds a shared registry, a service factory created once by reflection, and a helper that sets
 * one visibility value on a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewUtils {

    public static final ComponentRegistry2 loader = new ComponentRegistry2();

    public static final ServiceFactory serviceFactory;

    static {
        ServiceFactory factory = null;
        try {
            // Any exception during reflective construction leaves the factory null, so readers of
            // serviceFactory must handle null.
            factory = (ServiceFactory) ServiceFactoryImpl.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // factory unavailable
        }
        serviceFactory = factory;
    }

    public static void setViewsVisibility(ArrayList views, int visibility) {
        // Walks from the last index down to 0; an empty list makes no calls.
        for (int i = views.size() - 1; i >= 0; --i) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
