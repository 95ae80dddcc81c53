// Stand-in for the app's backend servers (not served): the handlers of the Mine tab (recent plays, updated albums, fans,
// bought records, red points, subscription auto-download), each computing EVBEBEX.<Cmd>Rsp from the backend's data and
// state and the request's fields (see Handlers). Recent plays are each account's kept plays (history, newest first);
// the red points count the shows of followed anchors and collected albums newer than the account last read them (the
// red-point reads that DoReport carries are kept under "redPointRead").
package com.tencent.wns.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Button;
import EVBEBEX.ChannelDetail;
import EVBEBEX.ClearAllPlayHistoryRsp;
import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.DeletePlayHistoryItemReq;
import EVBEBEX.DeletePlayHistoryItemRsp;
import EVBEBEX.DoChangeAtDownLdReq;
import EVBEBEX.DoChangeAtDownLdRsp;
import EVBEBEX.DoReportReq;
import EVBEBEX.DoReportRsp;
import EVBEBEX.GetFansListReq;
import EVBEBEX.GetFansListRsp;
import EVBEBEX.GetRecentPlayAlbumsReq;
import EVBEBEX.GetRecentPlayAlbumsRsp;
import EVBEBEX.GetRecentPlayRankListRsp;
import EVBEBEX.GetRedPointFlagReq;
import EVBEBEX.GetRedPointFlagRsp;
import EVBEBEX.GetSubscribeUpdatedReq;
import EVBEBEX.GetSubscribeUpdatedRsp;
import EVBEBEX.GetUpdatedAlbumBundleReq;
import EVBEBEX.GetUpdatedAlbumBundleRsp;
import EVBEBEX.ItemWithPlayTime;
import EVBEBEX.RemoveBuyRecordReq;
import EVBEBEX.RemoveBuyRecordRsp;
import EVBEBEX.ReportRecord;
import EVBEBEX.UpdatedAlbumBundle;

final class MineHandlers {
    /** Red-point bits of GetRedPointFlag (the app's masks): the Mine tab, followed anchors, collected albums. */
    static final int MASK_MINE = 1;
    static final int MASK_FOLLOW = 2;
    static final int MASK_COLLECT = 4;
    /** Report operations that mark red points read: the Mine tab, the follow feed, the collect page, a followed anchor's album, an album. */
    static final int OP_MINE = 20;
    static final int OP_FOLLOW = 21;
    static final int OP_COLLECT = 22;
    static final int OP_FOLLOW_ALBUM = 23;
    static final int OP_ALBUM = 24;

