/*
 * Forwards each callback (start, failure status, result with its config, and log event) unchanged
 * to a wrapped callback.
 */
package com.tencent.gaya.foundation.internal;

public class DelegatingCallback implements LoggerSinkB {

    public final LoggerSinkB delegate;

    public DelegatingCallback(LoggerSinkB delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        // A null delegate is allowed; every method then does nothing, so the wrapper can be passed
        // wherever a callback is required.
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onFailure(int status) {
        if (delegate != null) {
            delegate.onFailure(status);
        }
    }

    @Override
    public void onResult(int status, ProcessorConfig config) {
        if (delegate != null) {
            delegate.onResult(status, config);
        }
    }

    @Override
    public void onEvent(LogEvent event) {
        if (delegate != null) {
            delegate.onEvent(event);
        }
    }

}
