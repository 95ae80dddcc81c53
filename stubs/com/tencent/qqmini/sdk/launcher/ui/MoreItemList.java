// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.ui;

import java.util.ArrayList;

public class MoreItemList {
    public static final int ID_SHARE_QQ = 1;
    public static final int ID_SHARE_QZONE = 2;
    public static final int ID_SHARE_WX_FRIENDS = 3;
    public static final int ID_SHARE_WX_MOMENTS = 4;
    public static final int ID_ABOUT = 5;
    public static final int ID_COMPLAINT = 6;

    public static class Builder {
        private final ArrayList<MoreItem> items = new ArrayList<>();

        private Builder add(int id, String text, int drawable) {
            items.add(new MoreItem(id, text, drawable));
            return this;
        }

        public Builder addShareQQ(String text, int drawable) { return add(ID_SHARE_QQ, text, drawable); }
        public Builder addShareQzone(String text, int drawable) { return add(ID_SHARE_QZONE, text, drawable); }
        public Builder addShareWxFriends(String text, int drawable) { return add(ID_SHARE_WX_FRIENDS, text, drawable); }
        public Builder addShareWxMoments(String text, int drawable) { return add(ID_SHARE_WX_MOMENTS, text, drawable); }
        public Builder addAbout(String text, int drawable) { return add(ID_ABOUT, text, drawable); }
        public Builder addComplaint(String text, int drawable) { return add(ID_COMPLAINT, text, drawable); }

        public ArrayList<MoreItem> build() { return new ArrayList<>(items); }
    }
}
