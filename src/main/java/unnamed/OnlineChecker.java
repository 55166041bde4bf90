/*
 * Implements the Coil connectivity check by delegating isOnline to the interface's static helper.
 */
package unnamed;

import coil3.network.ConnectivityChecker;

public final class OnlineChecker implements ConnectivityChecker {
    @Override
    public final boolean isOnline() {
        return ConnectivityChecker.a();
    }
}
