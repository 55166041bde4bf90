/*
 * Builds the SDKFactory for one business id. innerBuild takes the factory class from the options,
 * or else derives a default class name from the id. It then creates that class reflectively with
 * the id and initializes it with the context and options.
 */
package com.tencent.gaya.foundation.internal;

import android.content.Context;
import android.util.Log;

import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKFactory;
import com.tencent.gaya.framework.tools.ReflectTool;

public abstract class FactoryBuilder {

    private static final String BIZ_FACTORY_PACKAGE_PREFIX = "com.tencent.gaya.biz.";

    /** 业务选项 */
    public BizOptions bizOptions;
    /** 业务类型 */
    public final int bizId;

    public FactoryBuilder(int bizId) {
        this.bizId = bizId;
    }

    public SDKFactory innerBuild(Context context) {
        // bizOptions must be set through options() before this call, or this line dereferences
        // null.
        Class<? extends SDKFactory> sdkFactoryClass = bizOptions.getValue(BizOptions.Attribute.BIZ_FACTORY, Class.class);

        String camelName = "";
        // 如果选项中没有定义Factory类，则按业务类型尝试默认的Factory类
        if (null == sdkFactoryClass) {
            // Only ids 1, 2 and 6 map to a class name; any other id leaves camelName empty, so for
            // id 3 the lookup uses just the package prefix.
            switch (bizId) {
                case 1: camelName = "MapFactory";
                    break;
                case 2: camelName = "NaviFactory";
                    break;
                case 6: camelName = "SearchFactory";
                    break;
                default:
            }

            // Id 0 skips the lookup and uses the empty factory directly.
            if (bizId == 0) {
                sdkFactoryClass = EmptySDKFactory.class;
            } else {
                sdkFactoryClass = ReflectTool.findClass(BIZ_FACTORY_PACKAGE_PREFIX + camelName, SDKFactory.class, getClass().getClassLoader());
            }

            // When the lookup returns null, the missing name is logged and the empty factory is
            // used instead of failing.
            if (null == sdkFactoryClass) {
                Log.w("SDK.FWK", "Not found class: " + camelName);
                sdkFactoryClass = EmptySDKFactory.class;
            }
        }

        // bizId is the constructor argument; the factory is returned only after doInitialize has
        // run with the stored options.
        SDKFactory factory = (SDKFactory) ReflectTool.newInstance(sdkFactoryClass, bizId);
        factory.doInitialize(context, bizOptions);
        return factory;
    }

    /** 使用选项，返回构建器 */
    public FactoryBuilder options(BizOptions options) {
        this.bizOptions = options;
        return this;
    }

    /** 构建SDKFactory */
    public abstract SDKFactory build(Context context);
}
