/*
 * Sets up the map SDK's shared runtime. start builds global options from SdkConfig, wraps them in
 * a DefaultBizObject held in the static sBizContainer, and passes that container's info, report,
 * crash, cloud-control and file-finder components to the SdkClient singleton. The privacy,
 * device-id and version getters all read through sBizContainer, so before start runs they return
 * false, "undefined" or null. clearCache deletes on-disk map data either on the caller's thread or
 * on a new thread, and start triggers it synchronously when a marker file is present.
 * preLoadLibrary loads native libraries from explicit paths and records each outcome in a
 * concurrent map that isPreLoadLibrarySuccess reads.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.monitor.SDKCrashMonitor;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.SDKBizObject;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.SDKOptions;
import com.tencent.mapsdk.internal.BackupManager;
import com.tencent.mapsdk.internal.BizComponents;
import com.tencent.mapsdk.internal.FileUtil;
import com.tencent.mapsdk.internal.SdkClient;
import com.tencent.mapsdk.internal.SdkConfig;
import com.tencent.mapsdk.internal.SessionUtil;
import com.tencent.tencentmap.mapsdk.maps.model.GSVersion;
import com.tencent.tencentmap.mapsdk.maps.model.MapGlobalConfig;

import java.io.File;
import java.io.FileFilter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 地图SDK的初始化类
 */
public final class TencentMapInitializer {

    /**
     * Set only by start, and each call replaces the previous container. It is volatile because
     * clearCache reads it without taking the class lock.
     */
    private volatile static SDKBizObject sBizContainer;

    /**
     * Key under which start stores SdkConfig's MapGlobalConfig in the global options data.
     */
    public static final String kS_MAP_GLOBAL_CONFIG = "s_map_global_config";
    /**
     * Holds the outcome of the latest load attempt for each library. A name that was never
     * attempted has no entry and counts as not loaded.
     */
    private static final Map<LibraryName, Boolean> sPreLoadLibraryResult = new ConcurrentHashMap<>();

    /**
     * 工程集成时，将要加载的SO库名称类型
     */
    public enum LibraryName {
        /**
         * 地图引擎库
         */
        TENCENT_MAP_ENGINE,
        /**
         * 地图表现层库
         */
        TENCENT_MAP_VISUALIZATION,
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public synchronized static boolean getAgreePrivacy() {
        // Without a container there is no SDKInfo to ask, so the result defaults to false. This
        // also makes clearCache do nothing before start.
        if (sBizContainer != null) {
            return sBizContainer.getBizContext().getComponent(SDKInfo.class).isPrivacyProtection();
        }
        return false;
    }

    /**
     * 设置隐私协议权限状态
     *
     * @param agree true同意，反之不同意
     */
    public synchronized static void setAgreePrivacy(final Context context, boolean agree) {
        // Uses MapGlobalConfig.def() when the caller supplies no config.
        setAgreePrivacy(context, agree, MapGlobalConfig.def());
    }

    /**
     * 设置隐私协议权限状态及地图Global Config内容
     *
     * @param context 上下文
     * @param agree   有无同意隐私协议
     * @param conf    地图Global Config配置内容
     */
    public synchronized static void setAgreePrivacy(final Context context, boolean agree,
                                                    MapGlobalConfig conf) {
        // Only stores the state in SdkConfig. start reads SdkConfig.privacyPolicy and
        // getGlobalConfig() at the moment it builds its globals.
        SdkConfig.setAgreePrivacy(context, agree, conf);
    }

