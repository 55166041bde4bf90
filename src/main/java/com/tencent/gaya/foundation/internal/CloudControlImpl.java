/*
 * Cloud-control component that starts the remote config engine once and hands out config storage
 * and task runners per environment. onCreated builds the engine, service, executor and maps that
 * every other method relies on. The setters stage the environment, debug overrides and persisted
 * init parameters, which buildInitParams gathers when init runs. getConfig queues init in the
 * background if nobody has started it, and destroy clears the config holders and lets init run
 * again.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.tools.Config;
import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;
import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.HashMap;
import java.util.Map;

@SDKCompRefer(interfaceCls = SDKCloudControl.class)
public class CloudControlImpl extends StatelessComponent
    implements SDKCloudControl, CloudControlListener {

  public static final String LOG_TAG = "apollo-GayaApollo";
  /**
   * Name of the SharedPreferences file that setInitParam writes and readInitParam reads, so values
   * outlive the process.
   */
  public static final String INIT_PARAM_PREF = "apollo_init_param";

  public ApolloClient engine;
  public ApolloService service;
  public TaskExecutor executor;
  /**
   * Set only by the engine's init callback and cleared by destroy; getConfig and clearData still
   * go ahead when it is false.
   */
  public boolean initialized;
  public Context context;

  /**
   * Both maps are keyed by the environment string and filled lazily, one entry per environment
   * ever asked for.
   */
  public Map<String, ConfigHolder> configs;
  public Map<String, ApolloSdk> services;

  /**
   * Checked and set under the instance lock in init so the engine starts once; destroy resets it
   * to allow another start.
   */
  public boolean initStarted = false;
  /**
   * Sent in the init parameters and used as the map key by getStorage and getTaskRunner, so setEnv
   * changes which holder and runner later calls get.
   */
  public String environment = SDKCloudControl.ApolloEnv.ENVIRONMENT_PRODUCT;
  public String deviceModel = "";
  /**
   * When non-null, each debug value replaces the matching real value in buildInitParams.
   */
  public String debugGuid;
  public String debugBundleId;
  public String debugBaseSdkVersion;

  public CloudControlImpl() {
    ApolloLog.info(LOG_TAG, "GayaApollo constructor");
  }

  /**
   * Creates every object the other methods dereference, so it must run before init, getConfig or
   * the getters are used.
   */
  @Override
  public void onCreated(SDKContext context) {
    super.onCreated(context);
    ApolloLog.info(LOG_TAG, "GayaApollo onCreated");
    this.context = mContext;
    this.engine = new ApolloClient(this);
    this.service = new ApolloService(this);
    this.executor = new TaskExecutor();
    configs = new HashMap<>();
    services = new HashMap<>();
  }

  @Override
  public void setEnv(String environment) {
    this.environment = environment;
  }

  /**
   * apply() writes asynchronously; buildInitParams reads these keys only when init runs, so values
   * must be set before init to be sent.
   */
  @Override
  public void setInitParam(String key, String value) {
    SharedPreferences sp = context.getSharedPreferences(INIT_PARAM_PREF, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(key, value);
    editor.apply();
  }

  @Override
  public void setDebugGuid(String debugGuid) {
    this.debugGuid = debugGuid;
  }

  @Override
  public void setDebugBundleId(String debugBundleId) {
    this.debugBundleId = debugBundleId;
  }

  @Override
  public void setDebugBaseSDKVersion(String debugBaseSdkVersion) {
    this.debugBaseSdkVersion = debugBaseSdkVersion;
  }

  @Override
  public void init(Context context, final InitListener initListener) {
    // Check-and-set under the lock: only the first caller proceeds, and later callers return
    // without their listener ever being called.
    synchronized (this) {
      if (!initStarted) {
        initStarted = true;
      } else {
        ApolloLog.debug(LOG_TAG, "apollo is already started");
        return;
      }
    }
    // Parameters are captured once here, so later setEnv or debug setter calls do not change what
    // this init sends.
    InitParams param = buildInitParams();
    engine.init(param, new InitListener() {
      @Override
      public void onInitialized(int statusCode, String msg) {
        // Set whatever statusCode is, so an init that reports a failure still counts as
        // initialized.
        initialized = true;
        if (initListener != null) {
          initListener.onInitialized(statusCode, msg);
        }
      }
    });
  }

  @Override
  public Config getConfig(String moduleName, String key, String defaultValue) {
    // May queue a background init, but the read below does not wait for it and only logs when init
    // has not finished.
    ensureInit();
    if (!initialized) {
      ApolloLog.debug(LOG_TAG, "apollo is not initialized");
    }
    return engine.getConfig(moduleName, key, defaultValue);
  }

  @Override
  public ApolloService getService() {
    return service;
  }

  @Override
  public TaskExecutor getEventBus() {
    return executor;
  }

  @Override
  public void destroy() {
    // Does nothing before init completes; afterwards it empties the holders but keeps them in the
    // map for getStorage to return.
    if (!initialized) {
      return;
    }
    releaseConfigs();
    initStarted = false;
    initialized = false;
  }

  @Override
  public void clearData() {
    // Only warns; the engine's data is cleared even before init completes.
    if (!initialized) {
      ApolloLog.warn(LOG_TAG, "apollo is not initialized");
    }
    engine.clearData();
  }

  @Override
  public Context getContext() {
    return context;
  }

  @Override
  public BizContext getBizContext() {
    return mBizContext;
  }

  @Override
  public synchronized ConfigHolder getStorage() {
    String env = environment;
    ConfigHolder holder = configs.get(env);
    if (holder == null) {
      holder = new ConfigHolder();
      configs.put(env, holder);
    }
    return holder;
  }

  @Override
  public synchronized ApolloSdk getTaskRunner() {
    String env = environment;
    ApolloSdk apolloSdk = services.get(env);
    if (apolloSdk == null) {
      apolloSdk = new ApolloSdk(this, env);
      services.put(env, apolloSdk);
    }
    return apolloSdk;
  }

  @Override
  public String getProcessName() {
    return environment;
  }

  /**
   * Order matters: the real guid, bundle_id and base_sdk_version are written first, then
   * overwritten by any non-null debug value; unset preference keys are sent as "".
   */
  public final SDKCloudControl.InitParams buildInitParams() {
    InitParams param = new SDKCloudControl.InitParams();
    SDKInfo sdkInfo = getBizContext().getComponent(SDKInfo.class);
    if (sdkInfo != null) {
      param.guid = sdkInfo.getSdkSUID();
    }
    if (debugGuid != null) {
      ApolloLog.debug(LOG_TAG, "user debug guid:" + debugGuid);
      param.guid = debugGuid;
    }
    param.platform = "Android";
    HashMap<String, String> extend = new HashMap<>();
    extend.put("map_sdk_version", readInitParam("INIT_PARAM_MAP_SDK_VERSION"));
    extend.put("nav_sdk_version", readInitParam("INIT_PARAM_NAV_SDK_VERSION"));
    extend.put("base_sdk_version", BuildConfig2.VERSION_NAME);
    extend.put("map_sdk_apikey", readInitParam("INIT_PARAM_MAP_SDK_KEY"));
    extend.put("nav_sdk_apikey", readInitParam("INIT_PARAM_NAV_SDK_KEY"));
    extend.put("nav_device_id", readInitParam("INIT_PARAM_NAV_DEVICE_ID"));
    extend.put("bundle_id", context.getPackageName());
    // Build.MODEL is read on the first call and cached in deviceModel for later ones.
    if (TextUtils.isEmpty(deviceModel)) {
      deviceModel = Build.MODEL;
    }
    extend.put("device_model", deviceModel);
    if (debugBundleId != null) {
      extend.put("bundle_id", debugBundleId);
    }
    if (debugBaseSdkVersion != null) {
      extend.put("base_sdk_version", debugBaseSdkVersion);
    }
    param.extendParam = extend;
    param.environment = environment;
    return param;
  }

  public final String readInitParam(String key) {
    SharedPreferences sp = context.getSharedPreferences(INIT_PARAM_PREF, Context.MODE_PRIVATE);
    // A key that was never set yields "", never null.
    return sp.getString(key, "");
  }

  /**
   * Clears the holders' contents without removing them from the map; null entries are skipped.
   */
  public final synchronized void releaseConfigs() {
    for (Map.Entry<String, ConfigHolder> entry : configs.entrySet()) {
      ConfigHolder cfg = entry.getValue();
      if (cfg != null) {
        cfg.clear();
      }
    }
  }

  /**
   * Calls release on each cached runner, skipping null entries; the runners stay in the map.
   */
  public final synchronized void releaseServices() {
    for (Map.Entry<String, ApolloSdk> service : services.entrySet()) {
      ApolloSdk holder = service.getValue();
      if (holder != null) {
        holder.release();
      }
    }
  }

  // Starts initialization on the executor if nobody has called init yet.
  public final void ensureInit() {
    if (!initStarted) {
      // Several calls before init starts can queue several tasks; each task re-checks, and init's
      // lock lets only one start the engine.
      executor.getHandler().post(new Runnable() {
        @Override
        public void run() {
          // Checked again because init may have started between queueing and running this task.
          if (!initStarted) {
            ApolloLog.debug(LOG_TAG, "apollo is not start init. now start init");
            init(getContext(), new InitListener() {
              @Override
              public void onInitialized(int statusCode, String msg) {
                ApolloLog.debug(LOG_TAG, "try init onInitialized statusCode:" + statusCode + " msg:" + msg);
              }
            });
          }
        }
      });
    }

  }

}
