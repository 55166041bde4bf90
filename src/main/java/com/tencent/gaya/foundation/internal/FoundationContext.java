/*
 * Getters exposing the Android Context, process name, and ApolloSdk, TaskExecutor, ConfigHolder,
 * BizContext and ApolloService objects.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;

import com.tencent.gaya.framework.BizContext;

public interface FoundationContext {
    Context getContext();

    String getProcessName();

    ApolloSdk getTaskRunner();

    TaskExecutor getEventBus();

    ConfigHolder getStorage();

    BizContext getBizContext();

    ApolloService getService();
}
