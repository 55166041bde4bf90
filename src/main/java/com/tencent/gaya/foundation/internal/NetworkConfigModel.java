/*
 * JSON-mapped network settings made of an HTTPS flag, a privacy flag and a list of proxy entries.
 * Each proxy entry maps domain, proxy domain, proxy type and socket address fields and exposes
 * them through NetProxy getters.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.service.net.NetProxy;
import com.tencent.gaya.framework.annotation.Json;

import java.util.List;

public class NetworkConfigModel extends JsonModel {


    /**
     * Starts as true, so an instance without JSON data uses HTTPS, while privacyProtection starts
     * as false.
     */
    @Json(name = "service_use_https")
    public boolean serviceUseHttps = true;

    @Json(name = "privacy_protection")
    public boolean privacyProtection;

    /**
     * Starts as null until JSON data fills it, so callers must check for null.
     */
    @Json(name = "http_proxy")
    public List<ProxyConfig> httpProxies;

    public static class ProxyConfig extends JsonModel implements NetProxy {

        @Json(name = "domain")
        public String domain;

        @Override
        public String getDomain() {
            return domain;
        }

        @Json(name = "proxy_domain")
        public String proxyDomain;

        @Override
        public String getProxyDomain() {
            return proxyDomain;
        }

        @Json(name = "proxy_type")
        public String proxyType;

        @Override
        public String getProxyType() {
            return proxyType;
        }

        @Json(name = "socket_address")
        public String socketAddress;

        @Override
        public String getSocketAddress() {
            return socketAddress;
        }
    }

}
