package com.tencent.gaya.foundation.internal;

import org.json.JSONObject;

/**
 * 事件Json信息处理接口
 */
public interface JsonHandler {

    /**
     * 处理事件对应的Json信息
     * @param insight JSON对象
     * @param event 捕获到的Event
     * @return 该handler是否处理了这个Event对应的JSON对象
     */
    boolean handle(JSONObject insight, ReportEvent event);
}
