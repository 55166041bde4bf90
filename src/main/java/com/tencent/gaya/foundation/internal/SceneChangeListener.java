package com.tencent.gaya.foundation.internal;

/**
 * A single callback with the new scene name, unlike the enter and exit pair in SceneListener.
 */
public interface SceneChangeListener {
    /**
     * callback sceneName when scene changed.
     */
    void onSceneChanged(String sceneName);
}