    public synchronized static void start(Context context) {
        // Fails fast, because the context is handed to the container created below.
        if (context == null) {
            throw new RuntimeException("context must not null!");
        }

        // 首先初始化SDKContext对象，作为SDK的全局上下文对象，其中包含SDK的全局配置
        SDKOptions.GlobalOptions globals = SDKOptions.GlobalOptions.create()
                .privacyPolicy(SdkConfig.privacyPolicy)
                .mode(SdkConfig.debug ? SDKOptions.SDKMode.MODE_DEBUG : SDKOptions.SDKMode.MODE_RELEASE)
                .reportOptions(SDKReport.Companion.obtainOptions()
                        .productKey(SdkConfig.productKey)
                        .openLog(SdkConfig.debug)
                        .extraParams("map_cm_ver", SdkConfig.getSdkVersion())
                        .extraParams("cm_sessionid", SessionUtil.getSessionId()));
        // The value SdkConfig.getGlobalConfig() returns at this call is stored under
        // kS_MAP_GLOBAL_CONFIG.
        globals.data().addValue(kS_MAP_GLOBAL_CONFIG, MapGlobalConfig.class, SdkConfig.getGlobalConfig());

        // 然后初始化SDKBizObject对象，作为业务对象，持有业务上下文对象，业务上下文可获得SDK中所有上下文组件对象
        sBizContainer = new DefaultBizObject(context, globals, SDKOptions.BizOptionsBuilder.create(0));

        // 初始化各个工具对象，将它们初始化在这里的原因，是要手动调动各个工具对象初始化
        SdkClient sdkClient = SdkClient.getInstance();
        BizContext sdkBizContext = sBizContainer.getBizContext();

        // Any lookup may yield null. The code below checks infoSdk, crashMonitor and cloudControl
        // for null before using them.
        sdkClient.infoSdk = sdkBizContext.getComponent(SDKInfo.class);
        sdkClient.sdkReport = sdkBizContext.getComponent(SDKReport.class);
        sdkClient.crashMonitor = sdkBizContext.getComponent(SDKCrashMonitor.class);
        sdkClient.cloudControl = sdkBizContext.getComponent(SDKCloudControl.class);
        sdkClient.fileFinder = sdkBizContext.getComponent(SDKFileFinder.class);

        // Exceptions from crash-monitor or cloud-control setup are swallowed, so start still
        // reaches the backup and cache steps.
        try {
            String mapKey = "";
            if (sdkClient.infoSdk != null) {
                mapKey = sdkClient.infoSdk.getSdkApiKey();
            }
            if (sdkClient.crashMonitor != null) {
                // A null or empty key is not registered, but the version is still set.
                if (!TextUtils.isEmpty(mapKey)) {
                    sdkClient.crashMonitor.setProductKey("map", mapKey);
                }

                String mapVersion = SdkConfig.getSdkVersion();
                // shared 构建追加版本后缀
                if (SdkConfig.buildFlavor.equals("shared")) {
                    mapVersion += ".2117a645";
                }

                sdkClient.crashMonitor.setProductVersion("map", mapVersion);
                sdkClient.crashMonitor.enterUserScene("init_map");
                sdkClient.crashMonitor.exitUserScene("init_map");
                sdkClient.crashMonitor.registerCrashHandler(sdkClient.crashHandler);
            }

            if (sdkClient.cloudControl != null) {
                if (!TextUtils.isEmpty(mapKey)) {
                    sdkClient.cloudControl.setInitParam("INIT_PARAM_MAP_SDK_KEY", mapKey);
                }
                sdkClient.cloudControl.setInitParam("INIT_PARAM_MAP_SDK_VERSION", SdkConfig.getSdkVersion());
            }
        } catch (Exception ignored) {
        }

        // This is a separate try block, so a failure in either block leaves the other block's work
        // in place.
        try {
            // 记录地图key及版本信息
            String mapKey = "";
            if (sdkClient.infoSdk != null) {
                mapKey = sdkClient.infoSdk.getSdkApiKey();
            }

            HashMap<String, String> settings = new HashMap<>(2);
            // A null key is stored as an empty string, so both map_key and map_ver entries are
            // always present.
            settings.put("map_key", mapKey == null ? "" : mapKey);
            settings.put("map_ver", SdkConfig.getFullVersion());

            BackupManager backupManager = BackupManager.getInstance();
            backupManager.saveMapInfo(settings);
        } catch (Exception ignored) {
        }

        SdkClient client = SdkClient.getInstance();
        // 清理缓存目录
        try {
            // When this marker exists in the work dir, start wipes the cache and then deletes the
            // marker, plus the companion _c file if it exists.
            File txOpenmapCore_f = new File(client.getWorkDir(), "txopenmap_cored_f");
            // clearCache(true) runs on this thread, so the wipe finishes before start returns. It
            // does nothing when getAgreePrivacy() is false, yet the markers are still deleted.
            if (txOpenmapCore_f.exists()) {
                // 清空缓存
                clearCache(true); // 这里允许同步删除目录
                // 删除标识
                txOpenmapCore_f.delete();
                File txOpenmapCore_c = new File(client.getWorkDir(), "txopenmap_cored_c");
                if (txOpenmapCore_c.exists()) {
                    txOpenmapCore_c.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Concrete SDKBizObject that start instantiates. It adds nothing beyond the superclass
     * constructor.
     */
    public static final class DefaultBizObject extends SDKBizObject {


        public DefaultBizObject(Context context,
                                SDKOptions.GlobalOptions globals,
                                SDKOptions.BizOptionsBuilder builder) {
            super(context, globals, builder);
        }
    }

    /**
     * 用于清除对应版本地图数据缓存，减少使用空间
     * <p>
     * 此接口在新线程中异步清理
     */
    public static void clearCache() {
        // Deletion runs on a new thread, so the caller is not blocked.
        clearCache(false);
    }

    public static void clearCache(boolean sync) {
        // Each guard returns silently. Nothing is deleted unless start has run, the privacy getter
        // returns true, and the biz context is an SDKContext holding a non-null Android context.
        if (!getAgreePrivacy()) {
            return;
        }
        if (sBizContainer == null) {
            return;
        }
        if (!(sBizContainer.getBizContext() instanceof SDKContext)) {
            return;
        }
        final SDKContext sdkContext = (SDKContext) sBizContainer.getBizContext();
        if (sdkContext == null) {
            return;
        }
        final Context context = sdkContext.getContext();
        if (context == null) {
            return;
        }
        // With sync true, deletion happens on the calling thread. Otherwise a thread named
        // tms-clear-cache does it and this method returns at once.
        if (sync) {
            doClearCache(context);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    doClearCache(context);
                }
            }, "tms-clear-cache").start();
        }
    }

    private static void doClearCache(Context context) {
        // The steps run in order inside one try, so an exception stops the remaining deletions and
        // is only printed.
        try {
            File mapFolder = new File(context.getFilesDir(), "map_vector");
            FileUtil.deleteDirectory(mapFolder);
            File sdkF = new File(context.getFilesDir(),
                    "tencentMapSdk");
            FileUtil.deleteDirectory(sdkF);
            // shared_prefs is a sibling of the files dir under the app data dir. Only files whose
            // names start with one of the two prefixes below are removed.
            File mapPreference = new File(context.getFilesDir().getParent(), "shared_prefs");
            FileUtil.deleteFiles(mapPreference, new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().startsWith("com.tencent.tencentmap.mapsdk.maps.offlinemap")
                            || file.getName().startsWith("Tencent_MapSDK_SUB_CONFIG");
                }
            });
            // The same map_vector folder name is also removed from app-specific external storage.
            File mapFolder2 = new File(context.getExternalFilesDir(null), "map_vector");
            FileUtil.deleteDirectory(mapFolder2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预加载的SO库加载结果
     */
    public static boolean isPreLoadLibrarySuccess(LibraryName name) {
        // Boolean.TRUE.equals treats a missing entry (null) as false.
        return Boolean.TRUE.equals(sPreLoadLibraryResult.get(name));
    }

    /***
     * 地图SO库提前加载，根据需要在调用SDK之前时调用
     * @param libraryMap SO库类型与文件路径
     */
    public static void preLoadLibrary(Map<LibraryName, String> libraryMap) {
        // Libraries load in the map's iteration order, and an UnsatisfiedLinkError on one aborts
        // the loop. For example, if TENCENT_MAP_ENGINE fails first, TENCENT_MAP_VISUALIZATION is
        // never tried, and isPreLoadLibrarySuccess returns false for both.
        Set<LibraryName> keys = libraryMap.keySet();
        for (LibraryName key : keys) {
            String value = libraryMap.get(key);
            loadLibraryWithType(key, value);
        }
    }

    private static void loadLibraryWithType(LibraryName name, String file) {
        // An empty path, a missing file and an unreadable file are each recorded as false without
        // throwing.
        if (TextUtils.isEmpty(file)) {
            sPreLoadLibraryResult.put(name, false);
            return;
        }
        File libFile = new File(file);
        if (!libFile.exists()) {
            sPreLoadLibraryResult.put(name, false);
            return;
        }

        if (!libFile.canRead()) {
            sPreLoadLibraryResult.put(name, false);
            return;
        }
        try {
            System.load(file);
            sPreLoadLibraryResult.put(name, true);
        } catch (UnsatisfiedLinkError e) {
            // false is recorded before the exception propagates, so the result map reflects this
            // failed attempt.
            sPreLoadLibraryResult.put(name, false);
            throw new IllegalArgumentException("pre load [" + name + "] in " + file + " error!", e);
        }
    }

    /**
     * 获取当前初始化的设备id (duid)
     *
     * @param context 上下文
     * @return 当前设备id (duid)
     */
    public synchronized static String getDuid(Context context) {
        if (sBizContainer != null) {
            // Before start there is no SDKInfo, so the literal "undefined" is returned instead of
            // an id.
            return sBizContainer.getBizContext().getComponent(SDKInfo.class).getSdkDUID();
        }
        return "undefined";
    }

    /**
     * 获取当前初始化的设备标识符 (suid)
     *
     * @param context 上下文
     * @return suid
     */
    public synchronized static String getSuid(Context context) {
        if (sBizContainer != null) {
            return sBizContainer.getBizContext().getComponent(SDKInfo.class).getSdkSUID();
        }
        return "undefined";
    }


    /**
     * 获取当前地图SDK的矢量数据版本信息
     *
     * @return 版本信息
     */
    public synchronized static GSVersion getGSVersion() {
        // The container check guards the first access to GsVersionHolder, whose static initializer
        // reads sBizContainer. After that first access the value stays fixed for the process, even
        // if start runs again.
        if (sBizContainer != null) {
            return GsVersionHolder.gsVersion;
        }
        return null;
    }

    /**
     * 内部类实现单例模式
     * Lazy loading
     * 此处，基础地图与卫星地图的版本有默认值预置
     */
    public static final class GsVersionHolder {
        /**
         * Computed once, when the holder class is first initialized.
         */
        static final GSVersion gsVersion;

        static {
            SDKCloudControl baseControl = BizComponents.from(sBizContainer.getBizContext()).cloudControl;
            // Both versions read the same cloud-control config map_config/gs_data_version/gs_ver,
            // under the keys base_map_value and satellite_map_value. The preset string is passed
            // as getString's default and is also used when no cloud-control component exists.
            String baseMapVersion = baseControl != null
                    ? baseControl.getConfig("map_config", "gs_data_version", "gs_ver")
                    .getString("base_map_value", "GS(2024)4454号")
                    : "GS(2024)4454号";
            SDKCloudControl satelliteControl = BizComponents.from(sBizContainer.getBizContext()).cloudControl;
            String satelliteMapVersion = satelliteControl != null
                    ? satelliteControl.getConfig("map_config", "gs_data_version", "gs_ver")
                    .getString("satellite_map_value", "GS(2025)5644号")
                    : "GS(2025)5644号";
            gsVersion = new GSVersion(baseMapVersion, satelliteMapVersion);
        }

        private GsVersionHolder() {
        }
    }
}
