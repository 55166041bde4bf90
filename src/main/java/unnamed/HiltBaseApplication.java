/*
 * Base Application that owns a component manager and, in onCreate, fills the prefsRepository field
 * of the concrete subclass from the singleton component before calling the superclass onCreate.
 */
package unnamed;

import android.app.Application;

import com.ixrilia.android.IxriLiaApplication;
import com.ixrilia.android.core.data.repository.PrefsRepository;

public abstract class HiltBaseApplication extends Application implements fo {
      private boolean injected = false;
      /**
       * Created with the instance, so the component manager exists before onCreate asks it for the
       * generated component.
       */
      private final z5 componentManager = new z5(new ComponentFactoryLambda(this, 3));

      public fo componentManager() {
        return componentManagerImpl();
      }

      public final z5 componentManagerImpl() {
        return componentManager;
      }

      @Override
      public void onCreate() {
        hiltInternalInject();
        super.onCreate();
      }

      public void hiltInternalInject() {
        // The injected flag makes later calls do nothing, so the field is assigned at most once
        // even if onCreate or this method runs again.
        if (!injected) {
          injected = true;
          final ApplicationComponent2 appComponent = (ApplicationComponent2) generatedComponent();
          // Only a IxriLiaApplication passes this cast; any other subclass throws
          // ClassCastException.
          IxriLiaApplication ixriLiaApplication = (IxriLiaApplication) this;
          ixriLiaApplication.prefsRepository =
              (PrefsRepository) ((SingletonComponentImpl) appComponent).prefsRepositoryProvider.get();
        }
      }

      @Override
      public final Object generatedComponent() {
        return componentManagerImpl().generatedComponent();
      }
}
