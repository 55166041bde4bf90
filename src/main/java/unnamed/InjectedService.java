/*
 * A base service that lazily builds one component manager, shares it through the
 * component-provider methods, and fills the service's repository and location fields once before
 * the platform's onCreate runs. The manager is created under a lock, and the injected flag keeps
 * field injection to a single pass.
 */
package unnamed;

import android.app.Service;

import com.ixrilia.android.core.data.repository.SessionRepository;
import com.ixrilia.android.core.location.LocationService;
import com.ixrilia.android.core.service.SessionLocationService;

public abstract class InjectedService extends Service implements ComponentProvider {

    /**
     * Volatile so that a manager built on one thread is fully visible to others reading it outside
     * the lock.
     */
    private volatile HiltApplicationComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * locked re-check stops two threads that both saw null from creating two managers.
     */
    public final HiltApplicationComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public HiltApplicationComponentManager createComponentManager() {
        return new HiltApplicationComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Only the first call does work. The cast of this requires the running instance to be a
     * SessionLocationService, and the component must also be a ServiceComponentImpl so its
     * singleton component can be reached.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            SessionLocationService_GeneratedInjector injector = (SessionLocationService_GeneratedInjector) generatedComponent();
            SessionLocationService service = (SessionLocationService) this;
            // Fill the service's fields from the singleton component's providers
            SingletonComponentImpl singletonComponent = ((ServiceComponentImpl) injector).singletonComponent;
            service.sessionRepository = (SessionRepository) singletonComponent.sessionRepositoryProvider.get();
            service.locationService = (LocationService) singletonComponent.locationServiceProvider.get();
        }
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means both fields are already set when the base class's
        // creation logic runs.
        InjectedService.this.inject();
        super.onCreate();
    }

    public ComponentProvider componentProvider() {
        return componentManager();
    }
}
