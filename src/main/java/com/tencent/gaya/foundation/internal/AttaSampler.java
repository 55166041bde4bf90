/*
 * Process-wide singleton that decides, per event type, whether to sample by comparing a random
 * draw with a rate from a lazily loaded config. shouldSample first calls loadConfig, which copies
 * the "atta" entry into the shared attaConfig once the config system reports ready; until then the
 * rates come from a default AttaConfig.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.rmonitor.base.config.ConfigProxy;

public class AttaSampler {

  public final AttaConfig attaConfig = new AttaConfig();

  public boolean configLoaded = false;

  public static AttaSampler getInstance() {
    return Holder.getInstance();
  }

  public static class Holder {
    public static final AttaSampler INSTANCE = new AttaSampler();

    public static AttaSampler getInstance() {
      return INSTANCE;
    }
  }

  //=======================================================
  // public-apis
  //=======================================================
  public void loadConfig() {
    if (!ConfigState.isReady()) {
      return;
    }
    if (configLoaded) {
      return;
    }
    ConfigValue value = ConfigProxy.INSTANCE.getConfig().b("atta");
    // A missing or differently typed entry leaves configLoaded false, so the next call tries
    // again.
    if (value instanceof AttaConfig) {
      applyConfig((AttaConfig) value);
    }
  }

  public void applyConfig(AttaConfig source) {
    attaConfig.copyFrom(source);
    configLoaded = true;
  }

  public boolean shouldSample(String type) {
    loadConfig();
    // Math.random() is in [0,1), so a rate of 0.25 samples about one call in four, 0 never samples
    // and 1 always does.
    return Math.random() < attaConfig.getSampleRate(type);
  }
}
