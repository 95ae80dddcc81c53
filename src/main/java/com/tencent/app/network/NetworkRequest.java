/*
 * Carries one outgoing request: a JceStruct payload, retry and chunk flags, a retry counter and a
 * listener. The id is the creation time in milliseconds, so two requests created in the same
 * millisecond share an id. The listener is transient, so it is dropped on serialization and reads
 * null after deserializing.
 */
package com.tencent.app.network;

import com.qq.taf.jce.JceStruct;

import zalrenix.NetworkListener;

import java.io.Serializable;

public class NetworkRequest implements Serializable {
    /**
     * Must stay fixed, or previously serialized instances will no longer deserialize.
     */
    private static final long serialVersionUID = 8787876666537713L;
    /**
     * Not transient, so deserialization restores the stored id instead of taking a new timestamp.
     */
    private final long mId = System.currentTimeMillis();
    private JceStruct mData;
    private boolean mRetryEnabled;
    /**
     * Starts at 0 and only grows through incRetryCount. Nothing here checks it against a limit or
     * against mRetryEnabled.
     */
    private int mRetryCount;
    private boolean mChunkEnabled;
    private transient NetworkListener callback;

    public NetworkRequest() {
        this(null);
    }

    public NetworkRequest(JceStruct data) {
        mData = data;
    }

    public final long getId() {
        return mId;
    }

    public JceStruct getData() {
        return mData;
    }

    public void setData(JceStruct data) {
        mData = data;
    }

    public boolean isRetryEnabled() {
        return mRetryEnabled;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        mRetryEnabled = retryEnabled;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    /**
     * Returns the count after incrementing, so the first call returns 1.
     */
    public int incRetryCount() {
        mRetryCount++;
        return mRetryCount;
    }

    public boolean isChunkEnabled() {
        return mChunkEnabled;
    }

    public void setChunkEnabled(boolean chunkEnabled) {
        mChunkEnabled = chunkEnabled;
    }

    public NetworkListener getCallback() {
        return callback;
    }

    public void setCallback(NetworkListener callback) {
        this.callback = callback;
    }

    @Override
    public String toString() {
        // Leaves out the payload and the callback, showing only the id, flags and retry count.
        StringBuilder sb = new StringBuilder(128);
        sb.append("NetworkRequest{");
        sb.append("id:").append(getId()).append(", ");
        sb.append("retryEnabled:").append(isRetryEnabled()).append(", ");
        sb.append("retryCount:").append(getRetryCount()).append(", ");
        sb.append("chunkEnabled:").append(isChunkEnabled());
        sb.append("}");
        return sb.toString();
    }
}
