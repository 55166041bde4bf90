/*
 * Three integer mode constants with values 0, 1 and 2.
 */
package com.tencent.gaya.foundation.internal;

public interface ModeConstants {

    int MODE_A = 0x0000;
    int MODE_B = 0x0001;
    int MODE_C = 0x0002;

}
