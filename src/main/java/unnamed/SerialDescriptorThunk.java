/*
 * Wraps a PluginGeneratedSerialDescriptor as a no-argument function. invoke passes the descriptor
 * to the static function chosen by kind: 0 calls c, 1 calls a, and any other value calls b. The
 * result is returned without change.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SerialDescriptorThunk implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerialDescriptorThunk(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PluginGeneratedSerialDescriptor.c(this.descriptor);
            case 1:
                return PluginGeneratedSerialDescriptor.a(this.descriptor);
            default:
                return PluginGeneratedSerialDescriptor.b(this.descriptor);
        }
    }
}
