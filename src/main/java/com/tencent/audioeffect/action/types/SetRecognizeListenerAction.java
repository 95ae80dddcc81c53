package com.tencent.audioeffect.action.types;

import androidx.annotation.NonNull;

import zalrenix.VoiceRecognizer;

public class SetRecognizeListenerAction extends BaseAction
{
    public VoiceRecognizer.RecognizeListener voiceListener;

    /**
     * The fixed values passed to the base are the same for every instance.
     */
    public SetRecognizeListenerAction(@NonNull String from, @NonNull VoiceRecognizer.RecognizeListener recognizeListener)
    {
        super(from, 22, -1L);
        this.voiceListener = recognizeListener;
    }
}
