/*
 * Contract for reporting a space value, a data index and its processors.
 */
package com.tencent.gaya.foundation.internal;

import java.util.List;

public interface DataCallback {

    void report(int space,
                String dataIndex,
                List<DataProcessor> dataProcessors);
}
