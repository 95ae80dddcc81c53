// Stand-in for the app's backend servers (not served): the handlers of playback, broadcasts, ASMR, running, lyrics, danmu, downloads,
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import EVBEBEX.AsmrColumn;
import EVBEBEX.AsmrItem;
import EVBEBEX.AudioURL;
import EVBEBEX.BroadcastCategory;
import EVBEBEX.BroadcastConvergeColumn;
import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.GetAsmrPageRsp;
import EVBEBEX.GetBroadcastConvergeReq;
import EVBEBEX.GetBroadcastConvergeRsp;
import EVBEBEX.GetBroadcastDetailReq;
import EVBEBEX.GetBroadcastDetailRsp;
import EVBEBEX.GetBroadcastShowReq;
import EVBEBEX.GetBroadcastShowRsp;
import EVBEBEX.GetBulletScreenReq;
import EVBEBEX.GetBulletScreenRsp;
import EVBEBEX.GetListByCategoryReq;
import EVBEBEX.GetListByCategoryRsp;
import EVBEBEX.GetLyricReq;
import EVBEBEX.GetLyricRsp;
import EVBEBEX.GetRunningAlbumReq;
import EVBEBEX.GetRunningAlbumRsp;
import EVBEBEX.GetRunningCardRsp;
import EVBEBEX.GetServerTimeRsp;
import EVBEBEX.GetShowGroupListReq;
import EVBEBEX.GetShowGroupListRsp;
import EVBEBEX.GetShowIdListReq;
import EVBEBEX.GetShowIdListRsp;
import EVBEBEX.GetShowListByGroupIdReq;
import EVBEBEX.GetShowListByGroupIdRsp;
import EVBEBEX.GetSkipShowReq;
import EVBEBEX.GetSkipShowRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.ItemUserInfo;
import EVBEBEX.Lyric;
import EVBEBEX.Picture;
import EVBEBEX.PipelineDownstream;
import EVBEBEX.PipelineReq;
import EVBEBEX.PipelineRsp;
import EVBEBEX.PipelineUpstream;
import EVBEBEX.RunningAlbumGrade;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.RunningShowInfo;
import EVBEBEX.RunningUserInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowGroup;
import EVBEBEX.ShowInfo;
import EVBEBEX.UserInfo;

