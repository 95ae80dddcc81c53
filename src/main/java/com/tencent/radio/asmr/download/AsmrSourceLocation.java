package com.tencent.radio.asmr.download;

import java.io.Serializable;

/**
 * 一个声源圆在父布局中的位置：圆心坐标和半径（像素）。
 */
public class AsmrSourceLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    public int xPosFromParent;

    public int yPosFromParent;

    public int radius;
}
