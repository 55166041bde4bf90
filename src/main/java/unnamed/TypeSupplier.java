/*
 * Turns an Invocation into a PendingValue: adapt creates the pending value, enqueues a Completer
 * bound to it and returns it without waiting. responseType reports the stored type for every kind.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeSupplier implements TypeAdapter {
    public final int kind;
    public final Type type;

    public TypeSupplier(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Type responseType() {
        switch (kind) {
            case 0:
                return type;
            default:
                return type;
        }
    }

    @Override
    public final Object adapt(Invocation invocation) {
        switch (kind) {
            case 0:
                PendingValue completableFuture = new PendingValue(invocation);
                // The Completer's second argument is the only thing that differs between kinds: 0
                // for kind 0 and 1 for every other kind.
                invocation.enqueue(new Completer(completableFuture, 0));
                return completableFuture;
            default:
                completableFuture = new PendingValue(invocation);
                invocation.enqueue(new Completer(completableFuture, 1));
                return completableFuture;
        }
    }
}
