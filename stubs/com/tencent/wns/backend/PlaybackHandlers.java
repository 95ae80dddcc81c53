// Stand-in for the app's backend servers (not served): the handlers of playback, broadcasts, ASMR, running, lyrics, danmu, downloads,
// play reports and the start's device and benefit commands, each computing EVBEBEX.<Cmd>Rsp (ZENTALIO for the click report,
// TianShu for the ad positions) from the backend's data and state and the request's fields (see Handlers).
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

import EVBEBEX.Album;
import EVBEBEX.AsmrColumn;
import EVBEBEX.AsmrItem;
import EVBEBEX.AudioURL;
import EVBEBEX.BroadcastCategory;
import EVBEBEX.BroadcastConvergeColumn;
import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.ChannelSourceReportReq;
import EVBEBEX.ChannelSourceReportRsp;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.DoReportV2Req;
import EVBEBEX.DoReportV2Rsp;
import EVBEBEX.GetAsmrPageRsp;
import EVBEBEX.GetBroadcastConvergeReq;
import EVBEBEX.GetBroadcastConvergeRsp;
import EVBEBEX.GetBroadcastDetailReq;
import EVBEBEX.GetBroadcastDetailRsp;
import EVBEBEX.GetBroadcastShowReq;
import EVBEBEX.GetBroadcastShowRsp;
import EVBEBEX.GetBulletScreenReq;
import EVBEBEX.GetBulletScreenRsp;
import EVBEBEX.GetDownloadRecommondRsp;
import EVBEBEX.GetListByCategoryReq;
import EVBEBEX.GetListByCategoryRsp;
import EVBEBEX.GetLyricReq;
import EVBEBEX.GetLyricRsp;
import EVBEBEX.GetPlayShowSpendRsp;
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
import EVBEBEX.GetShowUpdateReq;
import EVBEBEX.GetShowUpdateRsp;
import EVBEBEX.GetSkipShowReq;
import EVBEBEX.GetSkipShowRsp;
import EVBEBEX.GetStrongVkeyReq;
import EVBEBEX.GetStrongVkeyRsp;
import EVBEBEX.GetTuringOpenIdReq;
import EVBEBEX.GetTuringOpenIdRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.ItemUserInfo;
import EVBEBEX.Lyric;
import EVBEBEX.MiniGameSendDataReq;
import EVBEBEX.MiniGameSendDataRsp;
import EVBEBEX.PipelineDownstream;
import EVBEBEX.PipelineReq;
import EVBEBEX.PipelineRsp;
import EVBEBEX.PipelineUpstream;
import EVBEBEX.ReportRealPlayReq;
import EVBEBEX.ReportRealPlayRsp;
import EVBEBEX.RunningAlbumGrade;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.RunningShowInfo;
import EVBEBEX.RunningUserInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowGroup;
import EVBEBEX.ShowInfo;
import EVBEBEX.StrongKey;
import EVBEBEX.UserInfo;
import TianShu.AdItem;
import TianShu.AdPlacementInfo;
import TianShu.AdPosItem;
import TianShu.GetAdsReq;
import TianShu.GetAdsRsp;
import ZENTALIO.ClickInfo;
import ZENTALIO.ClickReportReq;
import ZENTALIO.ClickReportRsp;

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
        // ---------------------------------------------------------------- play reports and where a show got to
        handlers.put("ReportRealPlay", (b, r, uid) -> {
            // sent while a show plays (reportType 1, info1 the show) every RadioConfig.ReportRealPlayInterval (180 s): the
            // time between two reports of the same show, at most that interval (a longer gap was a pause), adds to how far
            // the account got in it (the next report of another show starts a new run)
            ReportRealPlayReq req = (ReportRealPlayReq) r;
            long now = System.currentTimeMillis();
            JSONObject radioConfig = b.data.getJSONObject("config").optJSONObject("RadioConfig");
            long interval = (radioConfig != null ? radioConfig.optLong("ReportRealPlayInterval", 180) : 180) * 1000;
            JSONObject last = PayHandlers.objectOf(b.kept("realPlays"), uid);
            JSONObject s = req.reportType == 1 ? b.shows.get(req.info1) : null;
            if (s != null && req.info1.equals(last.optString("show"))) {
                JSONObject spend = PayHandlers.objectOf(b.kept("playSpend"), uid);
                int seconds = spend.optInt(req.info1) + (int) (Math.min(now - last.optLong("at", now), interval) / 1000);
                spend.put(req.info1, Math.min(s.optInt("duration", seconds), seconds));
            }
            last.put("show", req.info1);
            last.put("at", now);
            b.save();
            ReportRealPlayRsp rsp = new ReportRealPlayRsp();
            rsp.commonInfo = Handlers.info("", false);
            return rsp;
        });
        handlers.put("DoReportV2", (b, r, uid) -> {
            // the app's report records; a show's stop record (dc00617, action 7) holds where it stopped
            // (play_end_timestamp, ms); a debug record is answered with what was taken from it
            DoReportV2Req req = (DoReportV2Req) r;
            ArrayList<String> debug = new ArrayList<>();
            for (DoReportV2Record record : req.vec_records != null ? req.vec_records : new ArrayList<DoReportV2Record>()) {
                Map<String, String> f = record.dcFields != null ? record.dcFields : new HashMap<String, String>();
                String show = f.get("show_id");
                if ("dc00617".equals(record.dcTablename) && "7".equals(f.get("actiontype")) && show != null
                        && b.shows.containsKey(show) && f.get("play_end_timestamp") != null) {
                    PayHandlers.objectOf(b.kept("playSpend"), uid).put(show, Integer.parseInt(f.get("play_end_timestamp")) / 1000);
                }
                if (record.bDebug != 0) {
                    debug.add(record.dcTablename + " " + f);
                }
            }
            b.save();
            return new DoReportV2Rsp(Handlers.info("", false), debug);
        });
        handlers.put("GetPlayShowSpend", (b, r, uid) -> {
            // where the signed-in account got to in each show (seconds), as its reports kept it
            Handlers.needLogin(b, uid);
            JSONObject spend = PayHandlers.objectOf(b.kept("playSpend"), uid);
            Map<String, Integer> map = new HashMap<>();
            for (java.util.Iterator<String> it = spend.keys(); it.hasNext(); ) {
                String show = it.next();
                map.put(show, spend.getInt(show));
            }
            return new GetPlayShowSpendRsp(Handlers.info("", false), map);
        });
        handlers.put("GetShowUpdate", (b, r, uid) -> {
            // the playing show again when its key content (name, duration, audio) differs from the client's copy
            GetShowUpdateReq req = (GetShowUpdateReq) r;
            JSONObject s = b.shows.get(req.strShowId);
            if (s == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show " + req.strShowId);
            }
            Show show = Handlers.show(b, s, uid);
            boolean changed = !show.strKeyMd5.equals(req.strKeyMd5);
            return new GetShowUpdateRsp(show.strKeyMd5, changed ? show : null, (byte) (changed ? 1 : 0));
        });
        handlers.put("GetStrongVkey", (b, r, uid) -> {
            // a paid show's keys (one per audio quality), for the account that bought its album, valid vkeyLifetime seconds
            GetStrongVkeyReq req = (GetStrongVkeyReq) r;
            JSONObject s = b.shows.get(req.showid);
            if (s == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show " + req.showid);
            }
            JSONObject a = b.albums.get(s.optString("album"));
            if (a != null && a.optInt("charge") == 1 && !PayHandlers.bought(b, uid).contains(a.getString("id"))) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "未购买");
            }
            int lifetime = b.data.optInt("vkeyLifetime", 3600);
            long slot = System.currentTimeMillis() / 1000 / lifetime;
            StrongKey key = new StrongKey(new HashMap<>());
            for (Byte quality : Handlers.show(b, s, uid).audioURL.urls.keySet()) {
                key.mapStrongkey.put((int) quality, Handlers.hex(b.ticketFor(uid + "/" + req.showid + "/" + quality + "/" + req.randomuin + "/" + slot)));
            }
            return new GetStrongVkeyRsp(Handlers.info("", false), req.showid, key, lifetime);
        });
        // ---------------------------------------------------------------- the start's device, channel, benefit and click commands
        handlers.put("GetDownloadRecommond", (b, r, uid) -> {
            // the empty download box recommends the most played free albums
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : b.albums.values()) {
                if (a.optInt("charge") == 0 && b.showsByAlbum.containsKey(a.getString("id"))) {
                    list.add(a);
                }
            }
            Handlers.sortByPlays(list);
            ArrayList<Album> albums = new ArrayList<>();
            for (JSONObject a : list.subList(0, Math.min(b.pageSize, list.size()))) {
                albums.add(Handlers.album(b, a, uid));
            }
            return new GetDownloadRecommondRsp(Handlers.info("", false), albums);
        });
        handlers.put("ChannelSourceReport", (b, r, uid) -> {
            // a link opened from another channel: the channel (type, id) and the device are kept for the account
            ChannelSourceReportReq req = (ChannelSourceReportReq) r;
            if (req.item == null || req.item.itemId == null || req.item.itemId.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no channel");
            }
            JSONObject source = new JSONObject();
            source.put("type", req.item.itemType);
            source.put("id", req.item.itemId);
            source.put("device", req.imei);
            source.put("time", System.currentTimeMillis() / 1000);
            PayHandlers.listOf(b.kept("channelSources"), uid).put(source);
            b.save();
            return new ChannelSourceReportRsp(Handlers.info("", false));
        });
        handlers.put("GetTuringOpenId", (b, r, uid) -> {
            // the device's open id: the same for the same device id (accountid) and ticket
            GetTuringOpenIdReq req = (GetTuringOpenIdReq) r;
            if ((req.accountid == null || req.accountid.isEmpty()) && (req.tickID == null || req.tickID.isEmpty())) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no device id");
            }
            return new GetTuringOpenIdRsp(Handlers.hex(b.ticketFor("turing/" + req.accountid + "/" + req.tickID)));
        });
        handlers.put("ClickReport", (b, r, uid) -> {
            // clicks counted by action and subaction
            ClickReportReq req = (ClickReportReq) r;
            JSONObject clicks = b.kept("clicks");
            int count = 0;
            for (ClickInfo click : req.data != null ? req.data : new ArrayList<ClickInfo>()) {
                String key = click.action + "." + click.subaction;
                clicks.put(key, clicks.optInt(key) + 1);
                count++;
            }
            b.save();
            return new ClickReportRsp(count);
        });
        handlers.put("MiniGameSendData", (b, r, uid) -> {
            // a mini game's data for its server: kept for the account, which gets back what it sent before
            MiniGameSendDataReq req = (MiniGameSendDataReq) r;
            JSONObject kept = b.kept("miniGameData");
            String before = kept.optString(String.valueOf(uid), "");
            kept.put(String.valueOf(uid), java.util.Base64.getEncoder().encodeToString(req.data != null ? req.data : new byte[0]));
            b.save();
            return new MiniGameSendDataRsp(java.util.Base64.getDecoder().decode(before));
        });
        handlers.put("TianShu.GetAds", (b, r, uid) -> {
            // the asked ad positions' ads (tianShuAds): picture, link and how it opens
            GetAdsReq req = (GetAdsReq) r;
            GetAdsRsp rsp = new GetAdsRsp();
            rsp.mapAds = new HashMap<>();
            for (AdPosItem pos : req.lstPos != null ? req.lstPos : new ArrayList<AdPosItem>()) {
                AdPlacementInfo placement = new AdPlacementInfo();
                placement.lst = new ArrayList<>();
                for (JSONObject ad : Backend.objects(b.data.optJSONArray("tianShuAds"))) {
                    if (ad.optLong("pos") == pos.posId && placement.lst.size() < Math.max(1, pos.nNeedCnt)) {
                        AdItem item = new AdItem();
                        item.argList = new HashMap<>();
                        item.argList.put("imageUrl", b.pictureUrl(ad.getString("picture")));
                        item.argList.put("targetUrl", ad.getString("targetUrl"));
                        item.argList.put("jumpType", String.valueOf(ad.getInt("jumpType")));
                        placement.lst.add(item);
                    }
                }
                rsp.mapAds.put(pos.posId, placement);
            }
            return rsp;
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

    /** The md5 of a show's key content (name, duration, audio) that GetShowUpdate compares with the client's. */
    static String keyMd5(Show show) {
        StringBuilder content = new StringBuilder(show.name).append('|').append(show.duration);
        for (AudioURL url : show.audioURL.urls.values()) {
            content.append('|').append(url.url);
        }
        try {
            return Handlers.hex(java.security.MessageDigest.getInstance("MD5").digest(content.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
        info.cover = Handlers.cover(b);
        info.fmAddr = bc.optString("fm");
        info.share = SocialHandlers.share(info.name, info.fmAddr, "broadcast?broadcastid=" + info.broadcastId);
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
