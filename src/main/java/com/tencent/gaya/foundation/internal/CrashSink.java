/*
 * Marker interface that extends DataSink without adding any members.
 */
package com.tencent.gaya.foundation.internal;

public interface CrashSink extends DataSink {


}
