// Stand-in for the app's backend servers (not served): one handler per "RadioService.<Cmd>", each computing
// EVBEBEX.<Cmd>Rsp from the backend's data and the request's fields (ids, paging cookie, filters, teen
// mode). Paging: CommonInfo.cookie carries the next offset ("o:<n>"), hasMore tells whether more follow;
// isRefresh = 1 starts again from the first page.
package com.tencent.wns.backend;

import com.qq.taf.jce.JceStruct;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Audio;
import EVBEBEX.AudioURL;
import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.Category;
import EVBEBEX.CategoryLevelOne;
import EVBEBEX.CategoryTab;
import EVBEBEX.ChannelDetail;
import EVBEBEX.ChannelNewTab;
import EVBEBEX.ColumnItem;
import EVBEBEX.CommonInfo;
import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.DoCommentReq;
import EVBEBEX.DoCommentRsp;
import EVBEBEX.DoFollowReq;
import EVBEBEX.DoFollowRsp;
import EVBEBEX.DoModifyProfileReq;
import EVBEBEX.DoModifyProfileRsp;
import EVBEBEX.DoSubscribeReq;
import EVBEBEX.DoSubscribeRsp;
import EVBEBEX.DoUnFollowReq;
import EVBEBEX.DoUnSubscribeReq;
import EVBEBEX.DiscoveryColumn;
import EVBEBEX.GetAlbumAndShowReq;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetAlbumListByCategoryReq;
import EVBEBEX.GetAlbumListByCategoryRsp;
import EVBEBEX.GetCategoryTabReq;
import EVBEBEX.GetCategoryTabRsp;
import EVBEBEX.GetChannelDetailReq;
import EVBEBEX.GetChannelDetailRsp;
import EVBEBEX.GetChannelNewTabReq;
import EVBEBEX.GetChannelNewTabRsp;
import EVBEBEX.GetCommentReq;
import EVBEBEX.GetCommentRsp;
import EVBEBEX.GetDiscoverPageReq;
import EVBEBEX.GetDiscoverPageRsp;
import EVBEBEX.GetFollowerListReq;
import EVBEBEX.GetFollowerListRsp;
import EVBEBEX.GetForYouReq;
import EVBEBEX.GetForYouRsp;
import EVBEBEX.GetMineReq;
import EVBEBEX.GetMineRsp;
import EVBEBEX.GetMoreRecommendReq;
import EVBEBEX.GetMoreRecommendRsp;
import EVBEBEX.GetOperationConfigReq;
import EVBEBEX.GetOperationConfigRsp;
import EVBEBEX.GetRecentPlayShowsReq;
import EVBEBEX.GetRecentPlayShowsRsp;
import EVBEBEX.GetShowListReq;
import EVBEBEX.GetShowReq;
import EVBEBEX.GetShowRsp;
import EVBEBEX.GetShowListRsp;
import EVBEBEX.GetSplashScreenReq;
import EVBEBEX.GetSplashScreenRsp;
import EVBEBEX.GetSubscribeListReq;
import EVBEBEX.GetSubscribeListRsp;
import EVBEBEX.GetVkeyReq;
import EVBEBEX.GetVkeyRsp;
import EVBEBEX.IdList;
import EVBEBEX.ItemWithPlayTime;
import EVBEBEX.Picture;
import EVBEBEX.PictureURL;
import EVBEBEX.PictureUponTextBelowStyle;
import EVBEBEX.ProductData;
import EVBEBEX.ReplyTarget;
import EVBEBEX.Scheme;
import EVBEBEX.Show;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowCommentList;
import EVBEBEX.ShowInfo;
import EVBEBEX.SplashScreen;
import EVBEBEX.StDetail;
import EVBEBEX.SyncClientItemPlayReq;
import EVBEBEX.SyncClientItemPlayRsp;
import EVBEBEX.User;
import EVBEBEX.stShowList;

final class Handlers {
    interface Handler {
        JceStruct handle(Backend b, JceStruct req, String uid) throws Exception;
    }

    static final Map<String, Handler> HANDLERS = new HashMap<>();

    static Handler get(String name) {
        return HANDLERS.get(name);
    }

    private Handlers() {
    }

