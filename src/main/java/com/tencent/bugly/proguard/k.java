package com.tencent.bugly.proguard;

import zalrenix.TaggedInput;
import zalrenix.TaggedOutput;

import java.io.Serializable;

/**
 * Base of the tagged records. Each subclass gives a read, a write and a text-form method.
 */
public abstract class k implements Serializable
{
    /**
     * override 默认JavaBean的tostring，方便显示。
     */
    @Override
    public String toString() {
        // Starts at level 0. A subclass with an empty a(StringBuilder, int) yields an empty
        // string.
        StringBuilder sb = new StringBuilder();
        a(sb, 0);
        return sb.toString();
    }

    /**
     * 从输入流中读取数据
     *
     * @param is 输入流
     */
    public abstract void a(TaggedInput is);

    /**
     * 向输出流中写入数据
     *
     * @param os 输出流
     */
    public abstract void a(TaggedOutput os);

    /**
     * 実装toString中的显示;
     *
     * @param display 现在的StringBuilder
     * @param level   显示级别
     */
    public abstract void a(StringBuilder display, int level);
}
