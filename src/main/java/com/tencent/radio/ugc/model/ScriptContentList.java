/*
 * JCE struct that carries a list of script lines, written to and read from tag 0.
 */
package com.tencent.radio.ugc.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景台词内容结构
 */

public class ScriptContentList extends JceStruct {

    /**
     * Sample list whose single String element gives the JCE reader the element type to decode.
     */
    static ArrayList<String> cacheScriptList;
    static
    {
        cacheScriptList = new ArrayList<>();
        cacheScriptList.add("");
    }

    public ArrayList<String> scriptLineList;//场景台词内容列表

    public ScriptContentList() {}
    public ScriptContentList(List<String> scriptLineList)
    {
        // A null argument leaves scriptLineList null; otherwise the lines are copied, so later
        // edits to the caller's list do not reach this struct.
        if (scriptLineList != null)
        {
            this.scriptLineList = new ArrayList<>();
            this.scriptLineList.addAll(scriptLineList);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream)
    {
        // The final false marks tag 0 as optional.
        scriptLineList = (ArrayList<String>) jceInputStream.read(cacheScriptList, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream)
    {
        // A null list writes nothing.
        if (scriptLineList != null)
            jceOutputStream.write(scriptLineList, 0);
    }
}
