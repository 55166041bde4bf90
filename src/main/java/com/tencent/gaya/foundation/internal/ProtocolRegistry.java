/*
 * Collects protocol data classes and command-to-service mappings through a builder, then exposes
 * them as a ProtocolRegister. The built registry keeps a reference to its builder rather than
 * copying it, so anything added to the builder after build is also returned by the registry's
 * getters.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.protocol.ProtocolRegister;
import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.gaya.framework.tools.Streams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.JceData;

public class ProtocolRegistry implements ProtocolRegister {
    public final ProtocolRegistryBuilder builder;

    public ProtocolRegistry(ProtocolRegistryBuilder builder) {
        this.builder = builder;
    }

    @Override
    public List<Class<? extends JceData>> getJceDataClz() {
        // Returns null, not an empty list, if jceDataClz was never called.
        return ProtocolRegistryBuilder.getJceDataClasses(builder);
    }

    @Override
    public Map<String, Class<? extends ProtocolService<?>>> getServiceClz() {
        // This is likewise null when serviceClz was never called.
        return ProtocolRegistryBuilder.getServiceClasses(builder);
    }

    public static class ProtocolRegistryBuilder implements ProtocolRegister.Builder {
        public List<Class<? extends JceData>> jceDataClasses;
        public Map<String, Class<? extends ProtocolService<?>>> serviceClasses;

        @Override
        public Builder jceDataClz(Class<? extends JceData>... cls) {
            // The list is created lazily on the first add, and repeated calls append to the same
            // list.
            if (jceDataClasses == null) {
                jceDataClasses = new ArrayList<>();
            }
            jceDataClasses.addAll(Streams.asList(cls));
            return this;
        }

        @Override
        public Builder serviceClz(String cmd, Class<? extends ProtocolService<?>> cls) {
            if (serviceClasses == null) {
                serviceClasses = new HashMap<>();
            }
            // Registering a command again replaces its earlier service class.
            serviceClasses.put(cmd, cls);
            return this;
        }

        @Override
        public ProtocolRegister build() {
            return new ProtocolRegistry(this);
        }

        public static List<Class<? extends JceData>> getJceDataClasses(ProtocolRegistryBuilder builder) {
            return builder.jceDataClasses;
        }

        public static Map<String, Class<? extends ProtocolService<?>>>
                getServiceClasses(ProtocolRegistryBuilder builder) {
            return builder.serviceClasses;
        }
    }
}
