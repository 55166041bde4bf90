/*
 * Sets up the Bugly library directly and feeds its crash callbacks into this monitor. onCreated
 * calls setup only when the SDKContext has an Android Context. setup reads the crash, ANR, debug
 * and log-size options; if crash collection is enabled, it builds a BuglyBuilder, registers both
 * listeners and initializes Bugly. When a crash is saved, mCrashHandleListener reports it as a
 * CrashDetail under "bugly". It also attaches the bytes of mCrashLog, which log fills, and a text
 * form of mExtraData, which the setters fill. The setters reach Bugly only once mContext is set.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.bugly.library.Bugly;
import com.tencent.bugly.library.BuglyBuilder;
import com.tencent.bugly.library.BuglyCustomLog;
import com.tencent.bugly.library.BuglyLogLevel;
import com.tencent.feedback.eup.CrashHandleListener;
import com.tencent.feedback.upload.UploadHandleListener;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.internal.CrashLogBuffer;
import com.tencent.gaya.foundation.internal.KeyNames;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.mapsdk.BuildConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bugly的专业版集成
 */
public class GayaBuglyProMonitor extends BaseCrashMonitor {

    /**
     * bugly Android应用id
     */
    private static final String APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * bugly Android应用key
     */
    private static final String APP_KEY = "YOUR_BUGLY_APP_KEY";

    /**
     * Set at the start of setup, before the crash-enable check, so it is non-null whenever setup
     * ran, even if Bugly.init was skipped; the setters use it as their guard.
     */
    private Context mContext;

    private final List<String> mTraceFilters = new CopyOnWriteArrayList<>();
    /**
     * Bounded buffer of recent log lines whose bytes are attached to each crash; its capacity
     * comes from the MAX_LOG_SIZE option.
     */
    private final CrashLogBuffer mCrashLog = new CrashLogBuffer();


    @Override public void onCreated(SDKContext ctx) {
        super.onCreated(ctx);
        // Without an Android Context nothing is set up and mContext stays null, so later setters
        // only update the base class.
        if (ctx == null || ctx.getContext() == null) {
            return;
        }
        setup(ctx);
    }

    /**
     * bugly Android SDK初始化
     */
    private void setup(SDKContext ctx) {
        mContext = ctx.getContext();

        final boolean enableCrash = ctx.getOptions().getValue(SDKCrashMonitor.Options.Attribute.CRASH_ENABLE, boolean.class, true);
        final boolean enableANR = ctx.getOptions().getValue(SDKCrashMonitor.Options.Attribute.ANR_ENABLE, boolean.class, true);
        final boolean inDebugMode = (boolean) ctx.getOptions().getValue(SDKCrashMonitor.Options.Attribute.DEBUG_ENABLE, boolean.class, false);

        // Defaults passed in: crash and ANR enabled, debug disabled, and a log buffer size of
        // 3000.
        final int crashLogSize = (int) ctx.getOptions().getValue(SDKCrashMonitor.Options.Attribute.MAX_LOG_SIZE, int.class, 3000);
        if (!enableCrash) {
            return;
        }
        // 初始化 崩溃收集
        mCrashLog.setCapacity(crashLogSize);
        BuglyBuilder builder = new BuglyBuilder(APP_ID, APP_KEY);
        builder.setServerHostType("https://rmonitor.qq.com");
        // Debug mode lowers the library's log threshold to debug and marks the build as Debug;
        // otherwise only warnings are logged and the build is marked Release.
        if (inDebugMode) {
            builder.appVersionType = "Debug";
            builder.logLevel = BuglyLogLevel.LEVEL_DEBUG;
        } else {
            builder.appVersionType = "Release";
            builder.logLevel = BuglyLogLevel.LEVEL_WARN;
        }
        // Joins the two SDK versions with an underscore; when the navigation class is absent, that
        // part is empty and the result ends in "_".
        builder.appVersion = getMapSDKVersion() + "_" + getNaviSDKVersion();
        builder.debugMode = inDebugMode;
        builder.enableAllThreadStackCrash = true;
        // ANR thread stacks follow the ANR option, while all-thread stacks for crashes are always
        // requested.
        builder.enableAllThreadStackAnr = enableANR;
        builder.enableCrashProtect = true;
        builder.setCrashHandleListener(mCrashHandleListener);
        builder.setUploadHandleListener(mUploadHandleListener);
        Bugly.init(mContext, builder);
        Bugly.putUserData(mContext, "app_version", getAppVersion());
        Bugly.abolishPerformanceMonitors();
        // Reached only after Bugly.init, so a disabled crash option never reports a successful
        // hook.
        reportBuglyHookSuccess("gaya");
    }

