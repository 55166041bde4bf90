package com.ixrilia.android.core.location;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred action on a SingleUpdateListener. Kind 0 passes argument as a Throwable to
 * completeWithFailure; any other kind passes it as a Location to onLocationChanged.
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
        switch (this.kind) {
            // A mismatched argument type surfaces only on invoke, as ClassCastException.
            case 0 -> this.listener.completeWithFailure((Throwable) this.argument);
            default -> this.listener.onLocationChanged((Location) this.argument);
        }
        return Unit.INSTANCE;
    }
}
