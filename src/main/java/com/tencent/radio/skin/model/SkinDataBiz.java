/*
 * Table row pairing one OperationalSkin with a skin path; its key column mSkinDataBizId starts
 * with the same text as ID.
 */
package com.tencent.radio.skin.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class SkinDataBiz
{
    public static final String ID = "skinDataBiz";
    public OperationalSkin mOperationalSkin;
    public String mSkinPath;

    @Column(i=true)
    private String mSkinDataBizId = "skinDataBiz";
}
