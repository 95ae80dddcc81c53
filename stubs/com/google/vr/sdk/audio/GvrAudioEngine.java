// Stand-in for Google VR SDK audio's GvrAudioEngine (not on Maven Central): sound objects play through android.media.MediaPlayer, spatial position reduced to stereo pan. Method names are the ones the app's code calls.
package com.google.vr.sdk.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.SparseArray;

/**
 * Spatial audio engine. Each sound object is a MediaPlayer on the loaded file; the source's
 * left/right offset from the listener becomes the stereo balance.
 */
public class GvrAudioEngine {
    public static final int INVALID_ID = -1;

    private final Context context;
    private final int renderingMode;
    private final SparseArray<Source> sources = new SparseArray<>();
    private int nextId;
    private float headX;

    private static final class Source {
        final MediaPlayer player;
        float x;
        float volume = 1f;

        Source(MediaPlayer player) { this.player = player; }
    }

    public GvrAudioEngine(Context context, int renderingMode) {
        this.context = context;
        this.renderingMode = renderingMode;
    }

    /** Preloads a sound file; true when it can be opened. */
    public synchronized boolean a(String fileName) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(fileName);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            mp.release();
        }
    }

    /** Creates a sound object for the file; INVALID_ID when it can't be opened. */
    public synchronized int b(String fileName) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(fileName);
            mp.prepare();
        } catch (Exception e) {
            mp.release();
            return INVALID_ID;
        }
        int id = nextId++;
        sources.put(id, new Source(mp));
        return id;
    }

    /** Whether the id names a live sound object. */
    public synchronized boolean d(int id) { return sources.get(id) != null; }

    /** Plays the sound object, looping or once. */
    public synchronized void a(int id, boolean loop) {
        Source s = sources.get(id);
        if (s == null) return;
        s.player.setLooping(loop);
        applyVolume(s);
        s.player.start();
    }

    /** Pauses the sound object. */
    public synchronized void a(int id) {
        Source s = sources.get(id);
        if (s != null && s.player.isPlaying()) s.player.pause();
    }

    /** Resumes the sound object. */
    public synchronized void b(int id) {
        Source s = sources.get(id);
        if (s != null) s.player.start();
    }

    /** Stops and frees the sound object. */
    public synchronized void c(int id) {
        Source s = sources.get(id);
        if (s == null) return;
        sources.remove(id);
        s.player.release();
    }

    /** Sets the listener's head position. */
    public synchronized void a(float x, float y, float z) {
        headX = x;
        for (int i = 0; i < sources.size(); i++) applyVolume(sources.valueAt(i));
    }

    /** Sets the sound object's position. */
    public synchronized void a(int id, float x, float y, float z) {
        Source s = sources.get(id);
        if (s == null) return;
        s.x = x;
        applyVolume(s);
    }

    /** Sets the sound object's volume (0..1). */
    public synchronized void a(int id, float volume) {
        Source s = sources.get(id);
        if (s == null) return;
        s.volume = Math.max(0f, Math.min(1f, volume));
        applyVolume(s);
    }

    private void applyVolume(Source s) {
        float pan = Math.max(-1f, Math.min(1f, s.x - headX));
        float left = s.volume * Math.min(1f, 1f - pan);
        float right = s.volume * Math.min(1f, 1f + pan);
        s.player.setVolume(left, right);
    }
}
