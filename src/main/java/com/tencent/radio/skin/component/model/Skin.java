/*
 * Database table record identified by its skinId column, which copies itself shallowly, field by
 * field, through Object.clone.
 */
package com.tencent.radio.skin.component.model;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class Skin
        implements Cloneable
{

    public Skin()
    {
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return copy();
    }

    public Skin copy()
    {
        try
        {
            return (Skin)super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException)
        {
            // Cannot happen while Skin implements Cloneable, so callers of copy need not handle
            // the checked exception.
            throw new AssertionError(cloneNotSupportedException);
        }
    }

    @Column(id = true)
    private String skinId;
}
