/*
 * Holds the reply to a show request as a JCE struct of nine optional fields: common info, show
 * info, album show ids, music entries, user info, hot tags, an integer-keyed action map and two
 * picture lists. writeTo sends each non-null field under its fixed tag, 0 to 8. readFrom decodes
 * the same tags back into the fields, using the static cache_ objects as type templates. The
 * constructors only prefill fields, and the templates are the only state every instance shares.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetShowRsp extends JceStruct {
    /**
     * Static templates, one per struct, list or map field. JceInputStream.read decodes into the
     * type of the object it is handed, so these tell readFrom which class to build for each tag.
     * They are class-wide and passed in by every readFrom call.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ShowInfo cache_showInfo = new ShowInfo();
    /**
     * A list template needs one element, which the static block adds, because the decoder takes
     * the element type from the list's contents. With an empty template it would have no element
     * to copy the type from.
     */
    static ArrayList<String> cache_albumShowIDList = new ArrayList<>();
    static ArrayList<PorgrameMusic> cache_programe_musics;
    static ItemUserInfo cache_itemUserInfo;
    static ArrayList<ProgrameHotTag> cache_programeHostTags;
    /**
     * For a map template the decoder takes key and value types from an entry, which is why the
     * static block puts one Integer key and one Action into it.
     */
    static Map<Integer, Action> cache_actionShow;
    static ShowMorePictureList cache_morePicList;
    static LockscreenPicureList cache_lockscreenPicList;
    private static final long serialVersionUID = 0;
    /**
     * Every instance field may be null. writeTo skips any null field, so that field is simply
     * absent from the encoded bytes.
     */
    @Nullable
    public ArrayList<String> albumShowIDList;
    @Nullable
    public Map<Integer, Action> actionShow;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public ItemUserInfo itemUserInfo;
    @Nullable
    public LockscreenPicureList lockscreenPicList;
    @Nullable
    public ShowMorePictureList morePicList;
    @Nullable
    public ArrayList<ProgrameHotTag> programeHostTags;
    @Nullable
    public ArrayList<PorgrameMusic> programe_musics;
    @Nullable
    public ShowInfo showInfo;

    static {
        // Seeds each list and map template with one default element so readFrom can learn the
        // element types. Class initialization runs this block before any instance exists, so the
        // templates are ready before the first readFrom.
        cache_albumShowIDList.add("");
        cache_programe_musics = new ArrayList<>();
        PorgrameMusic music = new PorgrameMusic();
        cache_programe_musics.add(music);
        cache_itemUserInfo = new ItemUserInfo();
        cache_programeHostTags = new ArrayList<>();
        ProgrameHotTag tag = new ProgrameHotTag();
        cache_programeHostTags.add(tag);
        cache_actionShow = new HashMap<>();
        // The key and the new Action only serve as type samples for the map's Integer keys and
        // Action values.
        Integer key = 0;
        Action action = new Action();
        cache_actionShow.put(key, action);
        cache_morePicList = new ShowMorePictureList();
        cache_lockscreenPicList = new LockscreenPicureList();
    }

    /**
     * Starts with every field null. Such an object encodes to an empty struct body, since writeTo
     * skips all nulls.
     */
    public GetShowRsp() {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
    }

    /**
     * Each longer constructor first resets all nine fields to null and then assigns its arguments
     * in tag order, so any field after the last argument stays null. Arguments are stored by
     * reference, so later changes to a passed list or map show up in this object.
     */
    public GetShowRsp(CommonInfo commonInfo) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
    }

    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
    }

    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo, ArrayList<String> albumShowIDList) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
        this.albumShowIDList = albumShowIDList;
    }

    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo, ArrayList<String> albumShowIDList, ArrayList<PorgrameMusic> programe_musics) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
        this.albumShowIDList = albumShowIDList;
        this.programe_musics = programe_musics;
    }

    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo, ArrayList<String> albumShowIDList, ArrayList<PorgrameMusic> programe_musics, ItemUserInfo itemUserInfo) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
        this.albumShowIDList = albumShowIDList;
        this.programe_musics = programe_musics;
        this.itemUserInfo = itemUserInfo;
    }

    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo, ArrayList<String> albumShowIDList, ArrayList<PorgrameMusic> programe_musics, ItemUserInfo itemUserInfo, ArrayList<ProgrameHotTag> programeHostTags) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
        this.albumShowIDList = albumShowIDList;
        this.programe_musics = programe_musics;
        this.itemUserInfo = itemUserInfo;
        this.programeHostTags = programeHostTags;
    }

    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo, ArrayList<String> albumShowIDList, ArrayList<PorgrameMusic> programe_musics, ItemUserInfo itemUserInfo, ArrayList<ProgrameHotTag> programeHostTags, Map<Integer, Action> actionShow) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
        this.albumShowIDList = albumShowIDList;
        this.programe_musics = programe_musics;
        this.itemUserInfo = itemUserInfo;
        this.programeHostTags = programeHostTags;
        this.actionShow = actionShow;
    }

    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo, ArrayList<String> albumShowIDList, ArrayList<PorgrameMusic> programe_musics, ItemUserInfo itemUserInfo, ArrayList<ProgrameHotTag> programeHostTags, Map<Integer, Action> actionShow, ShowMorePictureList morePicList) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
        this.albumShowIDList = albumShowIDList;
        this.programe_musics = programe_musics;
        this.itemUserInfo = itemUserInfo;
        this.programeHostTags = programeHostTags;
        this.actionShow = actionShow;
        this.morePicList = morePicList;
    }

    /**
     * The full constructor sets all nine fields. Passing null for any argument is allowed and just
     * leaves that tag out of writeTo.
     */
    public GetShowRsp(CommonInfo commonInfo, ShowInfo showInfo, ArrayList<String> albumShowIDList, ArrayList<PorgrameMusic> programe_musics, ItemUserInfo itemUserInfo, ArrayList<ProgrameHotTag> programeHostTags, Map<Integer, Action> actionShow, ShowMorePictureList morePicList, LockscreenPicureList lockscreenPicList) {
        this.commonInfo = null;
        this.showInfo = null;
        this.albumShowIDList = null;
        this.programe_musics = null;
        this.itemUserInfo = null;
        this.programeHostTags = null;
        this.actionShow = null;
        this.morePicList = null;
        this.lockscreenPicList = null;
        this.commonInfo = commonInfo;
        this.showInfo = showInfo;
        this.albumShowIDList = albumShowIDList;
        this.programe_musics = programe_musics;
        this.itemUserInfo = itemUserInfo;
        this.programeHostTags = programeHostTags;
        this.actionShow = actionShow;
        this.morePicList = morePicList;
        this.lockscreenPicList = lockscreenPicList;
    }

    /**
     * Writes fields in ascending tag order, 0 to 8, each only when non-null. For example, an
     * object built with just commonInfo and showInfo emits tags 0 and 1 and nothing else. The tags
     * here must stay matched with readFrom, since the tag number is the only link between a field
     * and its bytes.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

        if(this.showInfo != null) {
            stream.write(this.showInfo, 1);
        }

        if(this.albumShowIDList != null) {
            stream.write(this.albumShowIDList, 2);
        }

        if(this.programe_musics != null) {
            stream.write(this.programe_musics, 3);
        }

        if(this.itemUserInfo != null) {
            stream.write(this.itemUserInfo, 4);
        }

        if(this.programeHostTags != null) {
            stream.write(this.programeHostTags, 5);
        }

        if(this.actionShow != null) {
            stream.write(this.actionShow, 6);
        }

        if(this.morePicList != null) {
            stream.write(this.morePicList, 7);
        }

        if(this.lockscreenPicList != null) {
            stream.write(this.lockscreenPicList, 8);
        }
    }

    /**
     * Reads tags 0 to 8 in the same ascending order writeTo uses; JceInputStream scans forward for
     * each tag, so reading them out of order could pass over a field. Every read passes false for
     * required, so an absent tag raises no error. The casts are unchecked: the element types of
     * the lists and the map come from the cache_ templates, not from the declared generics.
     */
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
        this.showInfo = (ShowInfo)stream.read(cache_showInfo, 1, false);
        this.albumShowIDList = (ArrayList)stream.read(cache_albumShowIDList, 2, false);
        this.programe_musics = (ArrayList)stream.read(cache_programe_musics, 3, false);
        this.itemUserInfo = (ItemUserInfo)stream.read(cache_itemUserInfo, 4, false);
        this.programeHostTags = (ArrayList)stream.read(cache_programeHostTags, 5, false);
        // The map is decoded with Integer keys and Action values taken from the single entry in
        // cache_actionShow.
        this.actionShow = (Map)stream.read(cache_actionShow, 6, false);
        this.morePicList = (ShowMorePictureList)stream.read(cache_morePicList, 7, false);
        this.lockscreenPicList = (LockscreenPicureList)stream.read(cache_lockscreenPicList, 8, false);
    }
}
