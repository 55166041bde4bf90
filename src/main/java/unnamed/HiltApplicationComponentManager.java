/*
 * Builds the ApplicationComponent on first request and caches it for later calls. It derives the
 * component from the owner's Application, which must implement ComponentProvider.
 */
package unnamed;

import android.app.Application;

public final class HiltApplicationComponentManager implements ComponentProvider {
    public final InjectedService owner;
    public ApplicationComponent component;
    public HiltApplicationComponentManager(InjectedService owner) {
        this.owner = owner;
    }
    @Override
    public final Object generatedComponent() {
        ApplicationComponent current = this.component;
        if (current == null) {
            Application pApplication = this.owner.getApplication();
            if (!(pApplication instanceof ComponentProvider)) {
                // On a mismatch, the application class is reported with this message. If that call
                // returns, null is returned and nothing is cached, so the next call tries again.
                MultiAdapter.throwIllegalStateMessage(pApplication.getClass(), "Hilt service must be attached to an @HiltAndroidApp Application. Found: ");
                return null;
            }
            ApplicationComponentImpl root = ((ApplicationComponentImpl) (ApplicationEntryPoint) NullSafeEquals.entryPoint(ApplicationEntryPoint.class, pApplication)).root;
            current = new ApplicationComponent(root);
            this.component = current;
        }
        return current;
    }
}
