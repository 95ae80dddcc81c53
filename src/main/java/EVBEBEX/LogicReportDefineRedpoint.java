/*
 * Holds eleven nullable string fields, each preset to a default key string, and moves them through
 * the JCE tagged binary format. The constructors fill a leading run of the fields in tag order and
 * leave the rest at their defaults. writeTo emits each non-null field under its tag, 0 to 10, and
 * readFrom reads the same tags back in the same order. The tag a field uses in writeTo must match
 * the tag it is read from in readFrom, since tags, not names or positions, pair the two sides.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Every instance starts with all eleven defaults set, because field initializers run before any
 * constructor body; the constructors only overwrite the fields they take and never touch the
 * others.
 */
public final class LogicReportDefineRedpoint extends JceStruct{

    /**
     * Leaves all eleven fields at their default strings, so writeTo on a fresh instance emits
     * every tag from 0 to 10.
     */
    public LogicReportDefineRedpoint() {

    }

    /**
     * Overwrites only tag 0; passing null here makes writeTo skip tag 0, while tags 1 to 10 keep
     * their defaults and are still written.
     */
    public LogicReportDefineRedpoint(String red_point_mine_report) {
        this.red_point_mine_report = red_point_mine_report;
    }

    /**
     * Each longer overload takes one more field in tag order, so the argument count equals the
     * number of leading tags set: two arguments set tags 0 and 1.
     */
    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
    }

    /**
     * Three arguments set tags 0 to 2; tags 3 to 10 keep their initializer values.
     */
    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
    }

    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
    }

    /**
     * Five arguments set tags 0 to 4; the remaining six fields keep their defaults.
     */
    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report, String red_point_anchor_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
        this.red_point_anchor_report = red_point_anchor_report;
    }

    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report, String red_point_anchor_report, String red_point_myanthology_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
        this.red_point_anchor_report = red_point_anchor_report;
        this.red_point_myanthology_report = red_point_myanthology_report;
    }

    /**
     * The seventh argument lands in red_point_anthology_report at tag 6, whose default differs
     * from the other fields' pattern.
     */
    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report, String red_point_anchor_report, String red_point_myanthology_report, String red_point_anthology_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
        this.red_point_anchor_report = red_point_anchor_report;
        this.red_point_myanthology_report = red_point_myanthology_report;
        this.red_point_anthology_report = red_point_anthology_report;
    }

    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report, String red_point_anchor_report, String red_point_myanthology_report, String red_point_anthology_report, String red_point_mybought_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
        this.red_point_anchor_report = red_point_anchor_report;
        this.red_point_myanthology_report = red_point_myanthology_report;
        this.red_point_anthology_report = red_point_anthology_report;
        this.red_point_mybought_report = red_point_mybought_report;
    }

    /**
     * Nine arguments set tags 0 to 8; only the last two fields, tags 9 and 10, keep their
     * defaults.
     */
    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report, String red_point_anchor_report, String red_point_myanthology_report, String red_point_anthology_report, String red_point_mybought_report, String red_point_activity_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
        this.red_point_anchor_report = red_point_anchor_report;
        this.red_point_myanthology_report = red_point_myanthology_report;
        this.red_point_anthology_report = red_point_anthology_report;
        this.red_point_mybought_report = red_point_mybought_report;
        this.red_point_activity_report = red_point_activity_report;
    }

    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report, String red_point_anchor_report, String red_point_myanthology_report, String red_point_anthology_report, String red_point_mybought_report, String red_point_activity_report, String red_point_king_card_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
        this.red_point_anchor_report = red_point_anchor_report;
        this.red_point_myanthology_report = red_point_myanthology_report;
        this.red_point_anthology_report = red_point_anthology_report;
        this.red_point_mybought_report = red_point_mybought_report;
        this.red_point_activity_report = red_point_activity_report;
        this.red_point_king_card_report = red_point_king_card_report;
    }

    /**
     * This overload sets every field, so no default survives; with all eleven arguments null,
     * writeTo writes nothing and the encoded struct carries no fields.
     */
    public LogicReportDefineRedpoint(String red_point_mine_report, String red_point_mycollect_report, String red_point_myfollow_report, String red_point_album_report, String red_point_anchor_report, String red_point_myanthology_report, String red_point_anthology_report, String red_point_mybought_report, String red_point_activity_report, String red_point_king_card_report, String red_point_tencent_classroom_report) {
        this.red_point_mine_report = red_point_mine_report;
        this.red_point_mycollect_report = red_point_mycollect_report;
        this.red_point_myfollow_report = red_point_myfollow_report;
        this.red_point_album_report = red_point_album_report;
        this.red_point_anchor_report = red_point_anchor_report;
        this.red_point_myanthology_report = red_point_myanthology_report;
        this.red_point_anthology_report = red_point_anthology_report;
        this.red_point_mybought_report = red_point_mybought_report;
        this.red_point_activity_report = red_point_activity_report;
        this.red_point_king_card_report = red_point_king_card_report;
        this.red_point_tencent_classroom_report = red_point_tencent_classroom_report;
    }

    /**
     * The defaults are ordinary strings, and a field stays in the output unless it is null,
     * because writeTo tests only for null, not for empty; an empty string is still written under
     * its tag.
     */
    @Nullable
    public String red_point_mine_report = "red_point_mine_report";
    @Nullable
    public String red_point_mycollect_report = "red_point_mycollect_report";
    @Nullable
    public String red_point_myfollow_report = "red_point_myfollow_report";
    @Nullable
    public String red_point_album_report = "red_point_album_report";
    @Nullable
    public String red_point_anchor_report = "red_point_anchor_report";
    @Nullable
    public String red_point_myanthology_report = "red_point_myanthology_report";
    /**
     * Unlike the other ten defaults, this one is not the field's own name: it carries an extra
     * detail segment, so any code comparing against the default must use this exact string.
     */
    @Nullable
    public String red_point_anthology_report = "red_point_anthology_detail_report";
    @Nullable
    public String red_point_mybought_report = "red_point_mybought_report";
    @Nullable
    public String red_point_activity_report = "red_point_activity_report";
    @Nullable
    public String red_point_king_card_report = "red_point_king_card_report";
    @Nullable
    public String red_point_tencent_classroom_report = "red_point_tencent_classroom_report";

    /**
     * Writes tags in ascending order from 0 to 10, each only when its field is non-null. A new
     * field would take the next free tag, 11, and need the same tag in readFrom, or the two sides
     * would disagree on where its value lives.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are left out of the stream entirely rather than sent as an empty value, so a
        // reader sees no tag 0 at all.
        if (null != this.red_point_mine_report) {
            _os.write(red_point_mine_report, 0);
        }
        if (null != this.red_point_mycollect_report) {
            _os.write(red_point_mycollect_report, 1);
        }
        if (null != this.red_point_myfollow_report) {
            _os.write(red_point_myfollow_report, 2);
        }
        if (null != this.red_point_album_report) {
            _os.write(red_point_album_report, 3);
        }
        if (null != this.red_point_anchor_report) {
            _os.write(red_point_anchor_report, 4);
        }
        if (null != this.red_point_myanthology_report) {
            _os.write(red_point_myanthology_report, 5);
        }
        if (null != this.red_point_anthology_report) {
            _os.write(red_point_anthology_report, 6);
        }
        if (null != this.red_point_mybought_report) {
            _os.write(red_point_mybought_report, 7);
        }
        if (null != this.red_point_activity_report) {
            _os.write(red_point_activity_report, 8);
        }
        if (null != this.red_point_king_card_report) {
            _os.write(red_point_king_card_report, 9);
        }
        if (null != this.red_point_tencent_classroom_report) {
            _os.write(red_point_tencent_classroom_report, 10);
        }
    }

    static private final long serialVersionUID = 0L;

    /**
     * Reads every tag with the required flag set to false, so a stream lacking some tags does not
     * fail the read. Each field is assigned from the read result, and readString takes no
     * fallback, so the initializer or constructor values play no part in what the fields hold
     * afterwards.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers here mirror writeTo one for one; changing a number on only one side would
        // pair a field with another field's data.
        this.red_point_mine_report = _is.readString(0, false);
        this.red_point_mycollect_report = _is.readString(1, false);
        this.red_point_myfollow_report = _is.readString(2, false);
        this.red_point_album_report = _is.readString(3, false);
        this.red_point_anchor_report = _is.readString(4, false);
        this.red_point_myanthology_report = _is.readString(5, false);
        this.red_point_anthology_report = _is.readString(6, false);
        this.red_point_mybought_report = _is.readString(7, false);
        this.red_point_activity_report = _is.readString(8, false);
        this.red_point_king_card_report = _is.readString(9, false);
        this.red_point_tencent_classroom_report = _is.readString(10, false);
    }
}
