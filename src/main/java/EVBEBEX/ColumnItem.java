/*
 * Holds one column entry as a JCE struct: a string id, an int type and twelve optional nested
 * structs, each bound to a fixed tag from 0 to 13. writeTo emits the fields in tag order, skipping
 * id or any nested struct that is null, while type is always written. readFrom reads the same tags
 * back, each marked optional, and hands the static cache_ instances to the stream as type samples
 * for the nested structs. The tag numbers in the two methods must stay paired, since the stream
 * matches values by tag rather than by field name.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ColumnItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Static sample instances, one per nested struct type, shared by every ColumnItem; readFrom
     * passes each one to the stream so it knows which class to decode at that tag, then casts the
     * result back.
     */
    static Action cache_action = new Action();

    static AlbumInfo cache_albumInfo = new AlbumInfo();

    static ShowInfo cache_showInfo = new ShowInfo();

    static User cache_user = new User();

    static Banner cache_banner = new Banner();

    static Event cache_event = new Event();

    static HenglanElement cache_element = new HenglanElement();

    static Topic cache_topic = new Topic();

    static DirectArea cache_directArea = new DirectArea();

    static NativeIssue cache_nativeIssue = new NativeIssue();

    static AlbumIssueMix cache_stAlbumIssueMix = new AlbumIssueMix();

    static MultiFunction cache_stMultiFunction = new MultiFunction();

    /**
     * Leaves every field at its initializer: id empty, type 0 and each nested struct null, so
     * writeTo would emit only tags 0 and 2.
     */
    public ColumnItem() {
    }

    /**
     * The overloads form a chain in which each adds the next field in tag order; fields not passed
     * keep their defaults, because Java runs field initializers before the constructor body even
     * though the fields are declared below.
     */
    public ColumnItem(String id) {
        this.id = id;
    }

    public ColumnItem(String id, Action action) {
        this.id = id;
        this.action = action;
    }

    public ColumnItem(String id, Action action, int type) {
        this.id = id;
        this.action = action;
        this.type = type;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner, Event event) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
        this.event = event;
    }

    /**
     * The henglanElement argument goes into the field named element, which writeTo sends under tag
     * 8.
     */
    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner, Event event, HenglanElement henglanElement) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
        this.event = event;
        this.element = henglanElement;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner, Event event, HenglanElement henglanElement, Topic topic) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
        this.event = event;
        this.element = henglanElement;
        this.topic = topic;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner, Event event, HenglanElement henglanElement, Topic topic, DirectArea directArea) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
        this.event = event;
        this.element = henglanElement;
        this.topic = topic;
        this.directArea = directArea;
    }

    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner, Event event, HenglanElement henglanElement, Topic topic, DirectArea directArea, NativeIssue nativeIssue) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
        this.event = event;
        this.element = henglanElement;
        this.topic = topic;
        this.directArea = directArea;
        this.nativeIssue = nativeIssue;
    }

    /**
     * albumIssueMix is stored in stAlbumIssueMix, and in the next overload multiFunction goes to
     * stMultiFunction.
     */
    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner, Event event, HenglanElement henglanElement, Topic topic, DirectArea directArea, NativeIssue nativeIssue, AlbumIssueMix albumIssueMix) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
        this.event = event;
        this.element = henglanElement;
        this.topic = topic;
        this.directArea = directArea;
        this.nativeIssue = nativeIssue;
        this.stAlbumIssueMix = albumIssueMix;
    }

    /**
     * The fullest overload sets all fourteen fields; any nested struct passed as null is left out
     * of the output by writeTo.
     */
    public ColumnItem(String id, Action action, int type, AlbumInfo albumInfo, ShowInfo showInfo, User user, Banner banner, Event event, HenglanElement henglanElement, Topic topic, DirectArea directArea, NativeIssue nativeIssue, AlbumIssueMix albumIssueMix, MultiFunction multiFunction) {
        this.id = id;
        this.action = action;
        this.type = type;
        this.albumInfo = albumInfo;
        this.showInfo = showInfo;
        this.user = user;
        this.banner = banner;
        this.event = event;
        this.element = henglanElement;
        this.topic = topic;
        this.directArea = directArea;
        this.nativeIssue = nativeIssue;
        this.stAlbumIssueMix = albumIssueMix;
        this.stMultiFunction = multiFunction;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is copied into a local before its null check, so the value tested is the
        // value written; a null id leaves tag 0 out entirely, while the default empty id is still
        // written.
        String id = this.id;
        if (id != null) {
            jceOutputStream.write(id, 0);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 1);
        }
        // type is primitive and written unconditionally, so tag 2 is always present. Example: new
        // ColumnItem("a", null, 3) writes tag 0 as "a", skips tag 1 because action is null, writes
        // 3 at tag 2, and skips tags 3 to 13 because their fields are still null.
        jceOutputStream.write(this.type, 2);
        AlbumInfo albumInfo = this.albumInfo;
        if (albumInfo != null) {
            jceOutputStream.write(albumInfo, 3);
        }
        ShowInfo showInfo = this.showInfo;
        if (showInfo != null) {
            jceOutputStream.write(showInfo, 4);
        }
        User user = this.user;
        if (user != null) {
            jceOutputStream.write(user, 5);
        }
        Banner banner = this.banner;
        if (banner != null) {
            jceOutputStream.write(banner, 6);
        }
        Event event = this.event;
        if (event != null) {
            jceOutputStream.write(event, 7);
        }
        HenglanElement henglanElement = this.element;
        if (henglanElement != null) {
            jceOutputStream.write(henglanElement, 8);
        }
        Topic topic = this.topic;
        if (topic != null) {
            jceOutputStream.write(topic, 9);
        }
        DirectArea directArea = this.directArea;
        if (directArea != null) {
            jceOutputStream.write(directArea, 10);
        }
        NativeIssue nativeIssue = this.nativeIssue;
        if (nativeIssue != null) {
            jceOutputStream.write(nativeIssue, 11);
        }
        AlbumIssueMix albumIssueMix = this.stAlbumIssueMix;
        if (albumIssueMix != null) {
            jceOutputStream.write(albumIssueMix, 12);
        }
        // Tag 13 is the last one written; a new field needs the next free tag in both writeTo and
        // readFrom.
        MultiFunction multiFunction = this.stMultiFunction;
        if (multiFunction != null) {
            jceOutputStream.write(multiFunction, 13);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read passes false as the required flag, so a tag missing from the input, such as
        // one writeTo skipped for a null field, does not fail the read.
        this.id = jceInputStream.readString(0, false);
        // The shared cached Action only names the class to decode; the value stored is what the
        // stream returns, cast to Action.
        this.action = (Action) jceInputStream.read(cache_action, 1, false);
        // For the primitive type the current value is passed as the default, so a missing tag 2
        // keeps it, which is 0 on a fresh instance.
        this.type = jceInputStream.read(this.type, 2, false);
        this.albumInfo = (AlbumInfo) jceInputStream.read(cache_albumInfo, 3, false);
        this.showInfo = (ShowInfo) jceInputStream.read(cache_showInfo, 4, false);
        this.user = (User) jceInputStream.read(cache_user, 5, false);
        this.banner = (Banner) jceInputStream.read(cache_banner, 6, false);
        this.event = (Event) jceInputStream.read(cache_event, 7, false);
        this.element = (HenglanElement) jceInputStream.read(cache_element, 8, false);
        this.topic = (Topic) jceInputStream.read(cache_topic, 9, false);
        this.directArea = (DirectArea) jceInputStream.read(cache_directArea, 10, false);
        this.nativeIssue = (NativeIssue) jceInputStream.read(cache_nativeIssue, 11, false);
        this.stAlbumIssueMix = (AlbumIssueMix) jceInputStream.read(cache_stAlbumIssueMix, 12, false);
        this.stMultiFunction = (MultiFunction) jceInputStream.read(cache_stMultiFunction, 13, false);
    }

    @Nullable
    public String id = "";

    @Nullable
    public Action action = null;

    /**
     * type has no null state, so it is the one field of this struct that every writeTo call emits.
     */
    public int type = 0;

    @Nullable
    public AlbumInfo albumInfo = null;

    @Nullable
    public ShowInfo showInfo = null;

    @Nullable
    public User user = null;

    @Nullable
    public Banner banner = null;

    @Nullable
    public Event event = null;

    @Nullable
    public HenglanElement element = null;

    @Nullable
    public Topic topic = null;

    @Nullable
    public DirectArea directArea = null;

    @Nullable
    public NativeIssue nativeIssue = null;

    /**
     * stAlbumIssueMix and stMultiFunction take tags 12 and 13, the last two in both methods.
     */
    @Nullable
    public AlbumIssueMix stAlbumIssueMix = null;

    @Nullable
    public MultiFunction stMultiFunction = null;
}
