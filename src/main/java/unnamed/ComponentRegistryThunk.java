/*
 * Defers a call on a coil ComponentRegistry: invoking it returns ComponentRegistry.a for kind 0
 * and ComponentRegistry.b for any other kind.
 */
package unnamed;

import coil3.ComponentRegistry;

import kotlin.jvm.functions.Function0;

public final class ComponentRegistryThunk implements Function0 {
    public final ComponentRegistry registry;
    public final int kind;

    public ComponentRegistryThunk(ComponentRegistry registry, int kind) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public Object invoke() {
        // The kind never changes after construction, so one instance always takes the same branch.
        switch (this.kind) {
            case 0:
                return ComponentRegistry.a(this.registry);
            default:
                return ComponentRegistry.b(this.registry);
        }
    }
}
