/*
 * Bundles the four optional cells of one feed item (header, content, gift board and comment list)
 * and moves them to and from JCE tags 0 to 3. Every field is an object and may be null. writeTo
 * leaves out null ones and readFrom reads each tag as optional, so any subset of the cells
 * round-trips. The tag numbers must stay the same in both methods and match what the peer uses.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SimpleFeed extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type templates used only as the first argument of jce.read in readFrom, giving the decoder
     * the class to build for each tag.
     */
    static CellHeader cache_stHead = new CellHeader();
    static CellContent cache_stContent = new CellContent();
    static CellGiftBoard cache_stGiftBoard = new CellGiftBoard();
    static CellCommentList cache_stCommentList = new CellCommentList();
    @Nullable
    public CellHeader stHead = null;//feed基本数据信息
    @Nullable
    public CellContent stContent = null;//feed cell内容信息
    @Nullable
    public CellGiftBoard stGiftBoard = null;//feed礼物信息
    @Nullable
    public CellCommentList stCommentList = null;

    public SimpleFeed() {

    }

    public SimpleFeed(CellHeader stHead) {
        this.stHead = stHead;
    }

    public SimpleFeed(CellHeader stHead, CellContent stContent) {
        this.stHead = stHead;
        this.stContent = stContent;
    }

    public SimpleFeed(CellHeader stHead, CellContent stContent, CellGiftBoard stGiftBoard) {
        this.stHead = stHead;
        this.stContent = stContent;
        this.stGiftBoard = stGiftBoard;
    }

    public SimpleFeed(CellHeader stHead, CellContent stContent, CellGiftBoard stGiftBoard, CellCommentList stCommentList) {
        this.stHead = stHead;
        this.stContent = stContent;
        this.stGiftBoard = stGiftBoard;
        this.stCommentList = stCommentList;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // Tags are written in rising order, the same order readFrom asks for them.
        if (stHead != null) {
            jce.write(stHead, 0);
        }

        if (stContent != null) {
            jce.write(stContent, 1);
        }

        if (stGiftBoard != null) {
            jce.write(stGiftBoard, 2);
        }

        if (stCommentList != null) {
            jce.write(stCommentList, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream jce) {
        // jce.read returns a JceStruct, so each result is cast to the field's own class; the
        // template decides which class that is.
        stHead = (CellHeader) jce.read(cache_stHead, 0, false);
        stContent = (CellContent) jce.read(cache_stContent, 1, false);
        stGiftBoard = (CellGiftBoard) jce.read(cache_stGiftBoard, 2, false);
        stCommentList = (CellCommentList) jce.read(cache_stCommentList, 3, false);
    }
}
