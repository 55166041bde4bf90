/*
 * Base for lifecycle components: it keeps the current BizContext, builds builder and options
 * objects from the classes listed on the subclass's SDKCompRefer annotation, and creates its own
 * lifecycle owner. onCreate or onBizContextChange must set the context before newLifecycleOwner is
 * called, because that method hands the stored context to the new owner.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.BizContext;
import com.tencent.gaya.framework.LifecycleComponent;
import com.tencent.gaya.framework.LifecycleOwner;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.tools.ReflectTool;

public abstract class BaseLifecycleComponent implements LifecycleComponent {

    public BizContext mBizContext;
    public LifecycleOwnerImpl mSelfLifecycleOwner;

    public void onCreate(BizContext bizContext) {
        mBizContext = bizContext;
    }

    @Override
    public <B extends IBuilder<?>> B newBuilder(Class<B> config) {
        SDKCompRefer comp = this.getClass().getAnnotation(SDKCompRefer.class);
        B b = null;
        if (comp != null) {
            for (Class clz : comp.builderClasses()) {
                if (config.isAssignableFrom(clz)) {
                    b = (B) ReflectTool.newInstance(clz);
                    break;
                }
            }
        }
        return b;
    }

    @Override
    public void onBizContextChange(BizContext bizContext) {
        this.mBizContext = bizContext;
    }

    @Override
    public <O extends IKVOptions> O newKVOptions(Class<O> options) {
        O o = null;
        SDKCompRefer comp = this.getClass().getAnnotation(SDKCompRefer.class);
        if (comp != null) {
            for (Class clz : comp.optionsClasses()) {
                if (options.isAssignableFrom(clz)) {
                    o = (O) ReflectTool.newInstance(clz);
                    break;
                }
            }
        }
        return o;
    }

    public void onAttached() {

    }

    @Override
    public LifecycleOwner newLifecycleOwner() {
        mSelfLifecycleOwner = new LifecycleOwnerImpl(mBizContext);
        mSelfLifecycleOwner.registerObserver(getLifecycleObserver());
        return mSelfLifecycleOwner;
    }
}
