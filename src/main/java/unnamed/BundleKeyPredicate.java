/*
 * Tests a string key against a captured Bundle and returns the boxed result: variant 0 calls
 * NavDeepLink.h and any other value calls NavDestinationImpl.a. An argument that is not a String
 * fails the cast.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDeepLink;
import androidx.navigation.internal.NavDestinationImpl;

import kotlin.jvm.functions.Function1;

public final class BundleKeyPredicate implements Function1 {
    public final int variant;
    public final Bundle bundle;

    public BundleKeyPredicate(int i, Bundle bundle) {
        this.variant = i;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(NavDeepLink.h(this.bundle, (String) obj));
            default:
                return Boolean.valueOf(NavDestinationImpl.a(this.bundle, (String) obj));
        }
    }
}
