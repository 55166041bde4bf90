/*
 * Keeps process-wide monitoring settings in static fields: one shared UserMeta that the setters
 * fill in, the launch timestamps, the cache interval and the sub-process fetch flag. The setters
 * check their input, write it into the shared UserMeta and log it, and their boolean result tells
 * whether the value was accepted; some also refuse a value equal to the current one. markAppLaunch
 * records the launch moment, and the time queries measure from it. initConfigFetcher hands the
 * shared UserMeta and the monitor thread looper to the fetcher singleton, and
 * initConfigFetcherAndListen then adds a listener.
 */
package com.tencent.bugly;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.bugly.common.meta.UserMeta;
import com.tencent.bugly.common.thread.ThreadManager;
import com.tencent.bugly.common.utils.ContextUtil;
import com.tencent.bugly.common.utils.ProcessUtil;
import com.tencent.bugly.proguard.h5;
import com.tencent.bugly.proguard.l4;
import com.tencent.rmonitor.base.config.b;
import com.tencent.rmonitor.base.config.c;
import com.tencent.rmonitor.common.logger.Logger;

import java.util.concurrent.TimeUnit;

/**
 * Holds global configuration such as the user meta, launch time and config fetch settings.
 */
public class GlobalConfig {
    public static final String LOG_TAG = "RMonitor_meta";
    public static final String VERSION_MODE_UNKNOWN = "Unknown";
    public static final String VERSION_MODE_DEBUG = "Debug";
    public static final String VERSION_MODE_GRAY = "Gray";
    public static final String VERSION_MODE_RELEASE = "Release";
    /**
     * Starts false by Java default until setEnabled is called.
     */
    public static boolean enabled;

    /**
     * Read by isSubProcessFetchDisabled only in non-main processes; the main process ignores it.
     */
    public static boolean subProcessFetchEnabled = false;

    public static final UserMeta userMeta = new UserMeta();

    /**
     * Zero means launch not yet marked; the wall-clock value is for reporting, the elapsedRealtime
     * value for durations, since it is unaffected by clock changes.
     */
    public static volatile long appLaunchTime = 0L;
    public static volatile long appLaunchElapsedTime = 0L;

    public static long cacheDataInterval = TimeUnit.MINUTES.toMillis(30);

    /**
     * Sets the app id. Empty values are ignored.
     *
     * @param appID the app id you want to set
     */
    public static boolean setAppId(String appID) {
        if (TextUtils.isEmpty(appID)) {
            return false;
        }

        userMeta.appId = appID;

        Logger.INSTANCE.d(LOG_TAG, "setAppID, appID: " + appID);

        return true;
    }

    /**
     * Sets the app key. Empty values are ignored.
     *
     * @param appKey the app key you want to set
     */
    public static boolean setAppKey(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }

        userMeta.appKey = appKey;

        Logger.INSTANCE.d(LOG_TAG, "setAppKey, appKey: " + appKey);

