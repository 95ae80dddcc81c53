/*
 * Holds an operational skin, a serializable table-stored BizSkin that adds a validity window,
 * search hint text and a seek animation flag. It is built empty, from a server StOperationTheme,
 * or by copying another OperationalSkin together with a DownloadSkin.
 */
package com.tencent.radio.skin.model;

import EVBEBEX.StOperationTheme;

import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Table;
import com.tencent.radio.skin.component.model.DownloadSkin;

import java.io.Serializable;

@Table
public class OperationalSkin extends BizSkin implements Serializable
{
    public long effectiveTime;
    public long invalidTime;
    public int needSeekAnim = 0;
    public String searchHintText = "";

    public OperationalSkin()
    {
    }

    public OperationalSkin(@NonNull StOperationTheme theme)
    {
        // theme.operationTheme must be non-null, since it is passed to BizSkin with 1 and then
        // read for both times.
        super(theme.operationTheme, 1);
        this.effectiveTime = theme.operationTheme.effectiveTime;
        this.invalidTime = theme.operationTheme.invalidTime;
        this.searchHintText = theme.searchHintText;
        this.needSeekAnim = theme.needSeekAnim;
    }

    public OperationalSkin(OperationalSkin skin, DownloadSkin downloadSkin)
    {
        super(skin, downloadSkin);
        this.searchHintText = skin.searchHintText;
        this.needSeekAnim = skin.needSeekAnim;
        this.effectiveTime = skin.effectiveTime;
        this.invalidTime = skin.invalidTime;
    }
}
