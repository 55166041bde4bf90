/*
 * Callback that receives the current Java heap size whenever an update is reported.
 */
package com.tencent.gaya.foundation.internal;

public interface JavaHeapListener {

    void onJavaHeapUpdate(long currentSize);

}
