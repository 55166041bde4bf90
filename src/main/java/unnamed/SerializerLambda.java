/*
 * A deferred call: invoke runs RouteSerializerKt.e with the stored serializer when kind is 0, or
 * RouteSerializerKt.b for any other kind, each time it is invoked rather than at construction.
 */
package unnamed;

import androidx.navigation.serialization.RouteSerializerKt;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;

public final class SerializerLambda implements Function0 {
    public final int kind;
    public final KSerializer serializer;

    public SerializerLambda(KSerializer kSerializer, int i) {
        this.kind = i;
        this.serializer = kSerializer;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        KSerializer serializer = this.serializer;
        switch (kind) {
            case 0:
                return RouteSerializerKt.e(serializer);
            default:
                return RouteSerializerKt.b(serializer);
        }
    }
}
