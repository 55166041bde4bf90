/*
 * Collects network configuration into a KVMap.KeyValues under NetConfig.Attribute keys through
 * chained setters, each of which returns this. Force-HTTPS starts enabled. Flow rules and region
 * host rules are kept in their own maps, which accumulate across calls. The whole map is stored
 * again under its attribute on each call, so data() exposes every rule added so far.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * 此类的接口不保证完全线程安全。
 */
public class NetConfigOptions implements NetConfig.Options {


    public final KVMap.KeyValues values = new KVMap.KeyValues();
    public final Map<String, String> flowRules = new HashMap<>();
    public final HashMap<LocationRegion.RegionName, Map<String, String>> regionHostRules = new HashMap<>();

    public NetConfigOptions() {
        values.addValue(NetConfig.Attribute.FORCE_HTTPS, Boolean.TYPE, true);
    }

    @Override
    public NetConfig.Options addNetFlowRule(String from, String to) {
        flowRules.put(from, to);
        values.addValue(NetConfig.Attribute.FLOW_RULES, Map.class, flowRules);
        return this;
    }

    @Override
    public NetConfig.Options addRegionHostRule(LocationRegion.RegionName region, Map<String, String> rules) {
        Map<String, String> rulz = regionHostRules.get(region);
        if (rulz == null) {
            rulz = new HashMap<>();
            regionHostRules.put(region, rulz);
        }
        rulz.putAll(rules);
        values.addValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class, regionHostRules);
        return this;
    }

    @Override
    public NetConfig.Options arguments(Bundle arguments) {
        // A null bundle is skipped, so any arguments set earlier stay in place.
        if (arguments != null)
            values.addValue(NetConfig.Attribute.ARGUMENTS, Bundle.class, arguments);
        return this;
    }

    @Override
    public KVMap.KeyValues data() {
        return values;
    }

    @Override
    public NetConfig.Options forceHttps(boolean force) {
        values.addValue(NetConfig.Attribute.FORCE_HTTPS, Boolean.TYPE, force);
        return this;
    }

    @Override
    public NetConfig.Options netFlowLog(boolean enable) {
        values.addValue(NetConfig.Attribute.NET_FLOW_LOG_ENABLE, Boolean.TYPE, enable);
        return this;
    }

    @Override
    public NetConfig.Options processors(HttpProcessor... processors) {
        values.addValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class, processors);
        return this;
    }

    @Override
    public NetConfig.Options secretKey(String secretKey) {
        values.addValue(NetConfig.Attribute.SECRET_TOKEN, String.class, secretKey);
        return this;
    }
}
