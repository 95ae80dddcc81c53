// Stand-in for the app's backend servers (not served): the handlers of user uploads (my shows and albums, recording
// scripts, background music, the publish form), each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and
// the request's fields (see Handlers). The albums are those DoAddAlbum keeps (AccountHandlers, "ugcAlbums"); the shows
// are kept here ("ugcShows"), each with the stored file of its upload. A deleted album or show stays kept, marked.
package com.tencent.wns.backend;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Audio;
import EVBEBEX.AudioURL;
import EVBEBEX.Banner;
import EVBEBEX.Category;
import EVBEBEX.ColumnInfo;
import EVBEBEX.DoAddShowReq;
import EVBEBEX.DoAddShowRsp;
import EVBEBEX.DoAppealReq;
import EVBEBEX.DoAppealRsp;
import EVBEBEX.DoDelAlbumReq;
import EVBEBEX.DoDelAlbumRsp;
import EVBEBEX.DoDelShowReq;
import EVBEBEX.DoDelShowRsp;
import EVBEBEX.DoEditAlbumReq;
import EVBEBEX.DoEditAlbumRsp;
import EVBEBEX.DoEditShowReq;
import EVBEBEX.DoEditShowRsp;
import EVBEBEX.GetAlbumAndShowReq;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetAlbumListReq;
import EVBEBEX.GetAlbumListRsp;
import EVBEBEX.GetBackgroundMusicReq;
import EVBEBEX.GetBackgroundMusicRsp;
import EVBEBEX.GetCategoryRecordScriptReq;
import EVBEBEX.GetCategoryRecordScriptRsp;
import EVBEBEX.GetMyShowListReq;
import EVBEBEX.GetMyShowListRsp;
import EVBEBEX.GetPublishPageRsp;
import EVBEBEX.GetRecordScriptDetailReq;
import EVBEBEX.GetRecordScriptDetailRsp;
import EVBEBEX.GetRecordScriptPageReq;
import EVBEBEX.GetRecordScriptPageRsp;
import EVBEBEX.GetShowListReq;
import EVBEBEX.GetShowListRsp;
import EVBEBEX.GetShowReq;
import EVBEBEX.GetShowRsp;
import EVBEBEX.GetSimpleAlbumListReq;
import EVBEBEX.GetSimpleAlbumListRsp;
import EVBEBEX.IdList;
import EVBEBEX.RecordScript;
import EVBEBEX.RecordScriptColumn;
import EVBEBEX.Resource;
import EVBEBEX.RetInfo;
import EVBEBEX.Scheme;
import EVBEBEX.SetQzoneBgMusicReq;
import EVBEBEX.SetQzoneBgMusicRsp;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.URL;
import EVBEBEX.stShowList;

final class UgcHandlers {
    /** Show status: taken down on a report (a word of the data's "ugcReportedWords" in its name or intro). */
    static final int STATUS_REPORTED = 204;
    /** Show status: under review (after an appeal). */
    static final int STATUS_AUDITING = 101;