    static {
        // ---------------------------------------------------------------- start chain
        HANDLERS.put("GetChannelNewTab", (b, r, uid) -> {
            GetChannelNewTabReq req = (GetChannelNewTabReq) r;
            String key = req.useTeenMode != 0 ? "teenTabs" : "tabs";
            ArrayList<ChannelNewTab> tabs = new ArrayList<>();
            for (JSONObject t : Backend.objects(b.data.optJSONArray(key))) {
                tabs.add(new ChannelNewTab(t.getString("id"), t.getString("name"), t.optString("img")));
            }
            return new GetChannelNewTabRsp(info(key + ":" + tabs.size(), false), tabs);
        });
        HANDLERS.put("GetForYou", (b, r, uid) -> {
            GetForYouReq req = (GetForYouReq) r;
            List<JSONObject> candidates = new ArrayList<>();
            for (JSONObject a : b.albums.values()) {
                if ((req.vec_historyIds == null || !req.vec_historyIds.contains(a.getString("id"))) && !SocialHandlers.disliked(b, uid).contains(a.getString("id"))) {
                    candidates.add(a);
                }
            }
            sortByPlays(candidates);
            Page<JSONObject> page = page(b, req.commonInfo, candidates);
            // one album a row, picture left and text right (display style 7, the feed's rows), with its play and "not interested" buttons
            ArrayList<CommonRowStruct> rows = new ArrayList<>();
            for (JSONObject a : page.items) {
                rows.add(BrowseHandlers.albumRow(b, a));
                rows.get(rows.size() - 1).vecCommonItem.get(0).stPictureLeftTextRight.vecButton.addAll(SocialHandlers.feedbackButtons(a.getString("id")));
            }
            GetForYouRsp rsp = new GetForYouRsp();
            rsp.commonInfo = page.info;
            rsp.stChannelList = new ChannelDetail(rows);
            return rsp;
        });
        HANDLERS.put("GetChannelDetail", (b, r, uid) -> {
            // a channel tab's page: the channel's albums (the category of the tab), most played
            // first, in rows of three pictures (display style 6), the first page then the picked album's row
            GetChannelDetailReq req = (GetChannelDetailReq) r;
            String category = BrowseHandlers.channelCategory(b, req.strChannelId);
            List<JSONObject> list = albumsOf(b, category);
            sortByPlays(list);
            Page<JSONObject> page = page(b, req.commonInfo, list);
            ArrayList<CommonRowStruct> rows = new ArrayList<>();
            for (int i = 0; i < page.items.size(); i += 3) {
                ArrayList<CommonItemStruct> items = new ArrayList<>();
                for (JSONObject a : page.items.subList(i, Math.min(i + 3, page.items.size()))) {
                    items.add(albumItem(a));
                    items.get(items.size() - 1).stPictureUponTextBelow.vecButton = BrowseHandlers.playButtons(b, a);
                }
                rows.add(new CommonRowStruct(6, items, req.strChannelId + "_" + (page.offset + i)));
            }
            if (page.offset == 0 && !list.isEmpty()) {
                rows.add(BrowseHandlers.albumRow(b, list.get(0)));
            }
            // a channel of stations (the category's broadcasts): one row a station, with its programme on air
            if (page.offset == 0) {
                int now = (int) (System.currentTimeMillis() / 1000);
                for (BroadcastConvergeItem station : PlaybackHandlers.stationItems(b, category, uid, now)) {
                    rows.add(BrowseHandlers.stationRow(station.broadcast, now));
                }
            }
            return new GetChannelDetailRsp(page.info, new ChannelDetail(rows));
        });
        HANDLERS.put("GetSplashScreen", (b, r, uid) -> {
            int now = (int) (System.currentTimeMillis() / 1000);
            GetSplashScreenRsp rsp = new GetSplashScreenRsp();
            rsp.commonInfo = info("", false);
            rsp.splashScreens = new ArrayList<>();
            for (JSONObject s : Backend.objects(b.data.optJSONArray("splashes"))) {
                if (s.optInt("start") <= now && now < s.optInt("end")) {
                    SplashScreen screen = new SplashScreen();
                    screen.bannerId = s.getString("id");
                    screen.imageUrl = s.optString("image");
                    screen.startTimestamp = s.optInt("start");
                    screen.endTimestamp = s.optInt("end");
                    screen.duration = s.optInt("duration", 3);
                    rsp.splashScreens.add(screen);
                }
            }
            rsp.easterEggs = AccountHandlers.easterEggs(b, now);
            return rsp;
        });
        HANDLERS.put("GetVkey", (b, r, uid) -> {
            GetVkeyReq req = (GetVkeyReq) r;
            int lifetime = b.data.optInt("vkeyLifetime", 3600);
            long slot = System.currentTimeMillis() / 1000 / lifetime;
            GetVkeyRsp rsp = new GetVkeyRsp();
            rsp.commonInfo = info("", false);
            rsp.vkey = hex(b.ticketFor(uid + "/" + req.guid + "/" + slot));
            rsp.liveVkey = hex(b.ticketFor("live/" + uid + "/" + slot));
            rsp.useabletime = lifetime;
            rsp.server_check = "ok";
            return rsp;
        });
        HANDLERS.put("GetOperationConfig", (b, r, uid) -> {
            GetOperationConfigReq req = (GetOperationConfigReq) r;
            GetOperationConfigRsp rsp = new GetOperationConfigRsp();
            rsp.conf = new HashMap<>();
            for (Map.Entry<String, HashMap<String, Object>> e : b.getConfig().entrySet()) {
                if (req.section == null || req.section.length() == 0 || req.section.equals(e.getKey())) {
                    Map<String, String> values = new HashMap<>();
                    for (Map.Entry<String, Object> v : e.getValue().entrySet()) {
                        values.put(v.getKey(), String.valueOf(v.getValue()));
                    }
                    rsp.conf.put(e.getKey(), values);
                }
            }
            return rsp;
        });

        HANDLERS.put("GetDiscoverPage", (b, r, uid) -> {
            GetDiscoverPageReq req = (GetDiscoverPageReq) r;
            List<JSONObject> columns = Backend.objects(b.data.optJSONArray("categories"));
            Page<JSONObject> page = page(b, req.commonInfo, columns);
            GetDiscoverPageRsp rsp = new GetDiscoverPageRsp();
            rsp.commonInfo = page.info;
            rsp.categoryList = new ArrayList<>();
            for (JSONObject c : columns) {
                rsp.categoryList.add(category(c));
            }
            rsp.recommendList = new ArrayList<>();
            for (JSONObject c : page.items) {
                List<JSONObject> list = albumsOf(b, c.getString("id"));
                sortByPlays(list);
                DiscoveryColumn column = new DiscoveryColumn();
                column.columnId = c.getString("id");
                column.columnName = c.getString("name");
                column.columnStyle = 1;
                column.columnDisplayNum = Math.min(list.size(), 3);
                column.itemList = new ArrayList<>();
                for (JSONObject a : list.subList(0, column.columnDisplayNum)) {
                    column.itemList.add(albumColumnItem(b, a, uid));
                }
                column.cookie = "o:" + column.columnDisplayNum;
                rsp.recommendList.add(column);
            }
            return rsp;
        });
        HANDLERS.put("GetMoreRecommend", (b, r, uid) -> {
            GetMoreRecommendReq req = (GetMoreRecommendReq) r;
            List<JSONObject> list = b.categories.containsKey(req.columnId)
                    ? albumsOf(b, req.columnId) : new ArrayList<>(b.albums.values());
            sortByPlays(list);
            Page<JSONObject> page = page(b, req.commonInfo, list);
            GetMoreRecommendRsp rsp = new GetMoreRecommendRsp();
            rsp.commonInfo = page.info;
            rsp.itemList = new ArrayList<>();
            for (JSONObject a : page.items) {
                rsp.itemList.add(albumColumnItem(b, a, uid));
            }
            return rsp;
        });

        // ---------------------------------------------------------------- category
        HANDLERS.put("GetCategoryTab", (b, r, uid) -> {
            GetCategoryTabRsp rsp = new GetCategoryTabRsp();
            rsp.commonInfo = info("", false);
            rsp.categoryList = new ArrayList<>();
            for (JSONObject c : Backend.objects(b.data.optJSONArray("categories"))) {
                CategoryLevelOne one = new CategoryLevelOne();
                one.category = category(c);
                one.categoryList = new ArrayList<>();
                int count = 0;
                for (JSONObject child : Backend.objects(c.optJSONArray("children"))) {
                    one.categoryList.add(category(child));
                    count += albumsOf(b, child.getString("id")).size();
                }
                one.categoryAlbumNum = count;
                rsp.categoryList.add(one);
            }
            rsp.md5 = Integer.toHexString(rsp.categoryList.size() * 31 + b.albums.size());
            return rsp;
        });
        HANDLERS.put("GetAlbumListByCategory", (b, r, uid) -> {
            GetAlbumListByCategoryReq req = (GetAlbumListByCategoryReq) r;
            if (!b.categories.containsKey(req.categoryId)) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no category " + req.categoryId);
            }
            List<JSONObject> list = albumsOf(b, req.categoryId);
            // type 1: newest first, otherwise most played first
            if (req.type == 1) {
                Collections.sort(list, (x, y) -> Integer.compare(y.optInt("updateTime"), x.optInt("updateTime")));
            } else {
                sortByPlays(list);
            }
            Page<JSONObject> page = page(b, req.commonInfo, list);
            GetAlbumListByCategoryRsp rsp = new GetAlbumListByCategoryRsp();
            rsp.commonInfo = page.info;
            rsp.total = list.size();
            rsp.type = req.type;
            rsp.albumInfoList = new ArrayList<>();
            rsp.itemAlbumCollectionList = new ArrayList<>();
            for (JSONObject a : page.items) {
                rsp.albumInfoList.add(albumInfo(b, a, uid, false));
                // the category page's list: items of type 1 (album)
                rsp.itemAlbumCollectionList.add(new AlbumCollectionItem(albumInfo(b, a, uid, false), null, 1));
            }
            if (req.needTabList != 0) {
                // tabs: the level-one category (all of it), then its sub-categories
                String parent = b.categories.get(req.categoryId).optString("parent");
                JSONObject top = b.categories.get(parent.isEmpty() ? req.categoryId : parent);
                rsp.categoryTabList = new ArrayList<>();
                List<JSONObject> tabs = new ArrayList<>(Collections.singletonList(top));
                tabs.addAll(Backend.objects(top.optJSONArray("children")));
                for (JSONObject c : tabs) {
                    CategoryTab tab = new CategoryTab();
                    tab.categoryId = c.getString("id");
                    tab.categoryName = c.getString("name");
                    rsp.categoryTabList.add(tab);
                }
            }
            return rsp;
        });

