/*
 * Wraps a recognize listener in an action. The constructor passes the source, code 22 and -1 to
 * BaseAction and keeps the listener in a public field.
 */
package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

import zalrenix.VoiceRecognizerConsumer;

public class SetRecognizeListenerAction extends BaseAction
{
    public VoiceRecognizerConsumer.RecognizeListener voiceListener;

    public SetRecognizeListenerAction(@NonNull String from, @NonNull VoiceRecognizerConsumer.RecognizeListener recognizeListener)
    {
        super(from, 22, -1L);
        this.voiceListener = recognizeListener;
    }
}