    private String getAppVersion() {
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private String getMapSDKVersion() {
        try {
            // Formats name.code.repo.conan from BuildConfig fields. A missing field or a wrong
            // type makes the whole result an empty string. The fixed locale keeps the formatting
            // of the code independent of the device's default locale.
            return String.format(Locale.CHINA, "%s.%d.%s.%s",
                (String) getStaticFieldValue(BuildConfig.class, "VERSION_NAME"),
                (int) getStaticFieldValue(BuildConfig.class, "VERSION_CODE"),
                (String) getStaticFieldValue(BuildConfig.class, "REPO_VERSION"),
                (String) getStaticFieldValue(BuildConfig.class, "CONAN_VERSION"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String getNaviSDKVersion() {
        // The class is loaded by name; if it is not present, the exception is caught and an empty
        // string is returned.
        try {
            // navi sdk version
            return (String) getStaticFieldValue(Class.forName("com.tencent.navix.core.NavigatorContext"), "SDK_VERSION");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Opens access to private fields as well; passing null to get works only because the field is
     * static.
     */
    private static Object getStaticFieldValue(Class<?> cls, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Field field = cls.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Per-product names used both in mExtraData and in Bugly user data, built by
     * KeyNames.withSuffix with separate suffixes for key, user id and version.
     */
    private String keyOf(final String pk) {
        return KeyNames.withSuffix(pk, "_key");
    }

    private String idOf(final String pk) {
        return KeyNames.withSuffix(pk, "_id");
    }

    private String versionOf(final String pk) {
        return KeyNames.withSuffix(pk, "_ver");
    }

    @Override public void setDeviceId(final String devID) {
        super.setDeviceId(devID);
        if (mContext == null) return;
        Bugly.updateUniqueId(mContext, devID);
    }

    @Override public void setDeviceModel(final String model) {
        super.setDeviceModel(model);
        if (mContext == null) return;
        Bugly.updateDeviceModel(mContext, model);
    }

    @Override
    public void setProductKey(final String pk, final String key) {
        super.setProductKey(pk, key);
        if (mContext == null) return;
        // The value goes into mExtraData, for getCrashExtraMessage, and into Bugly user data.
        mExtraData.put(keyOf(pk), key);
        Bugly.putUserData(mContext, keyOf(pk), key);
    }

    @Override
    public void setProductUserId(final String pk, final String userId) {
        super.setProductUserId(pk, userId);
        if (mContext == null) return;
        mExtraData.put(idOf(pk), userId);
        // Bugly keeps a single user id, so there the last product to call wins, while mExtraData
        // keeps one entry per product.
        Bugly.updateUserId(mContext, userId);
    }

    @Override
    public void setProductVersion(final String pk, final String version) {
        super.setProductVersion(pk, version);
        if (mContext == null) return;
        mExtraData.put(versionOf(pk), version);
        Bugly.putUserData(mContext, versionOf(pk), version);
    }

    @Override
    public void putExtraData(final String key, String value) {
        super.putExtraData(key, value);
        if (mContext == null) return;
        mExtraData.put(key, value);
        Bugly.putUserData(mContext, key, value);
    }


    /**
     * - setCrashHandleListener
     * 上送Crash数据时获取其他附加信息的代理
     */
    private final CrashHandleListener mCrashHandleListener = new CrashHandleListener() {
        @Override
        public void onCrashHandleStart(boolean isANR, String errType) {

        }

        @Override
        public boolean onCrashHandleEnd(boolean isANR) {
            return true;
        }

        @Override
        public boolean onCrashSaving(
            final boolean isANR, final String errType,
            final String errName, final String errMsg,
            final String errCallStack, final int pid,
            final long occurTime, final String errTraceType,
            final String threadName, final String memory,
            final String eventLogs) {
            // Called for crashes and, when isANR is true, for ANRs; both are reported under the
            // "bugly" label.
            CrashDetail cd = new CrashDetail(isANR, errType, errName, errMsg, errCallStack, pid, occurTime, errTraceType, threadName, memory, eventLogs);
            reportCrash(cd, "bugly");
            return true;
        }

        @Override
        public byte[] getCrashExtraData(
            final boolean isANR, final String errType,
            final String errName, final String errMsg,
            final int pid, final long occurTime) {
            return mCrashLog.toBytes();
        }

        @Override
        public String getCrashExtraMessage(
            final boolean isANR, final String errType,
            final String errName, final String errMsg,
            final int pid, final long occurTime) {
            final StringBuilder sb = new StringBuilder();
            // Writes each extra entry as key:value followed by a semicolon; for example, entries
            // a=1 and b=2 give "a:1;b:2;" in the map's iteration order.
            for (String key : mExtraData.keySet()) {
                sb.append(key).append(":").append(mExtraData.get(key)).append(";");
            }
            return sb.toString();
        }

    };

    private final UploadHandleListener mUploadHandleListener = new UploadHandleListener() {
        @Override
        public void onUploadStart(int recordType) {

        }

        @Override
        public void onUploadEnd(int recordType, int responseCode, long sentLength, long allLength, boolean succeed, String url, String localPath, long costTime) {

        }
    };


    /**
     * Each line goes into the crash buffer and into Bugly's custom log at error level, whatever
     * the tag.
     */
    @Override public void log(final String tag, final String msg) {
        mCrashLog.append(tag, msg);
        BuglyCustomLog.e(tag, msg);
    }

    @Override public void updateUserSceneTag(final int id) {
        super.updateUserSceneTag(id);
    }

    @Override public void addFilterRules(final List<String> filters) {
        // Duplicates are skipped, including ones repeated within the same list, so each rule is
        // stored once.
        for (String c : filters) {
            if (!mTraceFilters.contains(c)) {
                mTraceFilters.add(c);
            }
        }
    }

    @Override
    public void reportCaughtException(Thread thread, Throwable throwable, String type, byte[] detailMessage, boolean b) {
        // The exception goes to Bugly first and is then reported through the base class together
        // with the current deviceId.
        Bugly.handleCatchException(thread, throwable, type, detailMessage, b);
        super.reportCrash(new CaughtExceptionInfo(thread, throwable, type, deviceId), "bugly");
    }

    @Override public void reportCrash(final CrashInfo crashData) {
        // Crashes passed in from outside use the "reported" label instead of "bugly".
        super.reportCrash(crashData, "reported");
    }

    @Override
    public String source() {
        return "bugly";
    }

}
