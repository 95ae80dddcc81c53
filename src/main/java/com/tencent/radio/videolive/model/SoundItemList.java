package com.tencent.radio.videolive.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 存进 blob 缓存的一组音效或 bgm（最近使用列表）。
 */
public final class SoundItemList extends JceStruct
{
    private static final long serialVersionUID = 1L;

    public ArrayList<SoundItem> itemList = null;

    static ArrayList<SoundItem> itemListCache;

    /**
     * The decoder takes the element type from the template's first entry.
     */
    static
    {
        itemListCache = new ArrayList<>();
        itemListCache.add(new SoundItem());
    }

    public SoundItemList()
    {
    }

    public SoundItemList(ArrayList<SoundItem> itemList)
    {
        this.itemList = itemList;
    }

    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.itemList != null)
        {
            stream.write(this.itemList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream stream)
    {
        this.itemList = (ArrayList<SoundItem>) stream.read(itemListCache, 0, false);
    }
}
