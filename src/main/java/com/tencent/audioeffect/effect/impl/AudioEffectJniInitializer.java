/*
 * Loads the base audio library and then the effect library once per process, so native effect
 * methods can be bound before they are used.
 */
package com.tencent.audioeffect.effect.impl;

import zalrenix.AeLogger;

public class AudioEffectJniInitializer {

    private static final String TAG = "AudioEffectJniInitializer";

    private static final String BASE_LIB_NAME = "audiobase";
    private static final String LIB_NAME = "audio_effect";

    private static boolean sLoaded = false;

    public static void loadLibrary() {

        // Locking on the class object serialises concurrent callers, so only the first caller
        // loads the libraries.
        synchronized (AudioEffectJniInitializer.class) {
            if (!sLoaded) {
                System.loadLibrary(BASE_LIB_NAME);
                System.loadLibrary(LIB_NAME);
                AeLogger.log.info(TAG, "libaudio_effect.so load success");
            }
            // This is reached only if both loads return normally; if one throws, the flag stays
            // false and a later call tries again.
            sLoaded = true;
        }
    }
}