        return true;
    }

    /**
     * Only an exact, case-sensitive match against the four VERSION_MODE constants is stored, so
     * "release" or null leaves the mode unchanged and returns false, though the attempt is still
     * logged.
     */
    public static boolean setAppVersionMode(String appVersionMode) {
        String[] availableMode = new String[] {
                VERSION_MODE_UNKNOWN,
                VERSION_MODE_DEBUG,
                VERSION_MODE_GRAY,
                VERSION_MODE_RELEASE
        };

        boolean hit = false;

        for (int i = 0; i < availableMode.length; ++i) {
            if (TextUtils.equals(availableMode[i], appVersionMode)) {
                userMeta.setAppVersionMode(appVersionMode);
                hit = true;
                break;
            }
        }

        Logger.INSTANCE.d(LOG_TAG, "setAppVersionMode, appVersionMode: " + appVersionMode);

        return hit;
    }

    /**
     * Compares against the user-set unique id, so setting the same id twice returns false the
     * second time and does not log again.
     */
    public static boolean setDeviceId(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) {
            return false;
        }

        UserMeta userMeta = getUserMeta();

        String originalUniqueId = userMeta.getUserSetUniqueID();

        if (TextUtils.equals(uniqueId, originalUniqueId)) {
            return false;
        }

        userMeta.setUniqueID(uniqueId);

        Logger.INSTANCE.d(LOG_TAG, "setDeviceID, deviceID: " + uniqueId);

        return true;
    }

    public static boolean setDeviceModel(String model) {
        if (TextUtils.isEmpty(model)) {
            return false;
        }

        UserMeta userMeta = getUserMeta();

        String originalModel = userMeta.getModel();

        if (TextUtils.equals(model, originalModel)) {
            return false;
        }

        userMeta.setModel(model);

        // Only reached when the model actually changed.
        l4.k().b(model);

        Logger.INSTANCE.d(LOG_TAG, "setDeviceModel, deviceModel: " + model);

        return true;
    }

    /**
     * Sets the product version; null is stored as an empty string.
     *
     * @param version the product version
     */
    public static void setProductVersion(String version) {
        userMeta.appVersion = (version == null ? "" : version);

        Logger.INSTANCE.d(LOG_TAG, "setProductVersion, productVersion: " + version);
    }

    /**
     * Sets the user id; null is treated as an empty string.
     *
     * @param id unique user id
     */
    public static boolean setUserId(String id) {
        // Null is normalized so a caller can clear the id; unlike the other setters, an empty
        // string is accepted.
        if (id == null) {
            id = "";
        }

        UserMeta userMeta = getUserMeta();

        if (TextUtils.equals(id, userMeta.uin)) {
            return false;
        }
        userMeta.uin = id;

        Logger.INSTANCE.d(LOG_TAG, "setUserID, userID: " + id);

        return true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static long getCacheDataInterval() {
        return cacheDataInterval;
    }

    /**
     * Returns 0 before markAppLaunch has run and clamps negative results to 0; e.g. launch elapsed
     * 10,000 ms and now 25,000 ms gives 15,000 ms.
     */
    public static long getTimeSinceAppLaunch() {
        long timeSinceAppLaunch = (appLaunchElapsedTime != 0L
                ? (SystemClock.elapsedRealtime() - appLaunchElapsedTime) : 0);
        return timeSinceAppLaunch < 0 ? 0 : timeSinceAppLaunch;
    }

    public static void markAppLaunch() {
        // Only the first call records; later calls keep the original launch values.
        if (appLaunchTime == 0L) {
            appLaunchTime = System.currentTimeMillis();
            appLaunchElapsedTime = SystemClock.elapsedRealtime();

            Logger.INSTANCE.w(LOG_TAG, "markAppLaunch");
        }
    }

    public static long getAppLaunchTime() {
        // Marks launch if nothing did earlier, so the first read itself becomes the launch time.
        markAppLaunch();
        return appLaunchTime;
    }

    public static UserMeta getUserMeta() {
        return userMeta;
    }

    public static void initConfigFetcher(String from) {
        // The from argument is used only in the log line.
        UserMeta userMeta = getUserMeta();

        b configFetcher = b.d();
        configFetcher.a(userMeta);
        configFetcher.a(ThreadManager.getMonitorThreadLooper());

        Logger.INSTANCE.d(LOG_TAG, "init ConfigFetcher, from: " + from + ", userMeta: " + userMeta);
    }

    public static void initConfigFetcherAndListen(String from, c.a listener) {
        // The fetcher is set up with meta and looper before the listener is registered.
        initConfigFetcher(from);

        b configFetcher = b.d();
        configFetcher.a(listener);
    }

    public static void setCacheDataInterval(long interval) {
        // Zero and negative intervals are ignored, keeping the previous value; the default is 30
        // minutes, 1,800,000 ms.
        if (interval <= 0) {
            return;
        }
        cacheDataInterval = interval;
        Logger.INSTANCE.i(LOG_TAG, "setCacheDataInterval, interval: " + interval);
    }

    public static SharedPreferences getCommonSharedPreferences() {
        Context context = ContextUtil.getGlobalContext();

        if (context == null) {
            // Callers must handle null when no global context has been set.
            return null;
        }

        return h5.a().getSharedPreferences(context, "BUGLY_COMMON_VALUES", true);
    }

    public static void setSubProcessFetchEnabled(boolean enable) {
        subProcessFetchEnabled = enable;

        Logger.INSTANCE.i(LOG_TAG, "enable sub process fetch config from server: " + enable);
    }

    public static boolean isSubProcessFetchDisabled() {
        Context context = ContextUtil.getGlobalContext();
        // The main process is never disabled; any other process is disabled unless
        // setSubProcessFetchEnabled(true) was called.
        if (ProcessUtil.isMainProcess(context)) {
            return false;
        }

        if (!subProcessFetchEnabled) {
            return true;
        }

        return false;
    }
}
