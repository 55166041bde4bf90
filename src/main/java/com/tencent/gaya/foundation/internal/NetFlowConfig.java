/*
 * Holds net flow settings by keeping a reference to its builder: addRule and enableLogPrint fill
 * the builder, build wraps that same builder, and the getters read its fields directly, so builder
 * changes made after build still show.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;

import java.util.HashMap;
import java.util.Map;

public class NetFlowConfig implements NetFlow {
    public final NetFlowConfigBuilder config;

    public NetFlowConfig(NetFlowConfigBuilder configBuilder) {
        this.config = configBuilder;
    }

    @Override
    public Map<String, String> getNetFlowRuleMap() {
        // A null builder yields a new empty map, but a builder whose addRule was never called
        // returns null here.
        return config == null ? new HashMap<>() : config.rules;
    }

    @Override
    public boolean isEnableLogPrint() {
        return config == null ? false : config.enableLogPrint;
    }

    public static class NetFlowConfigBuilder implements NetFlow.Builder{

        public Map<String, String> rules;

        public boolean enableLogPrint;

        @Override
        public NetFlow build() {
            return new NetFlowConfig(this);
        }

        @Override
        public NetFlow.Builder addRule(String code, String rule) {
            // The map is created on the first addRule call.
            if (rules == null){
                rules = new HashMap<>();
            }
            // A repeated code replaces the earlier rule.
            rules.put(code,rule);
            return this;
        }

        @Override
        public NetFlow.Builder enableLogPrint(boolean enable) {
            this.enableLogPrint = enable;
            return this;
        }
    }
}