    private MineHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
        // ---------------------------------------------------------------- recent plays
        handlers.put("GetRecentPlayAlbums", (b, r, uid) -> {
            // one row a played album, the last played first; its item id is "<album>_<last played show>"
            GetRecentPlayAlbumsReq req = (GetRecentPlayAlbumsReq) r;
            Map<String, String> lastShow = recentAlbums(b, uid);
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, new ArrayList<>(lastShow.keySet()));
            ArrayList<CommonRowStruct> rows = new ArrayList<>();
            for (String id : page.items) {
                JSONObject show = b.shows.get(lastShow.get(id));
                CommonItemStruct item = new CommonItemStruct();
                item.strId = id + "_" + show.getString("id");
                item.stPictureLeftTextRight = BrowseHandlers.pictureLeft(b, b.albums.get(id));
                item.stPictureLeftTextRight.strDesc = show.getString("name");
                // its play button (type 1, in the album's list) goes on with the show last played
                item.stPictureLeftTextRight.vecButton = new ArrayList<>();
                item.stPictureLeftTextRight.vecButton.add(new Button(new HashMap<>(), 1, show.getString("id"), 1));
                ArrayList<CommonItemStruct> items = new ArrayList<>();
                items.add(item);
                rows.add(new CommonRowStruct(7, items, item.strId));
            }
            GetRecentPlayAlbumsRsp rsp = new GetRecentPlayAlbumsRsp();
            rsp.commonInfo = page.info;
            rsp.stChannelList = new ChannelDetail(rows);
            rsp.showNum = history(b, uid).size();
            return rsp;
        });
        handlers.put("GetRecentPlayRankList", (b, r, uid) -> {
            // the most listened albums: the data's play counts and the accounts that played them lately
            List<JSONObject> list = new ArrayList<>(b.albums.values());
            Map<String, Integer> listeners = new HashMap<>();
            for (String who : b.history.keySet()) {
                for (String id : recentAlbums(b, who).keySet()) {
                    listeners.put(id, listeners.containsKey(id) ? listeners.get(id) + 1 : 1);
                }
            }
            Collections.sort(list, (x, y) -> Integer.compare(y.optInt("playNum") + count(listeners, y), x.optInt("playNum") + count(listeners, x)));
            GetRecentPlayRankListRsp rsp = new GetRecentPlayRankListRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.albumList = new ArrayList<>();
            for (JSONObject a : list.subList(0, Math.min(b.pageSize, list.size()))) {
                Album album = Handlers.album(b, a, uid);
                album.cover = Handlers.cover(b);
                rsp.albumList.add(album);
            }
            return rsp;
        });
        handlers.put("ClearAllPlayHistory", (b, r, uid) -> {
            Handlers.needLogin(b, uid);
            b.history.remove(uid);
            b.save();
            return new ClearAllPlayHistoryRsp(Handlers.info("", false));
        });
        handlers.put("DeletePlayHistoryItem", (b, r, uid) -> {
            // a show's play (its id), or an album's plays ("<album>_<show>" or the album's id)
            DeletePlayHistoryItemReq req = (DeletePlayHistoryItemReq) r;
            Handlers.needLogin(b, uid);
            List<String> played = history(b, uid);
            for (ItemWithPlayTime item : req.itemList != null ? req.itemList : new ArrayList<ItemWithPlayTime>()) {
                if (b.shows.containsKey(item.itemId)) {
                    played.remove(item.itemId);
                } else if (item.itemId != null) {
                    int cut = item.itemId.indexOf('_');
                    List<String> shows = b.showsByAlbum.get(cut > 0 ? item.itemId.substring(0, cut) : item.itemId);
                    played.removeAll(shows != null ? shows : new ArrayList<String>());
                }
            }
            b.save();
            return new DeletePlayHistoryItemRsp(Handlers.info("", false));
        });

        // ---------------------------------------------------------------- updated subscriptions
        handlers.put("GetUpdatedAlbumBundle", (b, r, uid) -> {
            // the subscribed albums with shows newer than the last one the account played there (all, if none),
            // the newest update first
            GetUpdatedAlbumBundleReq req = (GetUpdatedAlbumBundleReq) r;
            Handlers.needLogin(b, uid);
            Map<String, List<JSONObject>> updates = new HashMap<>();
            List<JSONObject> list = new ArrayList<>();
            for (String id : Backend.setOf(b.subscriptions, uid)) {
                List<JSONObject> unplayed = b.albums.containsKey(id) ? unplayedShows(b, uid, id) : new ArrayList<JSONObject>();
                if (!unplayed.isEmpty()) {
                    list.add(b.albums.get(id));
                    updates.put(id, unplayed);
                }
            }
            Collections.sort(list, (x, y) -> Integer.compare(newest(updates, y), newest(updates, x)));
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetUpdatedAlbumBundleRsp rsp = new GetUpdatedAlbumBundleRsp();
            rsp.commonInfo = page.info;
            rsp.bundles = new ArrayList<>();
            for (JSONObject a : page.items) {
                UpdatedAlbumBundle bundle = new UpdatedAlbumBundle();
                bundle.album = Handlers.album(b, a, uid);
                bundle.album.cover = Handlers.cover(b);
                bundle.album.owner = Handlers.user(b, a.optString("owner"), uid);
                List<JSONObject> unplayed = updates.get(a.getString("id"));
                bundle.updateNum = unplayed.size();
                bundle.newlyCreated = false;
                bundle.show = Handlers.show(b, unplayed.get(0), uid);
                bundle.displayText = bundle.show.name;
                rsp.bundles.add(bundle);
            }
            return rsp;
        });
        handlers.put("DoChangeAtDownLd", (b, r, uid) -> {
            // the account's auto-download of subscriptions (GetSubscribeList's openFlag)
            DoChangeAtDownLdReq req = (DoChangeAtDownLdReq) r;
            Handlers.needLogin(b, uid);
            b.kept("autoDownload").put(uid, req.openOrNot == 1 ? 1 : 0);
            b.save();
            return new DoChangeAtDownLdRsp(Handlers.info("", false));
        });
        handlers.put("GetSubscribeUpdated", (b, r, uid) -> {
            // for auto-download: the subscribed albums (less those the app left) with shows created since the last
            // check (the cookie "t:<seconds>"; the first check only sets it), and of the recently listened subscribed
            // albums the show after the one listened
            GetSubscribeUpdatedReq req = (GetSubscribeUpdatedReq) r;
            Handlers.needLogin(b, uid);
            int now = (int) (System.currentTimeMillis() / 1000);
            String cookie = req.commonInfo != null ? req.commonInfo.cookie : null;
            int since = cookie != null && cookie.startsWith("t:") ? Integer.parseInt(cookie.substring(2)) : now;
            List<String> subscribed = new ArrayList<>(Backend.setOf(b.subscriptions, uid));
            if (req.AlbumIds != null) {
                subscribed.removeAll(req.AlbumIds);
            }
            GetSubscribeUpdatedRsp rsp = new GetSubscribeUpdatedRsp();
            rsp.commonInfo = Handlers.info("t:" + now, false);
            rsp.Albums = new ArrayList<>();
            rsp.recentlyAlbums = new ArrayList<>();
            for (String id : subscribed) {
                List<String> shows = b.showsByAlbum.get(id);
                List<JSONObject> created = new ArrayList<>();
                for (String s : shows != null ? shows : new ArrayList<String>()) {
                    if (b.shows.get(s).optInt("createTime") > since) {
                        created.add(b.shows.get(s));
                    }
                }
                if (!created.isEmpty()) {
                    rsp.Albums.add(albumInfo(b, id, created, uid));
                }
                String listened = req.recentlyListen != null ? req.recentlyListen.get(id) : null;
                int next = shows != null && listened != null ? shows.indexOf(listened) + 1 : 0;
                if (next > 0 && next < shows.size()) {
                    rsp.recentlyAlbums.add(albumInfo(b, id, Collections.singletonList(b.shows.get(shows.get(next))), uid));
                }
            }
            return rsp;
        });

        // ---------------------------------------------------------------- fans, bought records
        handlers.put("GetFansList", (b, r, uid) -> {
            // the accounts whose kept follows hold the user
            GetFansListReq req = (GetFansListReq) r;
            String who = req.uid != null && req.uid.length() > 0 ? req.uid : uid;
            List<String> fans = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : b.follows.entrySet()) {
                if (e.getValue().contains(who) && b.findUser(e.getKey()) != null) {
                    fans.add(e.getKey());
                }
            }
            Collections.sort(fans);
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, fans);
            GetFansListRsp rsp = new GetFansListRsp();
            rsp.commonInfo = page.info;
            rsp.total = fans.size();
            rsp.userList = new ArrayList<>();
            for (String id : page.items) {
                rsp.userList.add(Handlers.user(b, id, uid));
            }
            return rsp;
        });
        handlers.put("RemoveBuyRecord", (b, r, uid) -> {
            // the bought albums leave the account's bought list (GetBoughtList); the account still owns them
            RemoveBuyRecordReq req = (RemoveBuyRecordReq) r;
            Handlers.needLogin(b, uid);
            List<String> bought = PayHandlers.bought(b, uid);
            JSONArray removed = PayHandlers.listOf(b.kept("boughtRemoved"), uid);
            for (String id : req.vecAlbumId != null ? req.vecAlbumId : new ArrayList<String>()) {
                if (!bought.contains(id)) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "album " + id + " not bought");
                }
                if (!Backend.strings(removed).contains(id)) {
                    removed.put(id);
                }
            }
            b.save();
            RemoveBuyRecordRsp rsp = new RemoveBuyRecordRsp();
            rsp.commonInfo = Handlers.info("", false);
            return rsp;
        });

        // ---------------------------------------------------------------- red points, reports
        handlers.put("GetRedPointFlag", (b, r, uid) -> {
            // rpType: the bits asked for; readNum and updateTime per bit: the new shows and the newest one's time
            GetRedPointFlagReq req = (GetRedPointFlagReq) r;
            Handlers.needLogin(b, uid);
            JSONObject read = b.kept("redPointRead").optJSONObject(uid);
            read = read != null ? read : new JSONObject();
            GetRedPointFlagRsp rsp = new GetRedPointFlagRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.readNum = new HashMap<>();
            rsp.updateTime = new HashMap<>();
            for (String anchor : Backend.setOf(b.follows, uid)) {
                for (JSONObject a : b.albums.values()) {
                    if (anchor.equals(a.optString("owner"))) {
                        countNew(b, rsp, MASK_FOLLOW, a, Math.max(read.optInt(String.valueOf(OP_FOLLOW)),
                                Math.max(read.optInt(OP_FOLLOW_ALBUM + "/" + a.optString("id")), read.optInt(OP_FOLLOW_ALBUM + "/" + anchor))));
                    }
                }
            }
            for (String id : Backend.setOf(b.collects, uid)) {
                if (b.albums.containsKey(id)) {
                    countNew(b, rsp, MASK_COLLECT, b.albums.get(id), Math.max(read.optInt(String.valueOf(OP_COLLECT)), read.optInt(OP_ALBUM + "/" + id)));
                }
            }
            for (Map.Entry<Integer, Integer> e : new HashMap<>(rsp.updateTime).entrySet()) {
                rsp.redPointFlag |= e.getKey();
                if (e.getValue() > read.optInt(String.valueOf(OP_MINE))) {
                    rsp.redPointFlag |= MASK_MINE;
                }
            }
            rsp.redPointFlag &= req.rpType;
            return rsp;
        });
        handlers.put("DoReport", (b, r, uid) -> {
            // of the records, the red-point reads are kept per account (operation, or operation/album, operation/anchor)
            DoReportReq req = (DoReportReq) r;
            boolean changed = false;
            for (ReportRecord record : req.records != null ? req.records : new ArrayList<ReportRecord>()) {
                int op = record.operationID;
                if (uid == null || b.findUser(uid) == null || op < OP_MINE || op > OP_ALBUM) {
                    continue;
                }
                JSONObject read = PayHandlers.objectOf(b.kept("redPointRead"), uid);
                int now = (int) (System.currentTimeMillis() / 1000);
                String album = record.data != null ? record.data.get(46) : null;
                String anchor = record.data != null ? record.data.get(45) : null;
                read.put(album != null ? op + "/" + album : anchor != null ? op + "/" + anchor : String.valueOf(op), now);
                changed = true;
            }
            if (changed) {
                b.save();
            }
            return new DoReportRsp("");
        });
    }

    /** The account's plays, newest first (kept by SyncClientItemPlay). */
    static List<String> history(Backend b, String uid) {
        List<String> played = uid != null ? b.history.get(uid) : null;
        return played != null ? played : new ArrayList<String>();
    }

    /** The albums the account played, the last played first, each with its last played show. */
    static Map<String, String> recentAlbums(Backend b, String uid) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String id : history(b, uid)) {
            JSONObject s = b.shows.get(id);
            String album = s != null ? s.optString("album") : "";
            if (b.albums.containsKey(album) && !out.containsKey(album)) {
                out.put(album, id);
            }
        }
        return out;
    }

    /** An album's shows newer than the newest one the account played there, the newest first. */
    static List<JSONObject> unplayedShows(Backend b, String uid, String albumId) {
        int played = Integer.MIN_VALUE;
        for (String id : history(b, uid)) {
            JSONObject s = b.shows.get(id);
            if (s != null && albumId.equals(s.optString("album"))) {
                played = Math.max(played, s.optInt("createTime"));
            }
        }
        List<JSONObject> out = new ArrayList<>();
        List<String> shows = b.showsByAlbum.get(albumId);
        for (String id : shows != null ? shows : new ArrayList<String>()) {
            if (b.shows.get(id).optInt("createTime") > played) {
                out.add(b.shows.get(id));
            }
        }
        Collections.sort(out, (x, y) -> Integer.compare(y.optInt("createTime"), x.optInt("createTime")));
        return out;
    }

    private static void countNew(Backend b, GetRedPointFlagRsp rsp, int mask, JSONObject album, int since) {
        List<String> shows = b.showsByAlbum.get(album.optString("id"));
        for (String id : shows != null ? shows : new ArrayList<String>()) {
            int created = b.shows.get(id).optInt("createTime");
            if (created > since) {
                rsp.readNum.put(mask, count(rsp.readNum, mask) + 1);
                rsp.updateTime.put(mask, Math.max(count(rsp.updateTime, mask), created));
            }
        }
    }

    private static int count(Map<Integer, Integer> map, int key) {
        return map.containsKey(key) ? map.get(key) : 0;
    }

    private static int count(Map<String, Integer> listeners, JSONObject album) {
        Integer n = listeners.get(album.optString("id"));
        return n != null ? n : 0;
    }

    private static int newest(Map<String, List<JSONObject>> updates, JSONObject album) {
        return updates.get(album.optString("id")).get(0).optInt("createTime");
    }

    private static AlbumInfo albumInfo(Backend b, String albumId, List<JSONObject> shows, String uid) throws JSONException {
        AlbumInfo info = Handlers.albumInfo(b, b.albums.get(albumId), uid, false);
        info.allShowList = new ArrayList<>();
        for (JSONObject s : shows) {
            info.allShowList.add(Handlers.show(b, s, uid));
        }
        return info;
    }

    /** The account's auto-download of subscriptions: 1 on (the default), 0 off. */
    static int autoDownload(Backend b, String uid) throws JSONException {
        return uid != null ? b.kept("autoDownload").optInt(uid, 1) : 1;
    }
}
