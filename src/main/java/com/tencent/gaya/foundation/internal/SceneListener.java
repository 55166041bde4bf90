/*
 * A callback pair notified with a scene's name on entering and leaving that scene.
 */
package com.tencent.gaya.foundation.internal;

public interface SceneListener {
    void onEnterScene(String sceneName);

    void onExitScene(String sceneName);
}