        // ---------------------------------------------------------------- album and shows
        HANDLERS.put("GetAlbumAndShow", (b, r, uid) -> {
            GetAlbumAndShowReq req = (GetAlbumAndShowReq) r;
            JSONObject a = albumOf(b, req.strAlbumId, req.strShowId);
            List<String> ids = b.showsByAlbum.get(a.getString("id"));
            List<JSONObject> list = new ArrayList<>();
            for (String id : ids) {
                list.add(b.shows.get(id));
            }
            Page<JSONObject> page = page(b, req.comForIdList, list);
            GetAlbumAndShowRsp rsp = new GetAlbumAndShowRsp();
            rsp.album = album(b, a, uid);
            rsp.album.owner = user(b, a.optString("owner"), uid);
            rsp.showList = new stShowList();
            rsp.showList.commonInfo = page.info;
            rsp.showList.showList = new ArrayList<>();
            for (JSONObject s : page.items) {
                rsp.showList.showList.add(show(b, s, uid));
            }
            rsp.showIdList = new IdList(info("", false), new ArrayList<>(ids));
            rsp.uploaderName = nickname(b, a.optString("owner"));
            rsp.createrName = rsp.uploaderName;
            // a charged album's pay state (price, bought) for the account, and its shown shows' states
            rsp.itemUserInfo = PayHandlers.itemUserInfo(b, a, page.items, uid);
            rsp.payAlbumStatus = rsp.itemUserInfo != null ? PayHandlers.albumStatus(b, a, uid) : null;
            rsp.activeRankInfo = BrowseHandlers.albumActiveRank(b, a);
            return rsp;
        });
        HANDLERS.put("GetShow", (b, r, uid) -> {
            GetShowReq req = (GetShowReq) r;
            JSONObject s = b.shows.get(req.showID);
            if (s == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show " + req.showID);
            }
            GetShowRsp rsp = new GetShowRsp();
            rsp.commonInfo = info("", false);
            rsp.showInfo = showInfo(b, s, uid);
            rsp.albumShowIDList = new ArrayList<>(b.showsByAlbum.get(rsp.showInfo.show.albumID));
            // the pay state of a charged album's show, and of its album
            rsp.itemUserInfo = PayHandlers.itemUserInfo(b, b.albums.get(rsp.showInfo.show.albumID), Collections.singletonList(s), uid);
            return rsp;
        });
        HANDLERS.put("GetShowList", (b, r, uid) -> {
            GetShowListReq req = (GetShowListReq) r;
            JSONObject a = albumOf(b, req.albumID, null);
            List<JSONObject> list = new ArrayList<>();
            for (String id : b.showsByAlbum.get(a.getString("id"))) {
                list.add(b.shows.get(id));
            }
            if (req.order == 1) {
                Collections.reverse(list);
            }
            Page<JSONObject> page = page(b, req.commonInfo, list);
            GetShowListRsp rsp = new GetShowListRsp();
            rsp.commonInfo = page.info;
            rsp.showList = new ArrayList<>();
            for (JSONObject s : page.items) {
                rsp.showList.add(showInfo(b, s, uid));
            }
            return rsp;
        });

