// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.api;

public class TVK_AudioProcessor {
    public interface TVK_AudioProcessorContext {
        int getChannelCount();
        int getSampleRate();
        long getAudioTimeStampUs();
        void writeData(byte[] data, int length);
    }
    public void processAudio(byte[] a0, int a1, TVK_AudioProcessorContext context) { }
}
