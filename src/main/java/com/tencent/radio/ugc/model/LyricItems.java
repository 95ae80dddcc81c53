/*
 * Jce struct that carries one list of ScriptLyricItem at tag 0. writeTo omits the field when the
 * list is null. readFrom reads the field as optional, with cache_lyricitems as the template. When
 * the field is absent, the list's value depends on what the Jce reader returns.
 */
package com.tencent.radio.ugc.model;

import EVBEBEX.ScriptLyricItem;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import zalrenix.WupCodec;

import java.util.ArrayList;

public class LyricItems extends JceStruct {
    /**
     * A shared template list holding one item, passed to the Jce reader so it knows the element
     * type to decode.
     */
    static ArrayList<ScriptLyricItem> cache_lyricitems;
    static {
        cache_lyricitems = new ArrayList<>();
        ScriptLyricItem tempScriptLyricItem = new ScriptLyricItem();
        cache_lyricitems.add(tempScriptLyricItem);
    }
    public ArrayList<ScriptLyricItem> lyricItems = null;

    public LyricItems() {
    }

    public LyricItems(
            ArrayList<ScriptLyricItem> lyricItems
    ) {
        this.lyricItems = lyricItems;
    }

    @Override
    public byte[] toByteArray() {
        return WupCodec.encode(this);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (null != this.lyricItems) {
            outputStream.write(this.lyricItems, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.lyricItems = (ArrayList<ScriptLyricItem>) inputStream.read(cache_lyricitems, 0, false);
    }
}