        // ---------------------------------------------------------------- comments
        HANDLERS.put("GetComment", (b, r, uid) -> {
            GetCommentReq req = (GetCommentReq) r;
            List<JSONObject> list = new ArrayList<>();
            for (int i = b.comments.size() - 1; i >= 0; i--) {
                JSONObject c = b.comments.get(i);
                boolean match = req.showID != null && req.showID.length() > 0
                        ? req.showID.equals(c.optString("show"))
                        : req.albumID != null && req.albumID.equals(c.optString("album"));
                if (match) {
                    list.add(c);
                }
            }
            Page<JSONObject> page = page(b, req.commonInfo, list);
            GetCommentRsp rsp = new GetCommentRsp();
            rsp.commonInfo = page.info;
            rsp.comment_type = req.comment_type;
            rsp.commnts = new ShowCommentList();
            rsp.commnts.total = list.size();
            rsp.commnts.commnts = new ArrayList<>();
            rsp.myComment = new ArrayList<>();
            for (JSONObject c : page.items) {
                rsp.commnts.commnts.add(comment(b, c));
            }
            for (JSONObject c : list) {
                if (uid != null && uid.equals(c.optString("uid"))) {
                    rsp.myComment.add(comment(b, c));
                }
            }
            return rsp;
        });
        HANDLERS.put("DoComment", (b, r, uid) -> {
            DoCommentReq req = (DoCommentReq) r;
            needLogin(b, uid);
            if (req.text == null || req.text.trim().length() == 0) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty comment");
            }
            String showId = req.showID != null ? req.showID : "";
            JSONObject s = b.shows.get(showId);
            String albumId = req.albumID != null && req.albumID.length() > 0 ? req.albumID
                    : s != null ? s.optString("album") : "";
            if (s == null && !b.albums.containsKey(albumId)) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show or album");
            }
            JSONObject c = new JSONObject();
            c.put("id", "c" + uid + "_" + (b.nextCommentId++));
            c.put("show", showId);
            c.put("album", albumId);
            c.put("uid", uid);
            c.put("text", req.text);
            c.put("reply", req.replyUID);
            c.put("replyTo", req.commentID);
            c.put("score", req.score);
            c.put("time", System.currentTimeMillis() / 1000);
            c.put("written", true);
            b.comments.add(c);
            b.save();
            DoCommentRsp rsp = new DoCommentRsp();
            rsp.commonInfo = info("", false);
            rsp.commentID = c.getString("id");
            rsp.score = req.score;
            return rsp;
        });

        // ---------------------------------------------------------------- follow, subscribe
        HANDLERS.put("GetMine", (b, r, uid) -> {
            // a user's profile page: the user asked for (oneself when no uid is given)
            GetMineReq req = (GetMineReq) r;
            GetMineRsp rsp = new GetMineRsp();
            rsp.user = user(b, req.uid == null || req.uid.isEmpty() ? uid : req.uid, uid);
            // and the user's products: the albums the user owns (the first page) and a page of their shows, in album
            // order (the cookie's offset: the product tab's later pages append shows)
            List<JSONObject> albums = new ArrayList<>();
            List<JSONObject> shows = new ArrayList<>();
            for (JSONObject a : b.albums.values()) {
                if (a.optString("owner").equals(rsp.user.uid)) {
                    albums.add(a);
                    for (String id : b.showsByAlbum.getOrDefault(a.getString("id"), Collections.emptyList())) {
                        shows.add(b.shows.get(id));
                    }
                }
            }
            Page<JSONObject> albumPage = page(b, null, albums);
            Page<JSONObject> showPage = page(b, req.commonInfo, shows);
            rsp.commonInfo = showPage.info;
            rsp.productList = new ProductData();
            rsp.productList.albumCollecttion = new ArrayList<>();
            for (JSONObject a : albumPage.items) {
                rsp.productList.albumCollecttion.add(new AlbumCollectionItem(albumInfo(b, a, uid, false), null, 1));
            }
            rsp.productList.totalProAlbumNum = albums.size();
            rsp.productList.hasMoreAlbum = albumPage.info.hasMore;
            rsp.productList.showList = new ArrayList<>();
            for (JSONObject s : showPage.items) {
                rsp.productList.showList.add(showInfo(b, s, uid));
            }
            rsp.productList.totalProShowNum = shows.size();
            return rsp;
        });
        HANDLERS.put("DoFollow", (b, r, uid) -> {
            DoFollowReq req = (DoFollowReq) r;
            needLogin(b, uid);
            knownUser(b, req.uid);
            Backend.setOf(b.follows, uid).add(req.uid);
            b.save();
            return new DoFollowRsp(info("", false));
        });
        HANDLERS.put("DoUnFollow", (b, r, uid) -> {
            DoUnFollowReq req = (DoUnFollowReq) r;
            needLogin(b, uid);
            Backend.setOf(b.follows, uid).remove(req.uid);
            b.save();
            return new DoFollowRsp(info("", false));
        });
        HANDLERS.put("GetFollowerList", (b, r, uid) -> {
            GetFollowerListReq req = (GetFollowerListReq) r;
            List<String> ids = new ArrayList<>(Backend.setOf(b.follows, uid));
            Page<String> page = page(b, req.commonInfo, ids);
            GetFollowerListRsp rsp = new GetFollowerListRsp();
            rsp.commonInfo = page.info;
            rsp.userList = new ArrayList<>();
            for (String id : page.items) {
                rsp.userList.add(user(b, id, uid));
            }
            return rsp;
        });
        HANDLERS.put("DoSubscribe", (b, r, uid) -> {
            DoSubscribeReq req = (DoSubscribeReq) r;
            needLogin(b, uid);
            JSONObject a = albumOf(b, req.albumID, null);
            Backend.setOf(b.subscriptions, uid).add(a.getString("id"));
            b.save();
            DoSubscribeRsp rsp = new DoSubscribeRsp();
            rsp.commonInfo = info("", false);
            rsp.Albums = new ArrayList<>();
            rsp.Albums.add(albumInfo(b, a, uid, false));
            return rsp;
        });
        HANDLERS.put("DoUnSubscribe", (b, r, uid) -> {
            DoUnSubscribeReq req = (DoUnSubscribeReq) r;
            needLogin(b, uid);
            Backend.setOf(b.subscriptions, uid).remove(req.albumID);
            b.save();
            DoSubscribeRsp rsp = new DoSubscribeRsp();
            rsp.commonInfo = info("", false);
            return rsp;
        });
        HANDLERS.put("GetSubscribeList", (b, r, uid) -> {
            GetSubscribeListReq req = (GetSubscribeListReq) r;
            String who = req.uid != null && req.uid.length() > 0 ? req.uid : uid;
            List<JSONObject> list = new ArrayList<>();
            for (String id : Backend.setOf(b.subscriptions, who)) {
                if (b.albums.containsKey(id)) {
                    list.add(b.albums.get(id));
                }
            }
            Collections.reverse(list);
            Page<JSONObject> page = page(b, req.commonInfo, list);
            GetSubscribeListRsp rsp = new GetSubscribeListRsp();
            rsp.commonInfo = page.info;
            rsp.albumList = new ArrayList<>();
            for (JSONObject a : page.items) {
                rsp.albumList.add(albumInfo(b, a, uid, false));
            }
            // the account's auto-download switch (DoChangeAtDownLd)
            rsp.openFlag = MineHandlers.autoDownload(b, who);
            return rsp;
        });

        // ---------------------------------------------------------------- play history, profile
        HANDLERS.put("SyncClientItemPlay", (b, r, uid) -> {
            SyncClientItemPlayReq req = (SyncClientItemPlayReq) r;
            needLogin(b, uid);
            List<String> played = b.history.get(uid);
            if (played == null) {
                played = new ArrayList<>();
                b.history.put(uid, played);
            }
            if (req.showList != null) {
                List<ItemWithPlayTime> items = new ArrayList<>(req.showList);
                Collections.sort(items, (x, y) -> Integer.compare(x.playTimeStamp, y.playTimeStamp));
                for (ItemWithPlayTime item : items) {
                    if (b.shows.containsKey(item.itemId)) {
                        played.remove(item.itemId);
                        played.add(0, item.itemId);
                    }
                }
            }
            b.save();
            SyncClientItemPlayRsp rsp = new SyncClientItemPlayRsp();
            rsp.commonInfo = info("", false);
            return rsp;
        });
        HANDLERS.put("GetRecentPlayShows", (b, r, uid) -> {
            GetRecentPlayShowsReq req = (GetRecentPlayShowsReq) r;
            List<String> played = b.history.containsKey(uid) ? b.history.get(uid) : new ArrayList<>();
            Page<String> page = page(b, req.commonInfo, played);
            GetRecentPlayShowsRsp rsp = new GetRecentPlayShowsRsp();
            rsp.commonInfo = page.info;
            rsp.showList = new ArrayList<>();
            rsp.showIds = new ArrayList<>(played);
            for (String id : page.items) {
                rsp.showList.add(showInfo(b, b.shows.get(id), uid));
            }
            return rsp;
        });
        HANDLERS.put("DoModifyProfile", (b, r, uid) -> {
            DoModifyProfileReq req = (DoModifyProfileReq) r;
            Backend.User u = needLogin(b, uid);
            if (req.user != null) {
                if (req.user.nickname != null && req.user.nickname.length() > 0) {
                    u.nickname = req.user.nickname;
                }
                if (req.user.gender >= 0) {
                    u.gender = req.user.gender;
                }
                if (req.user.desc != null && req.user.desc.length() > 0) {
                    u.desc = req.user.desc;
                }
                if (req.user.logo != null && req.user.logo.length() > 0) {
                    u.logo = req.user.logo;
                }
            }
            b.save();
            DoModifyProfileRsp rsp = new DoModifyProfileRsp();
            rsp.commonInfo = info("", false);
            return rsp;
        });
        // the other areas' commands, one file each
        BrowseHandlers.register(HANDLERS);
        PlaybackHandlers.register(HANDLERS);
        SocialHandlers.register(HANDLERS);
        PayHandlers.register(HANDLERS);
        AccountHandlers.register(HANDLERS);
        MineHandlers.register(HANDLERS);
        UgcHandlers.register(HANDLERS);
    }

    // ------------------------------------------------------------------ paging

    static final class Page<T> {
        List<T> items;
        int offset;
        CommonInfo info;
    }

    /** One page of list, from the offset the request's cookie names (first page when refreshing). */
    static <T> Page<T> page(Backend b, CommonInfo reqInfo, List<T> list) {
        int offset = 0;
        if (reqInfo != null && reqInfo.isRefresh == 0 && reqInfo.cookie != null && reqInfo.cookie.startsWith("o:")) {
            try {
                offset = Math.max(0, Integer.parseInt(reqInfo.cookie.substring(2)));
            } catch (NumberFormatException ignored) {
            }
        }
        int end = Math.min(list.size(), offset + b.pageSize);
        Page<T> page = new Page<>();
        page.offset = offset;
        page.items = offset < end ? new ArrayList<>(list.subList(offset, end)) : new ArrayList<>();
        page.info = info("o:" + end, end < list.size());
        return page;
    }

    static CommonInfo info(String cookie, boolean hasMore) {
        CommonInfo info = new CommonInfo();
        info.cookie = cookie;
        info.hasMore = (byte) (hasMore ? 1 : 0);
        return info;
    }

    // ------------------------------------------------------------------ builders

    static Backend.User needLogin(Backend b, String uid) throws Backend.BizException {
        Backend.User u = uid != null ? b.findUser(uid) : null;
        if (u == null) {
            throw new Backend.BizException(Backend.ERR_NEED_LOGIN, "login required");
        }
        return u;
    }

    static void knownUser(Backend b, String uid) throws Backend.BizException {
        if (uid == null || b.findUser(uid) == null) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no user " + uid);
        }
    }

    static JSONObject albumOf(Backend b, String albumId, String showId) throws Backend.BizException {
        JSONObject a = albumId != null ? b.albums.get(albumId) : null;
        if (a == null && showId != null && b.shows.containsKey(showId)) {
            a = b.albums.get(b.shows.get(showId).optString("album"));
        }
        if (a == null) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no album " + albumId);
        }
        return a;
    }

    /** Albums of a category, or of all its children for a first-level category. */
    static List<JSONObject> albumsOf(Backend b, String categoryId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : b.albums.values()) {
            String c = a.optString("category");
            JSONObject cat = b.categories.get(c);
            if (categoryId.equals(c) || (cat != null && categoryId.equals(cat.optString("parent")))) {
                out.add(a);
            }
        }
        return out;
    }

    static void sortByPlays(List<JSONObject> list) {
        Collections.sort(list, (x, y) -> Integer.compare(y.optInt("playNum"), x.optInt("playNum")));
    }

    static Category category(JSONObject c) throws JSONException {
        Category category = new Category();
        category.categoryId = c.getString("id");
        category.categoryName = c.getString("name");
        category.parent = c.optString("parent");
        category.level = (byte) (category.parent.length() == 0 ? 1 : 2);
        return category;
    }

    static Album album(Backend b, JSONObject a, String uid) throws JSONException {
        Album album = new Album();
        album.albumID = a.getString("id");
        album.name = a.getString("name");
        album.cover = cover(b);
        album.desc = a.optString("desc");
        album.playNum = a.optInt("playNum");
        album.lPlayNum = a.optInt("playNum");
        album.updateTime = a.optInt("updateTime");
        album.isCharge = a.optInt("charge");
        album.showNum = b.showsByAlbum.containsKey(album.albumID) ? b.showsByAlbum.get(album.albumID).size() : 0;
        JSONObject cat = b.categories.get(a.optString("category"));
        album.categoryName = cat != null ? cat.optString("name") : "";
        int subscribers = 0;
        for (Set<String> s : b.subscriptions.values()) {
            if (s.contains(album.albumID)) {
                subscribers++;
            }
        }
        album.subscribeNum = subscribers;
        album.isFollowed = (byte) (uid != null && Backend.setOf(b.subscriptions, uid).contains(album.albumID) ? 1 : 0);
        album.isAllowFollowed = 1;
        album.allowComment = 1;
        album.isCollected = (byte) (uid != null && Backend.setOf(b.collects, uid).contains(album.albumID) ? 1 : 0);
        album.share = SocialHandlers.share(album.name, album.desc, "album?albumid=" + album.albumID);
        album.albumMask = a.optInt("mask", 10); // 2: the page has its 详情 tab; 8: the share gallery offers the album to other apps
        // the 详情 tab's text: the album's intro
        album.vecDetail = new ArrayList<>(List.of(new StDetail((byte) 0, album.desc)));
        // what a followed album's offers tell of it: its newest show (the album's last in the data)
        List<String> shows = b.showsByAlbum.get(album.albumID);
        album.displayText = shows != null ? b.shows.get(shows.get(shows.size() - 1)).getString("name") : "";
        return album;
    }

    static AlbumInfo albumInfo(Backend b, JSONObject a, String uid, boolean withShows) throws JSONException {
        AlbumInfo info = new AlbumInfo();
        info.album = album(b, a, uid);
        if (withShows) {
            info.allShowList = new ArrayList<>();
            for (String id : b.showsByAlbum.get(info.album.albumID)) {
                info.allShowList.add(show(b, b.shows.get(id), uid));
            }
        }
        return info;
    }

    static Show show(Backend b, JSONObject s, String uid) throws JSONException {
        Show show = new Show();
        show.showID = s.getString("id");
        show.albumID = s.optString("album");
        show.name = s.getString("name");
        // the source that play reports carry back (the app's debug channel asks for it on each play start)
        show.sourceInfo = "album=" + show.albumID + "&show=" + show.showID;
        show.cover = cover(b);
        show.duration = s.optInt("duration");
        show.createTime = s.optInt("createTime");
        show.playNum = s.optInt("playNum");
        show.lPlayNum = show.playNum;
        JSONObject a = b.albums.get(show.albumID);
        show.isCharge = a != null ? a.optInt("charge") : 0;
        show.owner = a != null ? user(b, a.optString("owner"), uid) : null;
        int count = 0;
        for (JSONObject c : b.comments) {
            if (show.showID.equals(c.optString("show"))) {
                count++;
            }
        }
        show.commentNum = count;
        show.isCollected = (byte) (uid != null && Backend.setOf(b.collects, uid).contains(show.showID) ? 1 : 0);
        // comments and gifts open unless the show's data closes them (the JCE defaults close both)
        show.silence = s.optInt("silence", 0);
        show.allowGift = s.optInt("allowGift", 1);
        show.share = SocialHandlers.share(show.name, a != null ? a.optString("name") : "", "show?showid=" + show.showID);
        String url = b.audioUrl(s.optString("audio"));
        show.audioURL = new Audio();
        show.audioURL.urls = new HashMap<>();
        for (byte quality = 0; quality <= 3; quality++) {
            AudioURL au = new AudioURL();
            au.url = url;
            au.type = quality;
            au.size = 32044;
            show.audioURL.urls.put(quality, au);
        }
        show.strKeyMd5 = PlaybackHandlers.keyMd5(show);
        return show;
    }

    /** The data set's one cover picture (a solid square), at each of the four sizes the app picks from. */
    static Picture cover(Backend b) {
        return picture(b.pictureUrl("cover.png"));
    }

    /** A picture at this URL at each of the four sizes the app picks from. */
    static Picture picture(String url) {
        Picture picture = new Picture();
        picture.urls = new HashMap<>();
        for (byte level = 0; level <= 3; level++) {
            picture.urls.put(level, new PictureURL(url, 300, 300, level, null, ""));
        }
        return picture;
    }

    static ShowInfo showInfo(Backend b, JSONObject s, String uid) throws JSONException {
        ShowInfo info = new ShowInfo();
        info.show = show(b, s, uid);
        JSONObject a = b.albums.get(info.show.albumID);
        info.album = a != null ? album(b, a, uid) : null;
        return info;
    }

    static User user(Backend b, String id, String viewer) {
        User user = new User();
        Backend.User u = b.findUser(id);
        user.uid = id;
        if (u != null) {
            user.nickname = u.nickname;
            user.gender = (byte) u.gender;
            user.desc = u.desc;
            user.logo = u.logo;
            user.logoPic = cover(b); // the rank rows' avatars read it
            // the login type's badge: 1 QQ, 2 WeChat (the backend's account types 3 and 1)
            user.loginType = u.accountType == 3 ? 1 : u.accountType == 1 ? 2 : 0;
        }
        int albumNum = 0;
        int showNum = 0;
        for (JSONObject a : b.albums.values()) {
            if (id.equals(a.optString("owner"))) {
                albumNum++;
                showNum += b.showsByAlbum.getOrDefault(a.optString("id"), Collections.emptyList()).size();
            }
        }
        user.albumNum = albumNum;
        // and the user's published shows (kept by UgcHandlers' DoAddShow), less the deleted ones
        JSONObject ugc = b.kept.optJSONObject("ugcShows");
        for (Iterator<String> it = ugc != null ? ugc.keys() : Collections.emptyIterator(); it.hasNext(); ) {
            JSONObject s = ugc.optJSONObject(it.next());
            if (id.equals(s.optString("owner")) && !s.optBoolean("deleted")) {
                showNum++;
            }
        }
        user.showNum = showNum;
        int fans = 0;
        for (Set<String> s : b.follows.values()) {
            if (s.contains(id)) {
                fans++;
            }
        }
        user.fansNum = fans;
        user.followNum = Backend.setOf(b.follows, id).size();
        user.isFollowed = (byte) (viewer != null && Backend.setOf(b.follows, viewer).contains(id) ? 1 : 0);
        return user;
    }

    static String nickname(Backend b, String uid) {
        Backend.User u = b.findUser(uid);
        return u != null ? u.nickname : "";
    }

    static ShowComment comment(Backend b, JSONObject c) {
        ShowComment comment = new ShowComment();
        comment.commentID = c.optString("id");
        comment.text = c.optString("text");
        comment.createTime = c.optInt("time");
        comment.score = c.optDouble("score", 0);
        comment.owner = user(b, c.optString("uid"), null);
        for (JSONObject r : b.comments) {
            // a reply (type 1) quotes the kept comment it answers: that comment's owner and text
            if (r.optString("id").equals(c.optString("replyTo"))) {
                ReplyTarget quote = new ReplyTarget();
                quote.uid = r.optString("uid");
                quote.name = nickname(b, quote.uid);
                quote.text = r.optString("text");
                comment.type = 1;
                comment.quotes = new ArrayList<>(Collections.singletonList(quote));
            }
        }
        return comment;
    }

    static ColumnItem albumColumnItem(Backend b, JSONObject a, String uid) throws JSONException {
        ColumnItem item = new ColumnItem();
        item.id = a.getString("id");
        item.type = 1;
        item.albumInfo = albumInfo(b, a, uid, false);
        item.action = albumItem(a).stPictureUponTextBelow.stAction;
        return item;
    }

    static CommonItemStruct albumItem(JSONObject a) throws JSONException {
        CommonItemStruct item = new CommonItemStruct();
        item.strId = a.getString("id");
        PictureUponTextBelowStyle style = new PictureUponTextBelowStyle();
        style.strTitle = a.getString("name");
        style.stPicture = new Picture();
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = "nextradio://a/albumdetail?albumid=" + item.strId;
        style.stAction = action;
        item.stPictureUponTextBelow = style;
        return item;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
