/*
 * Dispatches a Long-to-String result map through a data processor; extends ProcessorFactory.
 */
package com.tencent.gaya.foundation.internal;

import java.util.Map;

public interface ResultDispatcher extends ProcessorFactory {

    void dispatch(HeapIndex heapIndex, DataProcessor contextProcess, Map<Long, String> rep);

}
