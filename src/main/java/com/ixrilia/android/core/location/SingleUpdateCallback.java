package com.ixrilia.android.core.location;

import android.location.Location;

import kotlin.jvm.functions.Function0;

/**
 * Deferred action on a SingleUpdateListener. Kind 0 passes argument as a Throwable to
 * failContinuation; any other kind passes it as a Location to resumeWithLocation.
 */
public final class SingleUpdateCallback implements Function0 {
    public final int kind;
    public final SystemLocationServiceImpl.SingleUpdateListener listener;
    public final Object argument;

    public SingleUpdateCallback(SystemLocationServiceImpl.SingleUpdateListener singleUpdateListener, Object obj, int i) {
        this.kind = i;
        this.listener = singleUpdateListener;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return switch (this.kind) {
            // A mismatched argument type surfaces only on invoke, as ClassCastException.
            case 0 -> SystemLocationServiceImpl.SingleUpdateListener.failContinuation(this.listener, (Throwable) this.argument);
            default -> SystemLocationServiceImpl.SingleUpdateListener.resumeWithLocation(this.listener, (Location) this.argument);
        };
    }
}
