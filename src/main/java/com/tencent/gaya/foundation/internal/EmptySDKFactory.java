/*
 * SDK factory that supplies no components; FactoryBuilder uses it for business id 0 and as the
 * fallback when no factory class is found.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.ComponentRefer;
import com.tencent.gaya.framework.SDKFactory;

import java.util.Collections;
import java.util.List;

public class EmptySDKFactory extends SDKFactory {

    public EmptySDKFactory(int bizId) {
        super(bizId);
    }

    @Override
    public List<ComponentRefer> loadComponentRefers() {
        return Collections.emptyList();
    }
}