final class PlaybackHandlers {
    private PlaybackHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
        handlers.put("GetServerTime", (b, r, uid) -> {
            double now = System.currentTimeMillis();
            return new GetServerTimeRsp(now, now, now);
        });
        // ---------------------------------------------------------------- the play queue
        handlers.put("GetShowIdList", (b, r, uid) -> {
            // an album's show ids in album order (orderType 1: newest first), or an anchor's (userId)
            GetShowIdListReq req = (GetShowIdListReq) r;
            ArrayList<String> ids = new ArrayList<>();
            if (req.albumid != null && req.albumid.length() > 0) {
                ids.addAll(b.showsByAlbum.get(Handlers.albumOf(b, req.albumid, null).getString("id")));
            } else {
                for (JSONObject a : b.albums.values()) {
                    if (a.optString("owner").equals(req.userId) && b.showsByAlbum.containsKey(a.getString("id"))) {
                        ids.addAll(b.showsByAlbum.get(a.getString("id")));
                    }
                }
            }
            if (req.orderType == 1) {
                java.util.Collections.reverse(ids);
            }
            return new GetShowIdListRsp(Handlers.info("", false), ids);
        });
        handlers.put("GetSkipShow", (b, r, uid) -> {
            // the shows of the queue's (or the chosen downloads') ids, each with its charge status
            GetSkipShowReq req = (GetSkipShowReq) r;
            Map<String, ShowInfo> shows = new HashMap<>();
            ItemUserInfo status = new ItemUserInfo();
            status.showChargeStatus = new HashMap<>();
            for (String id : req.vecId != null ? req.vecId : new ArrayList<String>()) {
                if (b.shows.containsKey(id)) {
                    shows.put(id, Handlers.showInfo(b, b.shows.get(id), uid));
                    ItemStatus item = new ItemStatus();
                    item.chargeStatus = shows.get(id).show.isCharge;
                    status.showChargeStatus.put(id, item);
                }
            }
            return new GetSkipShowRsp(shows, Handlers.info("", false), status);
        });
        // ---------------------------------------------------------------- the player's pages
        handlers.put("GetLyric", (b, r, uid) -> {
            // a show's lyric (LRC text), flag 1: plain text
            GetLyricReq req = (GetLyricReq) r;
            JSONObject s = b.shows.get(req.showID);
            if (s == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show " + req.showID);
            }
            Lyric lyric = new Lyric();
            lyric.showID = req.showID;
            lyric.lyricDetail = s.optString("lyric");
            lyric.flag = lyric.lyricDetail.isEmpty() ? 0 : 1;
            return new GetLyricRsp(Handlers.info("", false), lyric);
        });
        handlers.put("GetBulletScreen", (b, r, uid) -> {
            // the show's comments that have a play time ("at", seconds), the minute from startTime on
            GetBulletScreenReq req = (GetBulletScreenReq) r;
            int end = req.startTime + 60;
            ArrayList<ShowComment> comments = new ArrayList<>();
            for (JSONObject c : b.comments) {
                int at = c.optInt("at", -1);
                if (req.showID.equals(c.optString("show")) && at >= req.startTime && at < end) {
                    ShowComment comment = Handlers.comment(b, c);
                    comment.relativeTime = at;
                    comments.add(comment);
                }
            }
            return new GetBulletScreenRsp(Handlers.info("", false), "", req.startTime, end, comments, comments.size(), 0);
        });
        // ---------------------------------------------------------------- downloads
        handlers.put("GetShowGroupList", (b, r, uid) -> {
            // an album's shows in groups of ten ("1-10", "11-20"...), each with its shows' audio sizes
            GetShowGroupListReq req = (GetShowGroupListReq) r;
            List<String> ids = b.showsByAlbum.get(Handlers.albumOf(b, req.strAlbumId, req.strShowId).getString("id"));
            ArrayList<ShowGroup> groups = new ArrayList<>();
            for (int from = 0; from < ids.size(); from += 10) {
                int to = Math.min(ids.size(), from + 10);
                ShowGroup group = new ShowGroup(req.strAlbumId + "_" + (from + 1), (from + 1) + "-" + to);
                group.showAudioSize = new HashMap<>();
                for (String id : ids.subList(from, to)) {
                    Map<Byte, Integer> sizes = new HashMap<>();
                    for (Map.Entry<Byte, EVBEBEX.AudioURL> url : Handlers.show(b, b.shows.get(id), uid).audioURL.urls.entrySet()) {
                        sizes.put(url.getKey(), url.getValue().size);
                    }
                    group.showAudioSize.put(id, sizes);
                }
                groups.add(group);
            }
            return new GetShowGroupListRsp(Handlers.info("", false), groups);
        });
        handlers.put("GetShowListByGroupId", (b, r, uid) -> {
            // the shows of one group ("<album>_<first show's number>")
            GetShowListByGroupIdReq req = (GetShowListByGroupIdReq) r;
            List<String> ids = b.showsByAlbum.get(Handlers.albumOf(b, req.strAlbumId, null).getString("id"));
            int from = Integer.parseInt(req.strGroupId.substring(req.strGroupId.lastIndexOf('_') + 1)) - 1;
            ArrayList<Show> shows = new ArrayList<>();
            for (String id : ids.subList(Math.min(from, ids.size()), Math.min(from + 10, ids.size()))) {
                shows.add(Handlers.show(b, b.shows.get(id), uid));
            }
            return new GetShowListByGroupIdRsp(Handlers.info("", false), shows);
        });
        // ---------------------------------------------------------------- broadcasts
        handlers.put("GetBroadcastConverge", (b, r, uid) -> {
            // the broadcast home page: the category grid (column type 2), then the stations (type 4)
            GetBroadcastConvergeReq req = (GetBroadcastConvergeReq) r;
            BroadcastConvergeColumn categories = new BroadcastConvergeColumn("bc_category", "");
            categories.columnType = 2;
            categories.itemList = new ArrayList<>();
            for (JSONObject c : Backend.objects(b.data.optJSONArray("broadcastCategories"))) {
                categories.itemList.add(new BroadcastConvergeItem(1, new BroadcastCategory(c.getString("id"), c.getString("name"))));
            }
            BroadcastConvergeColumn stations = new BroadcastConvergeColumn("bc_station", b.data.optString("broadcastColumnName"));
            stations.columnType = 4;
            stations.itemList = stationItems(b, null, uid, req.reqTime);
            stations.totalNum = stations.itemList.size();
            ArrayList<BroadcastConvergeColumn> columns = new ArrayList<>();
            columns.add(categories);
            columns.add(stations);
            return new GetBroadcastConvergeRsp(columns, Handlers.info("", false));
        });
        handlers.put("GetListByCategory", (b, r, uid) -> {
            // the stations of a broadcast category
            GetListByCategoryReq req = (GetListByCategoryReq) r;
            GetListByCategoryRsp rsp = new GetListByCategoryRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.itemList = stationItems(b, req.categoryId, uid, (int) (System.currentTimeMillis() / 1000));
            return rsp;
        });
        handlers.put("GetBroadcastDetail", (b, r, uid) -> {
            // a station with its programmes of yesterday, today and tomorrow (by the request's time)
            GetBroadcastDetailReq req = (GetBroadcastDetailReq) r;
            JSONObject bc = b.broadcasts.get(req.broadcastID);
            if (bc == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no broadcast " + req.broadcastID);
            }
            return new GetBroadcastDetailRsp(Handlers.info("", false), broadcastInfo(b, bc, uid, req.reqTime), req.reqTime);
        });
        handlers.put("GetBroadcastShow", (b, r, uid) -> {
            // one programme by its id ("<station>_<yyyyMMdd>_<HHmm>")
            GetBroadcastShowReq req = (GetBroadcastShowReq) r;
            String[] parts = req.showID.split("_");
            JSONObject bc = parts.length == 3 ? b.broadcasts.get(parts[0]) : null;
            if (bc != null) {
                Date day = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(parts[1]);
                for (BroadcastShow show : programmes(b, bc, day, req.reqTime)) {
                    if (show.showId.equals(req.showID)) {
                        return new GetBroadcastShowRsp(Handlers.info("", false), show, req.reqTime);
                    }
                }
            }
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no broadcast show " + req.showID);
        });
        // ---------------------------------------------------------------- ASMR, running radio
        handlers.put("GetAsmrPage", (b, r, uid) -> {
            // the ASMR packs, each a column of sounds by the pack's anchor
            ArrayList<AsmrColumn> columns = new ArrayList<>();
            for (JSONObject pack : Backend.objects(b.data.optJSONArray("asmrPacks"))) {
                ArrayList<AsmrItem> items = new ArrayList<>();
                for (JSONObject sound : Backend.objects(pack.optJSONArray("sounds"))) {
                    Show show = Handlers.show(b, sound, uid);
                    show.owner = Handlers.user(b, pack.getString("owner"), uid);
                    for (AudioURL au : show.audioURL.urls.values()) {
                        au.url = b.httpAudioUrl(sound.getString("audio"));
                    }
                    items.add(new AsmrItem(show, sound.optString("color")));
                }
                columns.add(new AsmrColumn(items, pack.getString("title"), "", "", pack.getString("id")));
            }
            return new GetAsmrPageRsp(Handlers.info("", false), columns);
        });
        handlers.put("GetRunningCard", (b, r, uid) -> {
            // the running albums, each with its shows' cadence, and the runner
            GetRunningCardRsp rsp = new GetRunningCardRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.runningUserInfo = new RunningUserInfo(new UserInfo(Handlers.user(b, uid, uid)));
            rsp.albumList = new ArrayList<>();
            for (JSONObject running : Backend.objects(b.data.optJSONArray("runningAlbums"))) {
                rsp.albumList.add(runningAlbum(b, running, uid));
            }
            rsp.defaultAlbumId = rsp.albumList.isEmpty() ? "" : rsp.albumList.get(0).albumInfo.album.albumID;
            rsp.firstOperAlbumId = rsp.defaultAlbumId;
            return rsp;
        });
        handlers.put("GetRunningAlbum", (b, r, uid) -> {
            GetRunningAlbumReq req = (GetRunningAlbumReq) r;
            for (JSONObject running : Backend.objects(b.data.optJSONArray("runningAlbums"))) {
                if (running.getString("album").equals(req.albumId)) {
                    return new GetRunningAlbumRsp(Handlers.info("", false), runningAlbum(b, running, uid));
                }
            }
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no running album " + req.albumId);
        });
        handlers.put("Pipeline", (b, r, uid) -> {
            // a batch: each command answered by its own handler, in the order sent
            PipelineReq req = (PipelineReq) r;
            ArrayList<PipelineDownstream> downstreams = new ArrayList<>();
            for (PipelineUpstream up : req.upstreams != null ? req.upstreams : new ArrayList<PipelineUpstream>()) {
                Backend.Result result = b.handle(up.serviceCmd, up.busiBuff, uid);
                downstreams.add(new PipelineDownstream(result.code, result.message, up.serviceCmd, result.body));
            }
            return new PipelineRsp(downstreams);
        });
    }

    /** Station rows (item type 2) of a category, or of all categories for null. */
    static ArrayList<BroadcastConvergeItem> stationItems(Backend b, String category, String uid, int now) throws Exception {
        ArrayList<BroadcastConvergeItem> items = new ArrayList<>();
        for (JSONObject bc : b.broadcasts.values()) {
            if (category == null || category.equals(bc.optString("category"))) {
                items.add(new BroadcastConvergeItem(2, null, broadcastInfo(b, bc, uid, now)));
            }
        }
        return items;
    }

    static BroadcastInfo broadcastInfo(Backend b, JSONObject bc, String uid, int now) throws Exception {
        BroadcastInfo info = new BroadcastInfo();
        info.broadcastId = bc.getString("id");
        info.name = bc.getString("name");
        info.cover = new Picture();
        info.fmAddr = bc.optString("fm");
        info.urls = new ArrayList<>();
        info.urls.add(b.audioUrl(bc.optString("audio")));
        info.showList = new HashMap<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(now * 1000L);
        day.add(Calendar.DAY_OF_MONTH, -1);
        for (int i = 0; i < 3; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            info.showList.put(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()), programmes(b, bc, day.getTime(), now));
        }
        for (Set<String> collected : b.collects.values()) {
            info.collectNum += collected.contains(info.broadcastId) ? 1 : 0;
        }
        info.isCollected = (byte) (uid != null && Backend.setOf(b.collects, uid).contains(info.broadcastId) ? 1 : 0);
        return info;
    }

    /**
     * A station's programmes of one day: each runs from its start ("HH:mm") to the next one's, the
     * last to midnight; one that has ended replays from the station's audio.
     */
    static ArrayList<BroadcastShow> programmes(Backend b, JSONObject bc, Date day, int now) throws Exception {
        List<JSONObject> list = Backend.objects(bc.optJSONArray("programmes"));
        ArrayList<BroadcastShow> shows = new ArrayList<>();
        Calendar start = Calendar.getInstance();
        for (int i = 0; i < list.size(); i++) {
            start.setTime(day);
            String[] hm = list.get(i).getString("start").split(":");
            start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            start.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            BroadcastShow show = new BroadcastShow();
            show.showId = bc.getString("id") + "_" + new SimpleDateFormat("yyyyMMdd_HHmm", Locale.US).format(start.getTime());
            show.showName = list.get(i).getString("name");
            show.anchorName = list.get(i).optString("anchor");
            show.startTime = (int) (start.getTimeInMillis() / 1000);
            if (i > 0) {
                shows.get(i - 1).endTime = show.startTime;
            }
            shows.add(show);
        }
        if (!shows.isEmpty()) {
            start.setTime(day);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            start.add(Calendar.DAY_OF_MONTH, 1);
            shows.get(shows.size() - 1).endTime = (int) (start.getTimeInMillis() / 1000);
        }
        for (BroadcastShow show : shows) {
            show.url = show.endTime <= now ? b.audioUrl(bc.optString("audio")) : "";
        }
        return shows;
    }

    /** A running album: its shows at the album's cadence (steps a minute). */
    static RunningAlbumInfo runningAlbum(Backend b, JSONObject running, String uid) throws Exception {
        JSONObject a = Handlers.albumOf(b, running.getString("album"), null);
        RunningAlbumInfo info = new RunningAlbumInfo(Handlers.albumInfo(b, a, uid, false));
        int cadence = running.getInt("cadence");
        info.runningAlbumGrade = new RunningAlbumGrade(0, String.valueOf(cadence));
        info.runningShowInfoList = new ArrayList<>();
        for (String id : b.showsByAlbum.get(a.getString("id"))) {
            info.runningShowInfoList.add(new RunningShowInfo(Handlers.showInfo(b, b.shows.get(id), uid), cadence));
        }
        return info;
    }
}
