/*
 * Models a topic as an identifier, a list of ShowInfo entries, a Picture cover, a name, a
 * description, two int counters, an OutShare and a display text, encoded as JCE tags 0 to 8.
 * Constructors reset every field and then fill a prefix from their arguments. writeTo emits each
 * field in tag order, skipping null references but always writing the two ints, and readFrom reads
 * tag for tag in the same order. The static block prepares the list, Picture and OutShare
 * templates that readFrom needs to decode tags 1, 2 and 7.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Topic extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * The template list holds one ShowInfo so the decoder knows the element type for tag 1.
     */
    static ArrayList<ShowInfo> cache_showInfoList;
    static Picture cache_topicCover;
    static OutShare cache_outShare;
    /**
     * Strings start as "" and struct or list fields as null. A default Topic therefore writes tags
     * 0, 3, 4, 5, 6 and 8 but not 1, 2 or 7.
     */
    @Nullable public String topicID;
    @Nullable public ArrayList<ShowInfo> showInfoList;
    @Nullable public Picture topicCover;
    @Nullable public String topicName;
    @Nullable public String topicDesc;
    /**
     * showNum and updateTime are ints that are written every time, under tags 5 and 6, with 0 when
     * unset.
     */
    public int showNum;
    public int updateTime;
    @Nullable public OutShare outShare;
    @Nullable public String displayText;

    public Topic() {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
    }

    /**
     * Each constructor repeats the full reset, so any field not named in its arguments holds its
     * default. For example, Topic("id") yields an empty name, a null cover and a null list.
     */
    public Topic(String topicID) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
    }

    public Topic(String topicID, ArrayList<ShowInfo> showInfoList) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
    }

    public Topic(String topicID, ArrayList<ShowInfo> showInfoList, Picture topicCover) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
        this.topicCover = topicCover;
    }

    public Topic(String topicID, ArrayList<ShowInfo> showInfoList, Picture topicCover, String topicName) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
        this.topicCover = topicCover;
        this.topicName = topicName;
    }

    public Topic(String topicID, ArrayList<ShowInfo> showInfoList, Picture topicCover, String topicName, String topicDesc) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
        this.topicCover = topicCover;
        this.topicName = topicName;
        this.topicDesc = topicDesc;
    }

    public Topic(String topicID, ArrayList<ShowInfo> showInfoList, Picture topicCover, String topicName, String topicDesc, int showNum) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
        this.topicCover = topicCover;
        this.topicName = topicName;
        this.topicDesc = topicDesc;
        this.showNum = showNum;
    }

    public Topic(String topicID, ArrayList<ShowInfo> showInfoList, Picture topicCover, String topicName, String topicDesc, int showNum, int updateTime) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
        this.topicCover = topicCover;
        this.topicName = topicName;
        this.topicDesc = topicDesc;
        this.showNum = showNum;
        this.updateTime = updateTime;
    }

    public Topic(String topicID, ArrayList<ShowInfo> showInfoList, Picture topicCover, String topicName, String topicDesc, int showNum, int updateTime, OutShare outShare) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
        this.topicCover = topicCover;
        this.topicName = topicName;
        this.topicDesc = topicDesc;
        this.showNum = showNum;
        this.updateTime = updateTime;
        this.outShare = outShare;
    }

    /**
     * This is the only constructor that sets all nine fields; the shorter ones leave the trailing
     * fields at their defaults.
     */
    public Topic(String topicID, ArrayList<ShowInfo> showInfoList, Picture topicCover, String topicName, String topicDesc, int showNum, int updateTime, OutShare outShare, String displayText) {
        this.topicID = "";
        this.showInfoList = null;
        this.topicCover = null;
        this.topicName = "";
        this.topicDesc = "";
        this.showNum = 0;
        this.updateTime = 0;
        this.outShare = null;
        this.displayText = "";
        this.topicID = topicID;
        this.showInfoList = showInfoList;
        this.topicCover = topicCover;
        this.topicName = topicName;
        this.topicDesc = topicDesc;
        this.showNum = showNum;
        this.updateTime = updateTime;
        this.outShare = outShare;
        this.displayText = displayText;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.topicID) {
            _os.write(this.topicID, 0);
        }

        // A null list is skipped, while an empty list is still written under tag 1.
        if (null != this.showInfoList) {
            _os.write(this.showInfoList, 1);
        }

        if (null != this.topicCover) {
            _os.write(this.topicCover, 2);
        }

        if (null != this.topicName) {
            _os.write(this.topicName, 3);
        }

        if (null != this.topicDesc) {
            _os.write(this.topicDesc, 4);
        }

        // No null check: ints are always present, so tags 5 and 6 always appear between tag 4 and
        // tag 7.
        _os.write(this.showNum, 5);
        _os.write(this.updateTime, 6);
        // outShare comes after the two ints because it carries tag 7. When inserting fields, keep
        // writeTo and readFrom in the same tag order.
        if (null != this.outShare) {
            _os.write(this.outShare, 7);
        }

        if (null != this.displayText) {
            _os.write(this.displayText, 8);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.topicID = _is.readString(0, false);
        // The list at tag 1 is decoded using cache_showInfoList's element as the element type; the
        // raw cast drops the generic type.
        this.showInfoList = (ArrayList)_is.read(cache_showInfoList, 1, false);
        this.topicCover = (Picture)_is.read(cache_topicCover, 2, false);
        this.topicName = _is.readString(3, false);
        this.topicDesc = _is.readString(4, false);
        // The current values act as fallbacks when tag 5 or tag 6 is absent.
        this.showNum = _is.read(this.showNum, 5, false);
        this.updateTime = _is.read(this.updateTime, 6, false);
        this.outShare = (OutShare)_is.read(cache_outShare, 7, false);
        // The last tag is read; a stream that ends before tag 8 simply leaves displayText to
        // whatever the optional read yields.
        this.displayText = _is.readString(8, false);
    }

    static {
        // The raw ArrayList gets one ShowInfo because the reader needs that sample element to know
        // how to decode each entry.
        cache_showInfoList = new ArrayList();
        ShowInfo info = new ShowInfo();
        cache_showInfoList.add(info);

        // The Picture and OutShare templates are created once when the class loads and are shared
        // by every Topic.
        cache_topicCover = new Picture();
        cache_outShare = new OutShare();
    }

}
