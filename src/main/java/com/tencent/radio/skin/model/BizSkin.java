package com.tencent.radio.skin.model;

import EVBEBEX.Theme;

import com.tencent.radio.skin.component.model.DownloadSkin;

import java.io.Serializable;

/**
 * A skin the server describes (id, package url, name, version) and its kind; once its package is
 * downloaded, a copy also carries the local path.
 */
public abstract class BizSkin implements Serializable
{
    public String themeId;
    public String themeUrl;
    public String themeName;
    public String themeVersion;
    public int skinType;
    public String localPath;

    protected BizSkin()
    {
    }

    protected BizSkin(Theme theme, int skinType)
    {
        this.themeId = theme.themeId;
        this.themeUrl = theme.themeUrl;
        this.themeName = theme.themeName;
        this.themeVersion = theme.themeVersion;
        this.skinType = skinType;
    }

    protected BizSkin(BizSkin skin, DownloadSkin downloadSkin)
    {
        this.themeId = skin.themeId;
        this.themeUrl = skin.themeUrl;
        this.themeName = skin.themeName;
        this.themeVersion = skin.themeVersion;
        this.skinType = skin.skinType;
        this.localPath = downloadSkin != null ? downloadSkin.localPath : skin.localPath;
    }
}
