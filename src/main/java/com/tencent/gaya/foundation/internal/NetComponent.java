/*
 * Provides SDKNetwork by sending every request through one DefaultNetAdapter and by building
 * requests with the current network options. On creation and on every biz context change,
 * applyOptions reads the token, HTTPS flag, processors, arguments, flow rules and region host
 * rules from the context's BizOptions and builds a fresh NetConfig.Options. The first build
 * becomes netOptions. Later builds copy their data into that same object, so builders already
 * handed out hold a reference that sees the new settings.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetAdapter;
import com.tencent.gaya.foundation.api.comps.service.net.NetConfig;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.HttpProcessor;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.util.Map;

@SDKCompRefer(
        builderClasses = {
                NetSettings.Builder.class,
                NetFlowConfig.NetFlowConfigBuilder.class,
        },
        interfaceCls = SDKNetwork.class,
        optionsClasses = NetConfigOptions.class)
public class NetComponent extends StatelessComponent implements SDKNetwork {

    public final NetAdapter netAdapter = new DefaultNetAdapter();

    public NetConfig.Options netOptions;

    public SDKContext sdkContext;

    @Override
    public void onBizContextChange(SDKContext context) {
        super.onBizContextChange(context);
        applyOptions(context);
    }

    @Override
    public void onCreated(final SDKContext context) {
        super.onCreated(context);
        applyOptions(context);
    }

    public final void applyOptions(SDKContext context) {

        // The context is saved for newBuilder; before the first onCreated, both sdkContext and
        // netOptions are null and newBuilder passes those nulls on.
        sdkContext = context;
        BizOptions bo = context.getOptions();


        final String secretToken = bo.getStringValue(NetConfig.Attribute.SECRET_TOKEN);

        final boolean forceHttps = bo.getBoolValue(NetConfig.Attribute.FORCE_HTTPS);

        final HttpProcessor[] processors = bo.getValue(NetConfig.Attribute.PROCESSORS, HttpProcessor[].class);

        final Bundle arguments = bo.getValue(NetConfig.Attribute.ARGUMENTS, Bundle.class);

        // These maps are read through the raw Map.class, so their key and value types are not
        // checked here.
        final Map<String, String> netFlowRules = bo.getValue(NetConfig.Attribute.FLOW_RULES, Map.class);

        final Map<LocationRegion.RegionName, Map<String, String>> regionHostRules = bo.getValue(NetConfig.Attribute.REGION_HOST_RULES, Map.class);




        NetConfig.Options options = NetConfig.Companion.newOptions()
                .secretKey(secretToken)
                .forceHttps(forceHttps)
                .processors(processors)
                .arguments(arguments);
        // Each flow rule is added in the map's iteration order, and a null map adds no rules.
        if (netFlowRules != null) {
            for (Map.Entry<String, String> entry : netFlowRules.entrySet()) {
                options.addNetFlowRule(entry.getKey(), entry.getValue());
            }
        }



        if (regionHostRules != null) {
            for (Map.Entry<LocationRegion.RegionName, Map<String, String>> entry : regionHostRules.entrySet()) {
                // Entries whose region is null are skipped, and their host maps are not added.
                if (entry.getKey() != null) {
                    options.addRegionHostRule(entry.getKey(), entry.getValue());
                }
            }
        }



        // 复用已有的配置对象
        if (netOptions != null) {
            // Returning here keeps netOptions pointing at the object that has already been shared.
            netOptions.data().copyFrom(options.data());
            return;
        }

        netOptions = options;

    }

    @Override
    public NetResponse doRequest(NetRequest request) {
        return netAdapter.doConnect(request);
    }

    @Override
    public NetRequest.Builder newBuilder() {
        return new NetRequestImpl.Builder(netAdapter, netOptions, sdkContext);
    }
}
