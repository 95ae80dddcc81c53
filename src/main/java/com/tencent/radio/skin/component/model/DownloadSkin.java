package com.tencent.radio.skin.component.model;

import java.io.Serializable;

/**
 * A skin package on local storage: which skin and version it holds and where it was unpacked.
 */
public class DownloadSkin implements Serializable
{
    public String skinId;
    public String version;
    public String localPath;
}
