/*
 * Deprecated set of integer error code constants shared through an interface.
 */
package com.tencent.gaya.foundation.internal;

@Deprecated
public interface ErrorCodes {

    int CODE_FIRST = 101;

    int CODE_SECOND = 101;

    int CODE_THIRD = 102;

    int CODE_FOURTH = 158;
}
