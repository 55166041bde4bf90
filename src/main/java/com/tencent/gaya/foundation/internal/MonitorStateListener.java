/*
 * Listener contract, usable wherever an IBaseListener is, that receives state resets, events
 * carrying a code and an int level, and level changes, with levels taken from the constants
 * declared here.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.base.plugin.listener.IBaseListener;

public interface MonitorStateListener extends IBaseListener {
    int LEVEL_NONE = 0;
    int LEVEL_LOW = 1;
    int LEVEL_MEDIUM = 2;
    int LEVEL_HIGH = 3;

    int LEVEL_SEVERE = 4;

    int LEVEL_EXTREME = 5;

    int LEVEL_CRITICAL = 4;

    int LEVEL_FATAL = 5;

    void onStateReset();

    void onEvent(String code, int level);

    void onLevelChanged(int level);
}
