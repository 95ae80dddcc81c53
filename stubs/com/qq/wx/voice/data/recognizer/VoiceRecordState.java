// Stand-in for the WeChat voice recognition SDK's VoiceRecordState (Tencent, not served). The SDK's VAD/Speex natives (com.qq.wx.voice.vad, in the tree) need libWXVoice, which is not present.
package com.qq.wx.voice.data.recognizer;

/** States of the recogniser's recording. */
public enum VoiceRecordState { Start, Recording, Complete, Canceled }
