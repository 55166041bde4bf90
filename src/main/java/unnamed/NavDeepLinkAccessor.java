/*
 * Deferred getter over one NavDeepLink: invoke hands the captured link to the static NavDeepLink
 * accessor chosen by kind and returns its result.
 */
package unnamed;

import androidx.navigation.NavDeepLink;

import kotlin.jvm.functions.Function0;

public final class NavDeepLinkAccessor implements Function0 {

    public final NavDeepLink link;
    public final int kind;

    public NavDeepLinkAccessor(NavDeepLink link, int i) {
        this.kind = i;
        this.link = link;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 6 map to distinct accessors; 7 and any other value, negative included, use e.
        switch (this.kind) {
            case 0:   return NavDeepLink.d(this.link);
            case 1:   return NavDeepLink.c(this.link);
            case 2:   return NavDeepLink.a(this.link);
            case 3:   return NavDeepLink.i(this.link);
            case 4:   return NavDeepLink.g(this.link);
            case 5:   return NavDeepLink.b(this.link);
            case 6:   return NavDeepLink.f(this.link);
            default: return NavDeepLink.e(this.link);
        }
    }
}
