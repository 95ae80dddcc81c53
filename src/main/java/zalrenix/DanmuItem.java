package zalrenix;

import EVBEBEX.ShowComment;

/**
 * One danmu to show: the comment (or gift) it carries and whether the signed-in user sent it.
 */
public class DanmuItem {
    public ShowComment content;
    private boolean self;

    public DanmuItem(ShowComment content) {
        this.content = content;
    }

    /** The sender's uid; null when the comment has no owner. */
    public String getSenderId() {
        return content != null && content.owner != null ? content.owner.uid : null;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
