/*
 * Declares a callback that reports network changes as one of three integer state codes.
 */
package com.tencent.bugly.common.network

interface INetworkStateListener {
    companion object {
        const val WIFI = 1
        const val MOBILE = 2
        const val DISCONNECTED = 3
    }


    fun onNetworkStateChanged(state: Int)
}
