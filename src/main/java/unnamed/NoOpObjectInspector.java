/*
 * Plugs into shark's inspection as an ObjectInspector that never touches the reporter it is given.
 */
package unnamed;

import shark.ObjectInspector;
import shark.ObjectReporter;

public final class NoOpObjectInspector implements ObjectInspector {
    // Reports nothing.
    @Override // shark.ObjectInspector
    public final void inspect(ObjectReporter reporter) {
    }
}
