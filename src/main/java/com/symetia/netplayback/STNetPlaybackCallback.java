/*
 * Receives each playback message as a type code, its JSON text and a context int.
 */
package com.symetia.netplayback;

/**
 * 远程回放和本地回放的消息回调，消息内容为 JSON 文本
 */
public interface STNetPlaybackCallback {

    void netPlaybackCallback(int msgType, String json, int context);
}
