/*
 * Bundles one praise item for JCE encoding. It has four strings, a list of ComboAnimation, two
 * Resource structs, an int, a Privilege, another string and a final int, at tags 0 through 10.
 * writeTo emits the tags in ascending order, skipping null references but always writing
 * resource_road and praiseType. readFrom reads the same tags in the same order as optional fields
 * and takes list and struct types from static prototypes built once in the static block. Each
 * constructor with arguments sets a leading run of fields in declaration order and leaves the rest
 * at their defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Praise extends JceStruct {
    /**
     * Static templates shared by every instance. readFrom passes them to the decoder only to name
     * the element or struct type at tags 4, 5, 6 and 8.
     */
    static ArrayList<EVBEBEX.ComboAnimation> cache_anim_combo;
    /**
     * cache_animation and cache_PraiseMusic are separate Resource objects; each only names the
     * struct type for its own tag.
     */
    static EVBEBEX.Resource cache_animation;
    static EVBEBEX.Resource cache_PraiseMusic;
    static EVBEBEX.Privilege cache_privilege;
    private static final long serialVersionUID = 0L;
    @Nullable
    public String praiseID = "";
    @Nullable
    public String name = "";
    @Nullable
    public String picture = "";
    @Nullable
    public String logo = "";
    @Nullable
    public ArrayList<EVBEBEX.ComboAnimation> anim_combo = null;
    @Nullable
    public EVBEBEX.Resource animation = null;
    @Nullable
    public EVBEBEX.Resource PraiseMusic = null;
    /**
     * A primitive, so writeTo always sends it at tag 7, even when it is 0.
     */
    public int resource_road = 0;
    @Nullable
    public EVBEBEX.Privilege privilege = null;
    @Nullable
    public String words = "";
    /**
     * The last field and the highest tag, 10. Like resource_road, it is written unconditionally.
     */
    public int praiseType = 0;

    /**
     * anim_combo's template gets one ComboAnimation element because the decoder takes the list's
     * element type from that first entry.
     */
    static
    {
        cache_anim_combo = new ArrayList<>();
        EVBEBEX.ComboAnimation tmp = new EVBEBEX.ComboAnimation();
        cache_anim_combo.add(tmp);
        cache_animation = new EVBEBEX.Resource();
        cache_PraiseMusic = new EVBEBEX.Resource();
        cache_privilege = new EVBEBEX.Privilege();
    }


    /**
     * 构造函数，空参数构造
     */
    public Praise() {

    }


    /**
     * 构造函数
     */
    public Praise(String praiseID) {
        // Each wider constructor repeats these assignments and adds the next field. Arguments are
        // stored as given, including null, which writeTo then skips.
        this.praiseID = praiseID;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name) {
        this.praiseID = praiseID;
        this.name = name;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo, ArrayList<EVBEBEX.ComboAnimation> anim_combo) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
        this.anim_combo = anim_combo;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo, ArrayList<EVBEBEX.ComboAnimation> anim_combo,
            EVBEBEX.Resource animation) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
        this.anim_combo = anim_combo;
        this.animation = animation;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo, ArrayList<EVBEBEX.ComboAnimation> anim_combo,
            EVBEBEX.Resource animation, EVBEBEX.Resource PraiseMusic) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
        this.anim_combo = anim_combo;
        this.animation = animation;
        this.PraiseMusic = PraiseMusic;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo, ArrayList<EVBEBEX.ComboAnimation> anim_combo,
            EVBEBEX.Resource animation, EVBEBEX.Resource PraiseMusic, int resource_road) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
        this.anim_combo = anim_combo;
        this.animation = animation;
        this.PraiseMusic = PraiseMusic;
        this.resource_road = resource_road;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo, ArrayList<EVBEBEX.ComboAnimation> anim_combo,
            EVBEBEX.Resource animation, EVBEBEX.Resource PraiseMusic, int resource_road,
            EVBEBEX.Privilege privilege) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
        this.anim_combo = anim_combo;
        this.animation = animation;
        this.PraiseMusic = PraiseMusic;
        this.resource_road = resource_road;
        this.privilege = privilege;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo, ArrayList<EVBEBEX.ComboAnimation> anim_combo,
            EVBEBEX.Resource animation, EVBEBEX.Resource PraiseMusic, int resource_road,
            EVBEBEX.Privilege privilege, String words) {
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
        this.anim_combo = anim_combo;
        this.animation = animation;
        this.PraiseMusic = PraiseMusic;
        this.resource_road = resource_road;
        this.privilege = privilege;
        this.words = words;
    }


    /**
     * 构造函数
     */
    public Praise(String praiseID, String name, String picture, String logo, ArrayList<EVBEBEX.ComboAnimation> anim_combo,
            EVBEBEX.Resource animation, EVBEBEX.Resource PraiseMusic, int resource_road, EVBEBEX.Privilege privilege, String words, int praiseType) {
        // The only constructor that sets praiseType. The narrower ones leave every later field at
        // its declared default.
        this.praiseID = praiseID;
        this.name = name;
        this.picture = picture;
        this.logo = logo;
        this.anim_combo = anim_combo;
        this.animation = animation;
        this.PraiseMusic = PraiseMusic;
        this.resource_road = resource_road;
        this.privilege = privilege;
        this.words = words;
        this.praiseType = praiseType;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tags go out in ascending order because readFrom looks them up in that same order while
        // scanning the stream forward.
        if (null != this.praiseID) {
            _os.write(this.praiseID, 0);
        }
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.picture) {
            _os.write(this.picture, 2);
        }
        if (null != this.logo) {
            _os.write(this.logo, 3);
        }
        // A null list is omitted, while an empty list is still written, so after decoding the
        // reader sees null and an empty list differently.
        if (null != this.anim_combo) {
            _os.write(this.anim_combo, 4);
        }
        if (null != this.animation) {
            _os.write(this.animation, 5);
        }
        if (null != this.PraiseMusic) {
            _os.write(this.PraiseMusic, 6);
        }
        // Written unconditionally. For example, a Praise built with only praiseID still sends
        // resource_road 0 at tag 7 and praiseType 0 at tag 10.
        _os.write(this.resource_road, 7);
        if (null != this.privilege) {
            _os.write(this.privilege, 8);
        }
        // words at tag 9 follows privilege; a null words is omitted like the other strings.
        if (null != this.words) {
            _os.write(this.words, 9);
        }
        _os.write(this.praiseType, 10);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every read is optional: an absent string tag comes back null and replaces the ""
        // default.
        this.praiseID = _is.readString(0, false);
        this.name = _is.readString(1, false);
        this.picture = _is.readString(2, false);
        this.logo = _is.readString(3, false);
        // The casts are unchecked; the decoded list's element type comes from the first entry of
        // cache_anim_combo.
        this.anim_combo = (ArrayList<EVBEBEX.ComboAnimation>)_is.read(cache_anim_combo, 4, false);
        this.animation = (EVBEBEX.Resource)_is.read(cache_animation, 5, false);
        this.PraiseMusic = (EVBEBEX.Resource)_is.read(cache_PraiseMusic, 6, false);
        // For ints, the current value is passed as the default, so an absent tag 7 leaves
        // resource_road unchanged.
        this.resource_road = _is.read(this.resource_road, 7, false);
        this.privilege = (EVBEBEX.Privilege)_is.read(cache_privilege, 8, false);
        this.words = _is.readString(9, false);
        // praiseType is read last, matching its place as the final tag written. An absent tag 10
        // keeps the current value.
        this.praiseType = _is.read(this.praiseType, 10, false);
    }


}
