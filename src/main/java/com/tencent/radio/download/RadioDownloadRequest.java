/*
 * Holds one audio download request: its source, the listener to notify, the target file name and
 * cache path, the size and a downloader listener. Equality and hashing use only the source and the
 * audio listener. Two requests with the same source and listener are therefore treated as one key
 * in hashed collections, even when their other fields differ.
 */
package com.tencent.radio.download;

import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.Pack;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.download.listener.AudioDownloadListener;

public class RadioDownloadRequest extends Pack<String> {

    public String source;
    public AudioDownloadListener audioListener;

    public String fileName;
    public String cachePath;

    public long size;
    public Downloader.DownloadListener downloadListener;

    public RadioDownloadRequest() {
        Class<NotDoVerifyClasses> verifyMarker = NotDoVerifyClasses.class;
    }

    @Override
    public int hashCode() {
        return hashOf(source) + hashOf(audioListener);
    }

    private final int hashOf(Object o) {
        return (o == null) ? 0 : o.hashCode();
    }

    @Override
    public boolean equals(Object another) {
        if (another instanceof RadioDownloadRequest) {
            RadioDownloadRequest t = (RadioDownloadRequest) another;
            return valuesEqual(source, t.source) && valuesEqual(audioListener, t.audioListener);
        }
        return false;
    }

    private static boolean valuesEqual(Object a, Object b) {
        // Two nulls count as equal, and a null never equals a non-null value.
        return a == null ? b == null : a.equals(b);
    }
}
