/*
 * JSON model of a config response, with top-level status and msg and a data object that holds an
 * extend string and a list of config items, each field bound by its @Json name. Each item's
 * content becomes a string map through StringMapDeserializer, and the UPDATE_ constants give named
 * values for updateType.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.framework.annotation.Json;

import java.util.ArrayList;
import java.util.Map;

/**
 * 配置数据的 JSON 模型
 */
public class ConfigResponse extends JsonModel{

    @Json(name = "status")
    public int status;

    @Json(name = "msg")
    public String message;

    @Json(name = "data")
    public ConfigList configData;

    /**
     * Sets only status and message, so configData stays null and code that reads it has to handle
     * null.
     */
    public ConfigResponse(int status, String message){
        this.status = status;
        this.message = message;
    }

    /**
     * Leaves every field at its Java default: status 0, message and configData null.
     */
    public ConfigResponse(){
    }

    public static class ConfigList extends JsonModel{
        @Json(name = "extend")
        public String extend;

        // 配置列表
        @Json(name = "configList")
        public ArrayList<ConfigItem> configList;
    }

    public static class StringPair extends JsonModel{
        public String first;
        public String second;
    }

    // 单个配置信息
    public static class ConfigItem extends JsonModel{
        // 配置项目的 id
        @Json(name = "businessId")
        public String businessId;

        // 配置所属模块的 id
        @Json(name = "moduleId")
        public String moduleId;

        // 配置的 id
        @Json(name = "configId")
        public String configId;

        // 配置的更新方式
        @Json(name = "updateType")
        public int updateType;

        // 配置的更新时间
        @Json(name = "updateTime")
        public long updateTime;

        // 配置项目的 key
        @Json(name = "businessKey")
        public String businessKey;

        // 配置所属模块的 key
        @Json(name = "moduleKey")
        public String moduleKey;

        // 配置的 key
        @Json(name = "configKey")
        public String configKey;

        // 配置包含的 Key/Value 数据
        @Json(name = "content", deserializer = StringMapDeserializer.class)
        public Map<String, String> content;

        // 更新方式的取值
        public static final int UPDATE_NONE = 0;

        public static final int UPDATE_INCREMENTAL = 1;

        public static final int UPDATE_FULL = 2;
    }

}
