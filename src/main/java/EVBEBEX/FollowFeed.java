/*
 * Describes one feed entry: an id string, a CellUser, a CellSummary, an int createTime with its
 * text form, and a list of CellUpdateAlbum items, under tags 0 to 5. Only createTime is written
 * unconditionally; the other five fields are skipped when null. readFrom reads all six tags as
 * optional and uses the static templates to build the nested structs and, through the one-element
 * template list, the list entries.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class FollowFeed extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Templates for tags 1, 2 and 5; they are static, so all instances share them, and readFrom
     * passes them to the reader.
     */
    static CellUser cache_user = new CellUser();
    static CellSummary cache_summary = new CellSummary();
    static ArrayList<CellUpdateAlbum> cache_itemLists = new ArrayList<>();

    @Nullable
    public String feedID = "";

    @Nullable
    public CellUser user = null;

    @Nullable
    public CellSummary summary = null;

    /**
     * Numeric time kept beside the ready-made createTimeText; the two are set independently, and
     * nothing here keeps them consistent.
     */
    public int createTime = 0;

    @Nullable
    public String createTimeText = "";

    @Nullable
    public ArrayList<CellUpdateAlbum> itemLists = null;

    public FollowFeed()
    {
    }

    public FollowFeed(String feedID)
    {
        this.feedID = feedID;
    }

    public FollowFeed(String feedID, CellUser user)
    {
        this.feedID = feedID;
        this.user = user;
    }

    public FollowFeed(String feedID, CellUser user, CellSummary summary)
    {
        this.feedID = feedID;
        this.user = user;
        this.summary = summary;
    }

    public FollowFeed(String feedID, CellUser user, CellSummary summary, int createTime)
    {
        this.feedID = feedID;
        this.user = user;
        this.summary = summary;
        this.createTime = createTime;
    }

    public FollowFeed(String feedID, CellUser user, CellSummary summary, int createTime, String createTimeText)
    {
        this.feedID = feedID;
        this.user = user;
        this.summary = summary;
        this.createTime = createTime;
        this.createTimeText = createTimeText;
    }

    public FollowFeed(String feedID, CellUser user, CellSummary summary, int createTime, String createTimeText, ArrayList<CellUpdateAlbum> itemLists)
    {
        this.feedID = feedID;
        this.user = user;
        this.summary = summary;
        this.createTime = createTime;
        this.createTimeText = createTimeText;
        this.itemLists = itemLists;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != feedID) {
            _os.write(feedID, 0);
        }
        if (null != user) {
            _os.write(user, 1);
        }
        if (null != summary) {
            _os.write(summary, 2);
        }
        // Always written, even when zero, since an int cannot be null; tag 3 sits between the
        // optional summary and createTimeText.
        _os.write(createTime, 3);
        if (null != createTimeText) {
            _os.write(createTimeText, 4);
        }
        if (null != itemLists) {
            _os.write(itemLists, 5);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.feedID = _is.readString(0, false);
        this.user = (CellUser) _is.read(cache_user, 1, false);
        this.summary = (CellSummary) _is.read(cache_summary, 2, false);
        // The current createTime is the fallback for a missing tag 3.
        this.createTime = _is.read(createTime, 3, false);
        this.createTimeText = _is.readString(4, false);
        this.itemLists = (ArrayList<CellUpdateAlbum>) _is.read(cache_itemLists, 5, false);
    }

    static {
        // Adds the single prototype element that lets readFrom decode tag 5 as a list of
        // CellUpdateAlbum.
        cache_itemLists.add(new CellUpdateAlbum());
    }
}
