/*
 * Groups ProductData and CommonInfo under a string id in a @Table-annotated class. It is filled
 * either field by field or through the three-argument constructor.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.CommonInfo;
import EVBEBEX.ProductData;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class ProfileProductList
{

    @Column(i = true)
    public String mId;

    public ProductData productData;
    public CommonInfo commonInfo;

    public ProfileProductList(String id, ProductData data, CommonInfo commonInfo)
    {
        mId = id;
        this.productData = data;
        this.commonInfo = commonInfo;
    }

    /**
     * Leaves all three fields null.
     */
    public ProfileProductList()
    {

    }

}
