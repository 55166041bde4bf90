/*
 * Builds a JSON log record from a LogHeader plus optional extra models, and serializes it as UTF-8
 * bytes of the form {"logs":[record]}. Builder.build() stamps the header's time, converts the
 * header to JSON, then nests each extra under its key.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.framework.annotation.Json;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.tools.JsonUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry {

    public static class LogHeader extends JsonModel {
        @Json(name = "key")
        public String key;
        @Json(name = "key2")
        public String key2;
        @Json(name = "pid")
        public String pid;
        @Json(name = "pid2")
        public String pid2;
        @Json(name = "time")
        public long time;
        @Json(name = "nt")
        public String nt;
        @Json(name = "hm")
        public String hm;
        @Json(name = "os")
        public String os;
        @Json(name = "ver")
        public String ver;
        @Json(name = "psv")
        public String psv;
        @Json(name = "suid")
        public String suid;
        @Json(name = "pf")
        public String pf;
    }

    public static class Builder implements IBuilder<LogEntry> {

        public final LogHeader header;
        public Map<String, JsonModel> extras;

        public Builder(LogHeader header) {
            this.header = header;
        }

        @Override
        public LogEntry build() {
            // Overwritten on every build, so the shared header object is changed each time.
            this.header.time = System.currentTimeMillis();
            JSONObject json = JsonUtils.modelToJson(this.header);
            if (this.extras != null) {
                // A key equal to a header field name such as "pid" replaces that field; an extra
                // whose put throws is printed and skipped.
                for (Map.Entry<String, JsonModel> extra : this.extras.entrySet()) {
                    JSONObject extrasJson = JsonUtils.modelToJson(extra.getValue());
                    try {
                        json.put(extra.getKey(), extrasJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            return new LogEntry(json);
        }

        /**
         * Keeps the given map reference, so entries added to it before build() are included.
         */
        public Builder withExtras(Map<String, JsonModel> extras) {
            this.extras = extras;
            return this;
        }

        public Builder networkType(AndroidSystem.NetworkType nt) {
            // Stores the enum constant's name rather than its ordinal.
            this.header.nt = nt.name();
            return this;
        }
    }

    public final JSONObject json;

    public LogEntry(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * Wraps the single record in a one-element "logs" array. UTF-8 is a required charset on every
     * Java platform, so the empty-array fallback isn't reached in practice.
     */
    public byte[] toBytes() {
        JSONObject root = new JSONObject();
        JSONArray logs = new JSONArray();
        try {
            logs.put(this.json);
            root.put("logs", logs);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = root.toString();
        try {
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return new byte[0];
    }

}
