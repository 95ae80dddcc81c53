/*
 * Demo @Table entity mixing fields excluded by the Java transient keyword or by @Transient,
 * @Column-annotated public fields, and one private field with no annotation.
 */
package com.tencent.radio.demo;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.db.annotation.Transient;

@Table
public class Model
{
    private transient String mIgnore1;

    @Transient
    private String mIgnore2;

    @Column(i=true)
    public String mId;

    @Column(a="name", g=true)
    public String mName;

    private int mGender;
}
