// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad;

/** One loading-screen ad: its id and picture. */
public class XQAdItem {
    public long aid;
    public String img;
}
