package com.tencent.radio.upload.model;

import NS_COMM_UPLOAD_PROTOCOL.CUploadDownstream;

/**
 * Result of an audio stream upload: the server's downstream and the local file that was sent.
 */
public class AudioStreamUploadResult
{
    public final CUploadDownstream downstream;
    public final String filePath;

    public AudioStreamUploadResult(CUploadDownstream downstream, String filePath)
    {
        this.downstream = downstream;
        this.filePath = filePath;
    }
}