    private UgcHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
        // ---------------------------------------------------------------- my shows
        handlers.put("GetMyShowList", (b, r, uid) -> {
            // the user's shows, newest first (another user's: those public and not taken down)
            GetMyShowListReq req = (GetMyShowListReq) r;
            String who = req.uid != null && !req.uid.isEmpty() ? req.uid : uid;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : shows(b)) {
                if (who != null && who.equals(s.getString("owner")) && (who.equals(uid) || visible(s))) {
                    list.add(s);
                }
            }
            Collections.reverse(list);
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetMyShowListRsp rsp = new GetMyShowListRsp(page.info, list.size());
            rsp.showList = new ArrayList<>();
            for (JSONObject s : page.items) {
                rsp.showList.add(showInfo(b, s, uid));
            }
            return rsp;
        });
        handlers.put("DoAddShow", (b, r, uid) -> {
            // a new show of the signed-in user into one of the user's albums, sent with its audio's upload
            DoAddShowReq req = (DoAddShowReq) r;
            Handlers.needLogin(b, uid);
            ownAlbum(b, req.albumID, uid);
            if (req.name == null || req.name.trim().isEmpty() || b.uploadedFile == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "show needs a name, an album and its audio");
            }
            JSONObject shows = b.kept("ugcShows");
            JSONObject s = new JSONObject();
            s.put("id", "ugcs_" + uid + "_" + (shows.length() + 1));
            s.put("album", req.albumID);
            s.put("owner", uid);
            s.put("name", req.name.trim());
            s.put("desc", req.desc);
            s.put("cover", req.cover);
            s.put("audio", b.uploadedFile);
            s.put("duration", req.duration);
            s.put("authority", req.authority);
            s.put("script", req.scriptID);
            s.put("createTime", System.currentTimeMillis() / 1000);
            s.put("status", audit(b, req.name, req.desc, 0));
            shows.put(s.getString("id"), s);
            b.save();
            return new DoAddShowRsp(Handlers.info("", false), new RetInfo(0, ""), s.getString("id"),
                    new URL(b.uploadedFile), s.getInt("status"));
        });
        handlers.put("DoDelShow", (b, r, uid) -> {
            DoDelShowReq req = (DoDelShowReq) r;
            ownShow(b, req.showID, uid).put("deleted", true);
            b.save();
            return new DoDelShowRsp(Handlers.info("", false));
        });
        handlers.put("DoEditShow", (b, r, uid) -> {
            // the fields named (1 name, 2 cover: the upload's stored picture, 3 privacy); the intro when sent;
            // a changed text is checked again
            DoEditShowReq req = (DoEditShowReq) r;
            JSONObject s = ownShow(b, req.showID, uid);
            List<Integer> fields = req.filterField != null ? req.filterField : new ArrayList<>();
            if (fields.contains(1)) {
                if (req.name == null || req.name.trim().isEmpty()) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty show name");
                }
                s.put("name", req.name.trim());
            }
            if (fields.contains(2)) {
                s.put("cover", b.uploadedFile != null ? b.uploadedFile : req.cover);
            }
            if (fields.contains(3)) {
                s.put("authority", req.authority);
            }
            if (req.desc != null && !req.desc.isEmpty()) {
                s.put("desc", req.desc);
            }
            s.put("status", audit(b, s.getString("name"), s.optString("desc"), s.optInt("status")));
            b.save();
            return new DoEditShowRsp(Handlers.info("", false));
        });
        handlers.put("AppealShow", (b, r, uid) -> {
            // a show taken down on a report goes back under review
            DoAppealReq req = (DoAppealReq) r;
            JSONObject s = ownShow(b, req.showID, uid);
            if (s.optInt("status") != STATUS_REPORTED) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "show " + req.showID + " is not taken down");
            }
            s.put("status", STATUS_AUDITING);
            b.save();
            return new DoAppealRsp(Handlers.info("", false));
        });
        handlers.put("SetQzoneBgMusic", (b, r, uid) -> {
            // the user's own public show becomes the background music of the user's Qzone
            SetQzoneBgMusicReq req = (SetQzoneBgMusicReq) r;
            JSONObject s = ownShow(b, req.showID, uid);
            if (!visible(s)) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "show " + req.showID + " is not public");
            }
            b.kept("qzoneBgMusic").put(uid, s.getString("id"));
            b.save();
            return new SetQzoneBgMusicRsp(Handlers.info("", false));
        });

        // ---------------------------------------------------------------- albums of a user
        handlers.put("GetAlbumList", (b, r, uid) -> {
            // the albums a user owns: the user's own uploaded albums (newest first), then the data's
            GetAlbumListReq req = (GetAlbumListReq) r;
            String who = req.uid != null && !req.uid.isEmpty() ? req.uid : uid;
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, albumsOf(b, who));
            GetAlbumListRsp rsp = new GetAlbumListRsp(page.info, new ArrayList<>());
            rsp.albumCollecttion = new ArrayList<>();
            for (JSONObject a : page.items) {
                AlbumInfo info = new AlbumInfo();
                info.album = album(b, a, uid);
                rsp.albumList.add(info);
                rsp.albumCollecttion.add(new AlbumCollectionItem(info, null, 1));
            }
            return rsp;
        });
        handlers.put("GetSimpleAlbumList", (b, r, uid) -> {
            // the albums the publish form offers: the user's own
            GetSimpleAlbumListReq req = (GetSimpleAlbumListReq) r;
            Handlers.needLogin(b, uid);
            ArrayList<Album> albums = new ArrayList<>();
            for (JSONObject a : albumsOf(b, req.uid != null && !req.uid.isEmpty() ? req.uid : uid)) {
                if (uid.equals(a.optString("owner"))) {
                    albums.add(album(b, a, uid));
                }
            }
            return new GetSimpleAlbumListRsp(Handlers.info("", false), albums);
        });
        handlers.put("DoEditAlbum", (b, r, uid) -> {
            // the fields named (1 name, 2 intro, 3 category "first,second"); a cover sent with the upload
            DoEditAlbumReq req = (DoEditAlbumReq) r;
            JSONObject a = ownAlbum(b, req.albumID, uid);
            List<Integer> fields = req.filterField != null ? req.filterField : new ArrayList<>();
            if (fields.contains(1)) {
                if (req.name == null || req.name.trim().isEmpty()) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty album name");
                }
                a.put("name", req.name.trim());
            }
            if (fields.contains(2)) {
                a.put("desc", req.desc);
            }
            if (fields.contains(3)) {
                String[] ids = req.category == null ? new String[0] : req.category.split(",");
                String category = ids.length > 0 ? ids[ids.length - 1] : "";
                if (!b.categories.containsKey(category) || b.categories.get(category).optString("parent").isEmpty()) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no second-level category " + req.category);
                }
                a.put("category", category);
            }
            if (b.uploadedFile != null) {
                a.put("cover", b.uploadedFile);
            }
            b.save();
            return new DoEditAlbumRsp(Handlers.info("", false));
        });
        handlers.put("DoDelAlbum", (b, r, uid) -> {
            // the album and with it its shows
            DoDelAlbumReq req = (DoDelAlbumReq) r;
            ownAlbum(b, req.albumID, uid).put("deleted", true);
            b.save();
            return new DoDelAlbumRsp(Handlers.info("", false));
        });
        // an uploaded album and show open on their pages as the data's do
        Handlers.Handler albumAndShow = handlers.get("GetAlbumAndShow");
        handlers.put("GetAlbumAndShow", (b, r, uid) -> {
            GetAlbumAndShowReq req = (GetAlbumAndShowReq) r;
            JSONObject s = show(b, req.strShowId);
            JSONObject a = ugcAlbum(b, req.strAlbumId != null && !req.strAlbumId.isEmpty() ? req.strAlbumId
                    : s != null ? s.getString("album") : null);
            if (a == null) {
                return albumAndShow.handle(b, r, uid);
            }
            List<JSONObject> list = showsOfAlbum(b, a.getString("id"), uid);
            Handlers.Page<JSONObject> page = Handlers.page(b, req.comForIdList, list);
            GetAlbumAndShowRsp rsp = new GetAlbumAndShowRsp();
            rsp.album = album(b, a, uid);
            rsp.showList = new stShowList(page.info, new ArrayList<>());
            for (JSONObject x : page.items) {
                rsp.showList.showList.add(show(b, x, uid));
            }
            rsp.showIdList = new IdList(Handlers.info("", false), ids(list));
            rsp.uploaderName = Handlers.nickname(b, a.getString("owner"));
            rsp.createrName = rsp.uploaderName;
            return rsp;
        });
        Handlers.Handler showOf = handlers.get("GetShow");
        handlers.put("GetShow", (b, r, uid) -> {
            GetShowReq req = (GetShowReq) r;
            JSONObject s = show(b, req.showID);
            if (s == null) {
                return showOf.handle(b, r, uid);
            }
            GetShowRsp rsp = new GetShowRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.showInfo = showInfo(b, s, uid);
            rsp.albumShowIDList = ids(showsOfAlbum(b, s.getString("album"), uid));
            return rsp;
        });
        Handlers.Handler showList = handlers.get("GetShowList");
        handlers.put("GetShowList", (b, r, uid) -> {
            GetShowListReq req = (GetShowListReq) r;
            JSONObject a = ugcAlbum(b, req.albumID);
            if (a == null) {
                return showList.handle(b, r, uid);
            }
            List<JSONObject> list = showsOfAlbum(b, a.getString("id"), uid);
            if (req.order == 1) {
                Collections.reverse(list);
            }
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetShowListRsp rsp = new GetShowListRsp();
            rsp.commonInfo = page.info;
            rsp.showList = new ArrayList<>();
            for (JSONObject s : page.items) {
                rsp.showList.add(showInfo(b, s, uid));
            }
            return rsp;
        });

        // ---------------------------------------------------------------- recording scripts
        handlers.put("GetRecordScriptPage", (b, r, uid) -> {
            // a banner for each script category (opening its page), then a column for each with its
            // scripts, the most recorded first
            GetRecordScriptPageReq req = (GetRecordScriptPageReq) r;
            List<JSONObject> tops = Backend.objects(b.data.optJSONArray("scriptCategories"));
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, tops);
            GetRecordScriptPageRsp rsp = new GetRecordScriptPageRsp(page.info, new ArrayList<>(), new ArrayList<>(), "");
            for (JSONObject c : tops) {
                Action action = new Action();
                action.type = 2;
                action.scheme = new Scheme();
                action.scheme.schemeURL = "nextradio://a/scriptcategory?cid=" + c.getString("id") + "&n=" + Uri.encode(c.getString("name"));
                Banner banner = new Banner(rsp.bannerList.size() + 1, Handlers.cover(b), c.optString("desc"), action);
                banner.title = c.getString("name");
                rsp.bannerList.add(banner);
            }
            for (JSONObject c : page.items) {
                RecordScriptColumn column = new RecordScriptColumn();
                column.column = new ColumnInfo(c.getString("id"), c.getString("name"), rsp.script.size());
                column.script = new ArrayList<>();
                for (JSONObject s : scriptsOf(b, c.getString("id"))) {
                    column.script.add(script(b, s, uid));
                }
                Collections.sort(column.script, (x, y) -> Integer.compare(y.recordNum, x.recordNum));
                rsp.script.add(column);
            }
            return rsp;
        });
        handlers.put("GetCategoryRecordScript", (b, r, uid) -> {
            // a category's scripts (a first-level one: all of its children's); asked with needCategory, the
            // tabs: the first-level category, then its children
            GetCategoryRecordScriptReq req = (GetCategoryRecordScriptReq) r;
            JSONObject category = scriptCategory(b, req.categoryId);
            if (category == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no script category " + req.categoryId);
            }
            List<JSONObject> list = scriptsOf(b, req.categoryId);
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetCategoryRecordScriptRsp rsp = new GetCategoryRecordScriptRsp(page.info);
            rsp.script = new ArrayList<>();
            for (JSONObject s : page.items) {
                rsp.script.add(script(b, s, uid));
            }
            if (req.needCategory != 0) {
                JSONObject top = category.has("children") ? category : scriptCategory(b, category.getString("parent"));
                rsp.category = new ArrayList<>();
                rsp.category.add(scriptCategory(top));
                for (JSONObject child : Backend.objects(top.optJSONArray("children"))) {
                    rsp.category.add(scriptCategory(child));
                }
            }
            return rsp;
        });
        handlers.put("GetRecordScriptDetail", (b, r, uid) -> {
            // the script and the public shows recorded with it: those of the users the asker follows, then all,
            // newest first
            GetRecordScriptDetailReq req = (GetRecordScriptDetailReq) r;
            JSONObject script = scriptOf(b, req.scriptID);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : shows(b)) {
                if (script.getString("id").equals(s.optString("script")) && visible(s)) {
                    list.add(0, s);
                }
            }
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetRecordScriptDetailRsp rsp = new GetRecordScriptDetailRsp(page.info, script(b, script, uid),
                    new ArrayList<>(), new ArrayList<>());
            for (JSONObject s : page.items) {
                if (uid != null && Backend.setOf(b.follows, uid).contains(s.getString("owner"))) {
                    rsp.friendShows.add(showInfo(b, s, uid));
                }
                rsp.hotShows.add(showInfo(b, s, uid));
            }
            return rsp;
        });
        handlers.put("GetBackgroundMusic", (b, r, uid) -> {
            // the script's music, if it has one
            GetBackgroundMusicReq req = (GetBackgroundMusicReq) r;
            JSONObject script = scriptOf(b, req.scriptID);
            ArrayList<Resource> music = new ArrayList<>();
            if (script.has("music")) {
                // over the backend's local HTTP server (the download takes network URLs only), which is in no
                // IP race of the app's direct-IP hosts (-1)
                Resource resource = new Resource(b.httpAudioUrl(script.getString("music")));
                resource.name = script.getString("title");
                resource.type = req.recordType;
                resource.ipRaceType = -1;
                music.add(resource);
            }
            return new GetBackgroundMusicRsp(Handlers.info("", false), music);
        });
        handlers.put("GetPublishPage", (b, r, uid) -> {
            // the covers the publish form offers: the data's publish backgrounds, over the backend's local HTTP
            // server (the form takes a network picture as a cover)
            ArrayList<Resource> pictures = new ArrayList<>();
            for (String file : Backend.strings(b.data.optJSONArray("publishBackgrounds"))) {
                pictures.add(new Resource(b.httpUrl("pictures", file)));
            }
            return new GetPublishPageRsp(Handlers.info("", false), pictures);
        });
    }

    // ------------------------------------------------------------------ kept albums and shows

    /** An uploaded album (kept by DoAddAlbum), null for another id or a deleted one. */
    static JSONObject ugcAlbum(Backend b, String id) throws JSONException {
        JSONObject a = id != null ? b.kept("ugcAlbums").optJSONObject(id) : null;
        return a != null && !a.optBoolean("deleted") ? a : null;
    }

    private static JSONObject ownAlbum(Backend b, String id, String uid) throws Backend.BizException, JSONException {
        Handlers.needLogin(b, uid);
        JSONObject a = ugcAlbum(b, id);
        if (a == null || !uid.equals(a.getString("owner"))) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no album " + id + " of the user");
        }
        return a;
    }

    /** The albums a user owns: the uploaded ones, newest first, then the data's. */
    private static List<JSONObject> albumsOf(Backend b, String who) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONObject kept = b.kept("ugcAlbums");
        for (Iterator<String> it = kept.keys(); it.hasNext(); ) {
            JSONObject a = ugcAlbum(b, it.next());
            if (a != null && a.getString("owner").equals(who)) {
                list.add(0, a);
            }
        }
        for (JSONObject a : b.albums.values()) {
            if (a.optString("owner").equals(who)) {
                list.add(a);
            }
        }
        return list;
    }

    /** The shows kept, oldest first, less the deleted ones and those of deleted albums. */
    private static List<JSONObject> shows(Backend b) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONObject kept = b.kept("ugcShows");
        for (Iterator<String> it = kept.keys(); it.hasNext(); ) {
            JSONObject s = show(b, it.next());
            if (s != null) {
                list.add(s);
            }
        }
        Collections.sort(list, (x, y) -> Long.compare(x.optLong("createTime"), y.optLong("createTime")));
        return list;
    }

    private static JSONObject show(Backend b, String id) throws JSONException {
        JSONObject s = id != null ? b.kept("ugcShows").optJSONObject(id) : null;
        return s != null && !s.optBoolean("deleted") && ugcAlbum(b, s.getString("album")) != null ? s : null;
    }

    private static JSONObject ownShow(Backend b, String id, String uid) throws Backend.BizException, JSONException {
        Handlers.needLogin(b, uid);
        JSONObject s = show(b, id);
        if (s == null || !uid.equals(s.getString("owner"))) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show " + id + " of the user");
        }
        return s;
    }

    /** An album's shows in the order added; another user sees those public and not taken down. */
    private static List<JSONObject> showsOfAlbum(Backend b, String albumId, String uid) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : shows(b)) {
            if (albumId.equals(s.getString("album")) && (s.getString("owner").equals(uid) || visible(s))) {
                list.add(s);
            }
        }
        return list;
    }

    private static boolean visible(JSONObject s) {
        return s.optInt("authority") == 0 && s.optInt("status") == 0;
    }

    /** The status of a show with this text: taken down when it holds a reported word, else as it was. */
    private static int audit(Backend b, String name, String desc, int status) throws JSONException {
        for (String word : Backend.strings(b.data.optJSONArray("ugcReportedWords"))) {
            if ((name != null && name.contains(word)) || (desc != null && desc.contains(word))) {
                return STATUS_REPORTED;
            }
        }
        return status == STATUS_REPORTED ? 0 : status;
    }

    private static ArrayList<String> ids(List<JSONObject> list) throws JSONException {
        ArrayList<String> ids = new ArrayList<>();
        for (JSONObject o : list) {
            ids.add(o.getString("id"));
        }
        return ids;
    }

    /** An album as the lists show it; an uploaded one with its cover, owner, categories and shows. */
    private static Album album(Backend b, JSONObject a, String uid) throws JSONException {
        Album album = Handlers.album(b, a, uid);
        if (ugcAlbum(b, album.albumID) == a) {
            album.showNum = showsOfAlbum(b, album.albumID, uid).size();
            album.cover = Handlers.picture(a.optString("cover"));
            album.owner = Handlers.user(b, a.getString("owner"), uid);
            JSONObject category = b.categories.get(a.optString("category"));
            album.vecCate = new ArrayList<>();
            album.vecCate.add(Handlers.category(b.categories.get(category.getString("parent"))));
            album.vecCate.add(Handlers.category(category));
        }
        return album;
    }

    private static Show show(Backend b, JSONObject s, String uid) throws JSONException {
        Show show = new Show();
        show.showID = s.getString("id");
        show.albumID = s.getString("album");
        show.name = s.getString("name");
        show.desc = s.optString("desc");
        show.sourceInfo = "album=" + show.albumID + "&show=" + show.showID;
        show.cover = Handlers.picture(s.optString("cover"));
        show.duration = s.optInt("duration");
        show.createTime = s.optInt("createTime");
        show.uploadTime = show.createTime;
        show.owner = Handlers.user(b, s.getString("owner"), uid);
        show.status = s.optInt("status");
        show.authorityType = s.optInt("authority");
        show.silence = s.optInt("silence", 0);
        show.allowGift = 1;
        JSONObject a = ugcAlbum(b, show.albumID);
        show.share = SocialHandlers.share(show.name, a != null ? a.getString("name") : "", "show?showid=" + show.showID);
        String url = s.getString("audio");
        show.audioURL = new Audio();
        show.audioURL.urls = new HashMap<>();
        for (byte quality = 0; quality <= 3; quality++) {
            show.audioURL.urls.put(quality, new AudioURL(url, quality, (int) new File(Uri.parse(url).getPath()).length()));
        }
        return show;
    }

    private static ShowInfo showInfo(Backend b, JSONObject s, String uid) throws JSONException {
        ShowInfo info = new ShowInfo();
        info.show = show(b, s, uid);
        JSONObject a = ugcAlbum(b, info.show.albumID);
        info.album = a != null ? album(b, a, uid) : null;
        info.scriptID = s.optString("script");
        return info;
    }

    // ------------------------------------------------------------------ scripts

    private static JSONObject scriptCategory(Backend b, String id) throws JSONException {
        for (JSONObject c : Backend.objects(b.data.optJSONArray("scriptCategories"))) {
            if (c.getString("id").equals(id)) {
                return c;
            }
            for (JSONObject child : Backend.objects(c.optJSONArray("children"))) {
                if (child.getString("id").equals(id)) {
                    child.put("parent", c.getString("id"));
                    return child;
                }
            }
        }
        return null;
    }

    private static Category scriptCategory(JSONObject c) throws JSONException {
        Category category = new Category();
        category.categoryId = c.getString("id");
        category.categoryName = c.getString("name");
        category.parent = c.optString("parent");
        category.level = (byte) (c.has("children") ? 1 : 2);
        return category;
    }

    /** The scripts of a category, or of all its children for a first-level one. */
    private static List<JSONObject> scriptsOf(Backend b, String categoryId) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : Backend.objects(b.data.optJSONArray("scripts"))) {
            JSONObject c = scriptCategory(b, s.getString("category"));
            if (categoryId.equals(s.getString("category")) || (c != null && categoryId.equals(c.optString("parent")))) {
                list.add(s);
            }
        }
        return list;
    }

    private static JSONObject scriptOf(Backend b, String id) throws Backend.BizException, JSONException {
        for (JSONObject s : Backend.objects(b.data.optJSONArray("scripts"))) {
            if (s.getString("id").equals(id)) {
                return s;
            }
        }
        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no script " + id);
    }

    /** A script with its lines (one a line of text), categories and how many public shows were recorded with it. */
    private static RecordScript script(Backend b, JSONObject s, String uid) throws JSONException {
        RecordScript script = new RecordScript();
        script.scriptID = s.getString("id");
        script.title = s.getString("title");
        script.text = String.join("\n", Backend.strings(s.optJSONArray("lines")));
        JSONObject c = scriptCategory(b, s.getString("category"));
        script.category = new ArrayList<>();
        script.category.add(scriptCategory(scriptCategory(b, c.getString("parent"))));
        script.category.add(scriptCategory(c));
        for (JSONObject show : shows(b)) {
            if (script.scriptID.equals(show.optString("script")) && visible(show)) {
                script.recordNum++;
            }
        }
        return script;
    }
}
