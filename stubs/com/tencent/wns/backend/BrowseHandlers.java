// Stand-in for the app's backend servers (not served): the handlers of discovery and browsing (feeds, columns, ranks, topics, news, anthologies, heroes, search, floating entry, global adverts),
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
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

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.AlbumActiveRank;
import EVBEBEX.AlbumActiveRankInfo;
import EVBEBEX.AlbumFollowerActiveRankInfo;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Anthology;
import EVBEBEX.AnchorColumn;
import EVBEBEX.AnchorColumnItem;
import EVBEBEX.AutomatedWord;
import EVBEBEX.Banner;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.Button;
import EVBEBEX.CategoryChooseReq;
import EVBEBEX.CategoryChooseRsp;
import EVBEBEX.CommonInfo;
import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.DoAddAnthologyReq;
import EVBEBEX.DoAddAnthologyRsp;
import EVBEBEX.DoDelAnthologyReq;
import EVBEBEX.DoDelAnthologyRsp;
import EVBEBEX.DoEditAnthologyContentReq;
import EVBEBEX.DoEditAnthologyContentRsp;
import EVBEBEX.DoEditAnthologyReq;
import EVBEBEX.DoEditAnthologyRsp;
import EVBEBEX.GetActiveRankListReq;
import EVBEBEX.GetActiveRankListRsp;
import EVBEBEX.GetAlbumActiveRankTaskPageReq;
import EVBEBEX.GetAlbumActiveRankTaskPageRsp;
import EVBEBEX.GetAlbumFollowerRankListReq;
import EVBEBEX.GetAlbumFollowerRankListRsp;
import EVBEBEX.GetAlbumListCommonReq;
import EVBEBEX.GetAlbumListCommonRsp;
import EVBEBEX.GetAlbumPlayEndReq;
import EVBEBEX.GetAlbumPlayEndRsp;
import EVBEBEX.GetAnchorCategoryReq;
import EVBEBEX.GetAnchorCategoryRsp;
import EVBEBEX.GetAnthologyListReq;
import EVBEBEX.GetAnthologyListRsp;
import EVBEBEX.GetAnthologyReq;
import EVBEBEX.GetAnthologyRsp;
import EVBEBEX.GetAutoNewsDetailReq;
import EVBEBEX.GetAutoNewsDetailRsp;
import EVBEBEX.GetAutoNewsTagReq;
import EVBEBEX.GetAutoNewsTagRsp;
import EVBEBEX.GetAutomatedQuickAreaReq;
import EVBEBEX.GetAutomatedQuickAreaRsp;
import EVBEBEX.GetAutomatedWordReq;
import EVBEBEX.GetAutomatedWordRsp;
import EVBEBEX.GetFloatingRsp;
import EVBEBEX.GetGlobalAdvertRsp;
import EVBEBEX.GetHeroPageRsp;
import EVBEBEX.GetHotWordRsp;
import EVBEBEX.GetIssueV2Req;
import EVBEBEX.GetIssueV2Rsp;
import EVBEBEX.GetMoreRecommendAnchorReq;
import EVBEBEX.GetMoreRecommendAnchorRsp;
import EVBEBEX.GetMyCategoryChooseRsp;
import EVBEBEX.GetParticipleWordRsp;
import EVBEBEX.GetRankListV2Rsp;
import EVBEBEX.GetRankPageDetailReq;
import EVBEBEX.GetRankPageDetailRsp;
import EVBEBEX.GetRefreshAlbumReq;
import EVBEBEX.GetRefreshAlbumRsp;
import EVBEBEX.GetShowListPagingReq;
import EVBEBEX.GetShowListPagingRsp;
import EVBEBEX.GetSpecialSingerPageReq;
import EVBEBEX.GetSpecialSingerPageRsp;
import EVBEBEX.GetUserActiveRecordReq;
import EVBEBEX.GetUserActiveRecordRsp;
import EVBEBEX.HeroColumn;
import EVBEBEX.HeroItem;
import EVBEBEX.HotWord;
import EVBEBEX.IssueInfo;
import EVBEBEX.IssueItem;
import EVBEBEX.Picture;
import EVBEBEX.PictureLeftTextRightStyle;
import EVBEBEX.RankAlbumInfo;
import EVBEBEX.RankAnchorInfo;
import EVBEBEX.RankCategory;
import EVBEBEX.RankExpInfo;
import EVBEBEX.RankInfo;
import EVBEBEX.RankListColumn;
import EVBEBEX.RankListItem;
import EVBEBEX.RankOrderInfo;
import EVBEBEX.RankShowInfo;
import EVBEBEX.RecommendAnchor;
import EVBEBEX.Scheme;
import EVBEBEX.SearchAreaItem;
import EVBEBEX.SearchReq;
import EVBEBEX.SearchRsp;
import EVBEBEX.ShowInfo;
import EVBEBEX.SupplementaryData;
import EVBEBEX.Tooltip;
import EVBEBEX.TooltipItem;
import EVBEBEX.UserActiveRecord;
import EVBEBEX.UserActiveRecordStatItem;
import EVBEBEX.UserInfo;
import EVBEBEX.UserWithUpdateInfo;

final class BrowseHandlers {
    /** Rank periods of GetRankPageDetail (1 day, 2 week, 3 month): days of shows counted before the column's newest show. */
    private static final int[] PERIOD_DAYS = {0, 1, 7, 30};

    private BrowseHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
        // ---------------------------------------------------------------- channels, recommend
        handlers.put("GetRefreshAlbum", (b, r, uid) -> {
            // "another one" on a channel's picked album (its first row, the most played album):
            // the next album of the channel replaces it; the cookie keeps which one shows now
            GetRefreshAlbumReq req = (GetRefreshAlbumReq) r;
            List<JSONObject> list = Handlers.albumsOf(b, channelCategory(b, req.strChannelId));
            Handlers.sortByPlays(list);
            GetRefreshAlbumRsp rsp = new GetRefreshAlbumRsp();
            rsp.mapReplaceRowStruct = new HashMap<>();
            int shown = offset(req.commonInfo);
            if (!list.isEmpty() && req.vecExistIds != null && req.vecExistIds.contains(list.get(0).getString("id"))) {
                shown = (shown + 1) % list.size();
                rsp.mapReplaceRowStruct.put(list.get(0).getString("id"), albumRow(b, list.get(shown)));
            }
            rsp.commonInfo = Handlers.info("o:" + shown, false);
            return rsp;
        });
        handlers.put("GetAlbumPlayEnd", (b, r, uid) -> {
            // at an album's end: the albums of the same first-level category, most played first
            GetAlbumPlayEndReq req = (GetAlbumPlayEndReq) r;
            JSONObject a = Handlers.albumOf(b, req.AlbumID, null);
            GetAlbumPlayEndRsp rsp = new GetAlbumPlayEndRsp();
            rsp.commonInfo = Handlers.info(req.cookie, false);
            rsp.albumInfo = Handlers.albumInfo(b, a, uid, false);
            rsp.tooltip = new Tooltip(a.getString("name") + " 听完了", "同类专辑推荐");
            rsp.tooltip.items = new ArrayList<>();
            List<JSONObject> related = Handlers.albumsOf(b, topCategory(b, a.optString("category")));
            Handlers.sortByPlays(related);
            for (JSONObject o : related) {
                if (!o.getString("id").equals(a.getString("id")) && rsp.tooltip.items.size() < 3) {
                    rsp.tooltip.items.add(new TooltipItem(1, Handlers.albumInfo(b, o, uid, false), null, 0, "", pictureLeft(b, o)));
                }
            }
            return rsp;
        });

        // ---------------------------------------------------------------- anchors
        handlers.put("GetMoreRecommendAnchor", (b, r, uid) -> {
            // one column per first-level category: the anchors whose albums are in it
            GetMoreRecommendAnchorReq req = (GetMoreRecommendAnchorReq) r;
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, anchorCategories(b));
            GetMoreRecommendAnchorRsp rsp = new GetMoreRecommendAnchorRsp();
            rsp.commonInfo = page.info;
            rsp.anchorColumnList = new ArrayList<>();
            for (JSONObject c : page.items) {
                AnchorColumn column = anchorColumn(c);
                column.itemList = new ArrayList<>();
                for (String anchor : anchorsOf(b, c.getString("id"))) {
                    column.itemList.add(anchorItem(b, anchor, uid));
                }
                rsp.anchorColumnList.add(column);
            }
            return rsp;
        });
        handlers.put("GetAnchorCategory", (b, r, uid) -> {
            // the anchors of one category column, paged; the columns too when asked
            GetAnchorCategoryReq req = (GetAnchorCategoryReq) r;
            if (!b.categories.containsKey(req.columnId)) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no anchor column " + req.columnId);
            }
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, anchorsOf(b, req.columnId));
            GetAnchorCategoryRsp rsp = new GetAnchorCategoryRsp();
            rsp.commonInfo = refreshed(page.info, req.commonInfo);
            if (req.needColumnInfo != 0) {
                rsp.anchorColumnList = new ArrayList<>();
                for (JSONObject c : anchorCategories(b)) {
                    rsp.anchorColumnList.add(anchorColumn(c));
                }
            }
            rsp.itemList = new ArrayList<>();
            for (String anchor : page.items) {
                rsp.itemList.add(anchorItem(b, anchor, uid));
            }
            return rsp;
        });
        handlers.put("GetSpecialSingerPage", (b, r, uid) -> {
            // popular anchors (most played first, with their newest album and show), then the
            // anchors who make music (albums in the music category)
            GetSpecialSingerPageReq req = (GetSpecialSingerPageReq) r;
            GetSpecialSingerPageRsp rsp = new GetSpecialSingerPageRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.popAnchor = new ArrayList<>();
            for (String anchor : anchorsByPlays(b)) {
                UserWithUpdateInfo info = new UserWithUpdateInfo();
                info.user = Handlers.user(b, anchor, uid);
                JSONObject newest = null;
                for (JSONObject a : b.albums.values()) {
                    if (anchor.equals(a.optString("owner")) && (newest == null || a.optInt("updateTime") > newest.optInt("updateTime"))) {
                        newest = a;
                    }
                }
                if (newest != null) {
                    List<String> shows = b.showsByAlbum.get(newest.getString("id"));
                    info.albumName = newest.getString("name");
                    info.showName = b.shows.get(shows.get(shows.size() - 1)).getString("name");
                    info.updateTime = newest.optInt("updateTime");
                }
                info.playNum = plays(b, anchor);
                info.lPlayNum = info.playNum;
                rsp.popAnchor.add(info);
            }
            rsp.popBannerNum = Math.min(3, rsp.popAnchor.size());
            rsp.singerAnchor = new ArrayList<>();
            for (String anchor : anchorsOf(b, "200")) {
                rsp.singerAnchor.add(Handlers.user(b, anchor, uid));
            }
            return rsp;
        });

        // ---------------------------------------------------------------- ranks
        handlers.put("GetRankListV2", (b, r, uid) -> {
            // album ranks per first-level category, the anchor rank and the fans rank: the rows the rank page
            // draws (album 1, anchor 3, fan 5); the show columns open only from their ranklistdetail link
            GetRankListV2Rsp rsp = new GetRankListV2Rsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.rankCategory = new ArrayList<>();
            String[][] kinds = {{"album", "专辑榜", "1"}};
            for (String[] kind : kinds) {
                RankCategory category = new RankCategory();
                category.categoryID = kind[0];
                category.name = kind[1];
                category.columnList = new ArrayList<>();
                for (JSONObject c : Backend.objects(b.data.optJSONArray("categories"))) {
                    category.columnList.add(rankColumn(kind[0] + "_" + c.getString("id"), c.getString("name") + kind[1], Integer.parseInt(kind[2])));
                }
                rsp.rankCategory.add(category);
            }
            // one column each: the anchor rank and the fans rank
            for (String[] kind : new String[][] {{"anchor", "主播榜", "17", "3"}, {"fans", "粉丝榜", "fans", "5"}}) {
                RankCategory category = new RankCategory();
                category.categoryID = kind[0];
                category.name = kind[1];
                category.columnList = new ArrayList<>(List.of(rankColumn(kind[2], kind[1], Integer.parseInt(kind[3]))));
                rsp.rankCategory.add(category);
            }
            return rsp;
        });
        handlers.put("GetRankPageDetail", (b, r, uid) -> {
            // a rank column ("album_<category>", "show_<category>", "17" the app's anchor rank): plays of the
            // shows published within the period before the column's newest show, most first; "fans": the
            // senders by the score of all the gifts they have sent (the kept records GetSenderRanking reads)
            GetRankPageDetailReq req = (GetRankPageDetailReq) r;
            String[] column = "17".equals(req.columnID) ? new String[] {"anchor", ""}
                    : "fans".equals(req.columnID) ? new String[] {"fans", ""}
                    : req.columnID != null ? req.columnID.split("_", 2) : new String[0];
            if (column.length != 2 || !(column[0].equals("anchor") || column[0].equals("fans") || b.categories.containsKey(column[1]))) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no rank column " + req.columnID);
            }
            List<JSONObject> shows = new ArrayList<>();
            for (JSONObject s : b.shows.values()) {
                if (column[0].equals("anchor") || Handlers.albumsOf(b, column[1]).contains(b.albums.get(s.optString("album")))) {
                    shows.add(s);
                }
            }
            int newest = 0;
            for (JSONObject s : shows) {
                newest = Math.max(newest, s.optInt("createTime"));
            }
            int days = PERIOD_DAYS[Math.max(0, Math.min(req.periodType, PERIOD_DAYS.length - 1))];
            Map<String, Integer> score = new LinkedHashMap<>();
            JSONArray sent = column[0].equals("fans") ? b.kept("gifts").optJSONArray("sent") : null;
            for (int i = 0; sent != null && i < sent.length(); i++) {
                score.merge(sent.getJSONObject(i).getString("from"), sent.getJSONObject(i).getInt("score"), Integer::sum);
            }
            for (JSONObject s : column[0].equals("fans") ? Collections.<JSONObject>emptyList() : shows) {
                if (days == 0 || s.optInt("createTime") > newest - days * 86400) {
                    String key = column[0].equals("show") ? s.getString("id")
                            : column[0].equals("album") ? s.optString("album")
                            : b.albums.get(s.optString("album")).optString("owner");
                    score.put(key, score.getOrDefault(key, 0) + s.optInt("playNum"));
                }
            }
            List<String> ranked = new ArrayList<>(score.keySet());
            Collections.sort(ranked, (x, y) -> Integer.compare(score.get(y), score.get(x)));
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, ranked);
            GetRankPageDetailRsp rsp = new GetRankPageDetailRsp();
            rsp.commonInfo = page.info;
            rsp.itemList = new ArrayList<>();
            for (String id : page.items) {
                RankListItem item = new RankListItem();
                RankInfo rank = new RankInfo();
                rank.rankOrderInfo = new RankOrderInfo();
                rank.rankExpInfo = new RankExpInfo();
                if (column[0].equals("album")) {
                    item.type = 1;
                    item.rankAlbumInfo = new RankAlbumInfo();
                    item.rankAlbumInfo.albumInfo = ownedAlbumInfo(b, b.albums.get(id), uid);
                    item.rankAlbumInfo.rankInfo = rank;
                } else if (column[0].equals("show")) {
                    item.type = 2;
                    item.rankShowInfo = new RankShowInfo();
                    item.rankShowInfo.showInfo = Handlers.showInfo(b, b.shows.get(id), uid);
                    item.rankShowInfo.rankInfo = rank;
                } else if (column[0].equals("fans")) {
                    item.type = 5;
                    item.rankAnchorInfo = new RankAnchorInfo();
                    item.rankAnchorInfo.userInfo = new UserInfo();
                    item.rankAnchorInfo.userInfo.user = Handlers.user(b, id, uid);
                    item.rankAnchorInfo.rankInfo = rank;
                } else {
                    item.type = 3;
                    item.rankAnchorInfo = new RankAnchorInfo();
                    item.rankAnchorInfo.userInfo = new UserInfo();
                    item.rankAnchorInfo.userInfo.user = Handlers.user(b, id, uid);
                    List<JSONObject> own = new ArrayList<>();
                    for (JSONObject a : b.albums.values()) {
                        if (id.equals(a.optString("owner"))) {
                            own.add(a);
                        }
                    }
                    Handlers.sortByPlays(own);
                    item.rankAnchorInfo.albumInfo = ownedAlbumInfo(b, own.get(0), uid);
                    item.rankAnchorInfo.rankInfo = rank;
                    item.rankAnchorInfo.playNum = score.get(id);
                    item.rankAnchorInfo.isDisplay = 1;
                    item.rankAnchorInfo.type = 3; // follow: the list the follow feed sends its user to
                }
                rsp.itemList.add(item);
            }
            return rsp;
        });

        handlers.put("GetActiveRankList", (b, r, uid) -> {
            // albums by activity in the period (1 day, 3 month): the plays of their shows published
            // then and ten for each comment; the asked album's own place first
            GetActiveRankListReq req = (GetActiveRankListReq) r;
            List<String> ranked = activeRank(b, req.rankListType);
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, ranked);
            GetActiveRankListRsp rsp = new GetActiveRankListRsp();
            rsp.commonInfo = refreshed(page.info, req.commonInfo);
            if (b.albums.containsKey(req.strAlbumId)) {
                rsp.rankInfo = activeRankInfo(b, req.strAlbumId, req.rankListType, uid);
            }
            rsp.vecRankInfo = new ArrayList<>();
            for (String id : page.items) {
                rsp.vecRankInfo.add(activeRankInfo(b, id, req.rankListType, uid));
            }
            return rsp;
        });
        handlers.put("GetAlbumActiveRankTaskPage", (b, r, uid) -> {
            // the album's place in the month's activity rank, and the signed-in user's among its followers
            GetAlbumActiveRankTaskPageReq req = (GetAlbumActiveRankTaskPageReq) r;
            String albumId = Handlers.albumOf(b, req.strAlbumId, null).getString("id");
            GetAlbumActiveRankTaskPageRsp rsp = new GetAlbumActiveRankTaskPageRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.albumRankInfo = activeRankInfo(b, albumId, 3, uid);
            rsp.mineRankInfo = b.findUser(uid) != null ? followerRankInfo(b, albumId, uid, uid) : null;
            return rsp;
        });
        handlers.put("GetAlbumFollowerRankList", (b, r, uid) -> {
            // the album's followers by activity on it (ten for each comment), the user's own place first
            GetAlbumFollowerRankListReq req = (GetAlbumFollowerRankListReq) r;
            String albumId = Handlers.albumOf(b, req.strAlbumId, null).getString("id");
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, followerRank(b, albumId));
            GetAlbumFollowerRankListRsp rsp = new GetAlbumFollowerRankListRsp();
            rsp.commonInfo = refreshed(page.info, req.commonInfo);
            rsp.albumRankNum = activeRank(b, 3).indexOf(albumId) + 1;
            rsp.mineRankInfo = b.findUser(uid) != null ? followerRankInfo(b, albumId, uid, uid) : null;
            rsp.vecRankInfo = new ArrayList<>();
            for (String id : page.items) {
                rsp.vecRankInfo.add(followerRankInfo(b, albumId, id, uid));
            }
            return rsp;
        });
        handlers.put("GetUserActiveRecord", (b, r, uid) -> {
            // the signed-in user's comments on the album, newest first, each worth ten
            GetUserActiveRecordReq req = (GetUserActiveRecordReq) r;
            Handlers.needLogin(b, uid);
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject c : b.comments) {
                if (uid.equals(c.optString("uid")) && c.optString("album").equals(req.strAlbumId)) {
                    mine.add(c);
                }
            }
            mine.sort((x, y) -> Long.compare(y.optLong("time"), x.optLong("time")));
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, mine);
            GetUserActiveRecordRsp rsp = new GetUserActiveRecordRsp();
            rsp.commonInfo = refreshed(page.info, req.commonInfo);
            rsp.vecRecordStatItem = new ArrayList<>(Collections.singletonList(new UserActiveRecordStatItem("评论", mine.size())));
            rsp.vecUserActiveRecord = new ArrayList<>();
            for (JSONObject c : page.items) {
                String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(c.optLong("time") * 1000));
                rsp.vecUserActiveRecord.add(new UserActiveRecord("评论", c.optString("text"), "+10", time));
            }
            return rsp;
        });

        // ---------------------------------------------------------------- topics, news, heroes
        handlers.put("GetIssueV2", (b, r, uid) -> {
            // a topic of the data: its albums one by one, then its shows one by one
            GetIssueV2Req req = (GetIssueV2Req) r;
            JSONObject issue = find(b.data.optJSONArray("issues"), req.issueID);
            List<IssueItem> items = new ArrayList<>();
            for (String id : Backend.strings(issue.optJSONArray("albums"))) {
                if (SocialHandlers.disliked(b, uid).contains(id)) {
                    continue; // marked "not interested" (Feedback)
                }
                IssueItem item = new IssueItem();
                item.type = 1;
                item.allowFeedback = 1;
                item.albumInfo = Handlers.albumInfo(b, b.albums.get(id), uid, false);
                items.add(item);
            }
            for (String id : Backend.strings(issue.optJSONArray("shows"))) {
                IssueItem shows = new IssueItem();
                shows.type = 3;
                shows.vecShowInfo = new ArrayList<>();
                shows.vecShowInfo.add(Handlers.showInfo(b, b.shows.get(id), uid));
                items.add(shows);
            }
            Handlers.Page<IssueItem> page = Handlers.page(b, req.commonInfo, items);
            GetIssueV2Rsp rsp = new GetIssueV2Rsp();
            rsp.commonInfo = page.info;
            rsp.stIssueInfo = new IssueInfo();
            rsp.stIssueInfo.issueID = issue.getString("id");
            rsp.stIssueInfo.banner = banner(issue);
            rsp.stIssueInfo.itemList = new ArrayList<>(page.items);
            rsp.stIssueInfo.vecShowID = new ArrayList<>(Backend.strings(issue.optJSONArray("shows")));
            rsp.stIssueInfo.isAllowCollected = 1;
            return rsp;
        });
        handlers.put("GetAutoNewsTag", (b, r, uid) -> {
            // the tags of a news page: the names of its categories
            GetAutoNewsTagReq req = (GetAutoNewsTagReq) r;
            GetAutoNewsTagRsp rsp = new GetAutoNewsTagRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.vecTag = new ArrayList<>();
            for (String c : Backend.strings(find(b.data.optJSONArray("news"), req.issueID).optJSONArray("categories"))) {
                rsp.vecTag.add(b.categories.get(c).getString("name"));
            }
            return rsp;
        });
        handlers.put("GetAutoNewsDetail", (b, r, uid) -> {
            // a news page: the newest shows of its categories (only the tags asked for, if any)
            GetAutoNewsDetailReq req = (GetAutoNewsDetailReq) r;
            JSONObject news = find(b.data.optJSONArray("news"), req.issueID);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : b.shows.values()) {
                JSONObject cat = b.categories.get(b.albums.get(s.optString("album")).optString("category"));
                if (Backend.strings(news.optJSONArray("categories")).contains(cat != null ? cat.getString("id") : "")
                        && (req.tagName == null || req.tagName.isEmpty() || req.tagName.contains(cat.getString("name")))) {
                    list.add(s);
                }
            }
            Collections.sort(list, (x, y) -> Integer.compare(y.optInt("createTime"), x.optInt("createTime")));
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetAutoNewsDetailRsp rsp = new GetAutoNewsDetailRsp();
            // the page sends this cursor back as it is for the next page, so it asks for no refresh
            rsp.commonInfo = page.info;
            rsp.stBanner = banner(news);
            rsp.showList = new ArrayList<>();
            for (JSONObject s : page.items) {
                rsp.showList.add(Handlers.showInfo(b, s, uid));
            }
            return rsp;
        });
        handlers.put("GetHeroPage", (b, r, uid) -> {
            // the hero columns of the data; a hero opens the album that tells its story
            GetHeroPageRsp rsp = new GetHeroPageRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.heroColumnList = new ArrayList<>();
            for (JSONObject c : Backend.objects(b.data.optJSONArray("heroColumns"))) {
                HeroColumn column = new HeroColumn();
                column.title = c.getString("title");
                column.heroItemList = new ArrayList<>();
                for (JSONObject h : Backend.objects(c.optJSONArray("heroes"))) {
                    HeroItem item = new HeroItem();
                    item.heroName = h.getString("name");
                    item.heroDesc = h.optString("desc");
                    item.heroPic = new Picture();
                    item.action = albumAction(h.getString("album"));
                    column.heroItemList.add(item);
                }
                rsp.heroColumnList.add(column);
            }
            return rsp;
        });

        // ---------------------------------------------------------------- hobby
        handlers.put("CategoryChoose", (b, r, uid) -> {
            CategoryChooseReq req = (CategoryChooseReq) r;
            Handlers.needLogin(b, uid);
            JSONObject choice = new JSONObject();
            choice.put("categoryIds", new JSONArray(req.categoryIds != null ? req.categoryIds : new ArrayList<String>()));
            choice.put("gender", req.gender);
            choice.put("birthDecade", req.birthDecade);
            choice.put("time", System.currentTimeMillis() / 1000);
            b.kept("hobbies").put(uid, choice);
            b.save();
            return new CategoryChooseRsp(Handlers.info("", false));
        });
        handlers.put("GetMyCategoryChoose", (b, r, uid) -> {
            JSONObject choice = uid != null ? b.kept("hobbies").optJSONObject(uid) : null;
            GetMyCategoryChooseRsp rsp = new GetMyCategoryChooseRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.categoryIds = new ArrayList<>(Backend.strings(choice != null ? choice.optJSONArray("categoryIds") : null));
            rsp.timeStamp = choice != null ? choice.optLong("time") : 0L;
            rsp.gender = choice != null ? choice.optInt("gender") : 0;
            rsp.birthDecade = choice != null ? choice.optInt("birthDecade") : 0;
            return rsp;
        });

        // ---------------------------------------------------------------- anthologies
        handlers.put("GetAnthologyList", (b, r, uid) -> {
            // the anthologies a user made (oneself when no uid is given), newest first
            GetAnthologyListReq req = (GetAnthologyListReq) r;
            String who = req.uid != null && req.uid.length() > 0 ? req.uid : uid;
            List<JSONObject> list = new ArrayList<>();
            JSONObject all = b.kept("anthologies");
            for (java.util.Iterator<String> it = all.keys(); it.hasNext(); ) {
                JSONObject o = all.getJSONObject(it.next());
                if (o.optString("owner").equals(who)) {
                    list.add(0, o);
                }
            }
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetAnthologyListRsp rsp = new GetAnthologyListRsp();
            rsp.commonInfo = page.info;
            rsp.anthologyList = new ArrayList<>();
            for (JSONObject o : page.items) {
                rsp.anthologyList.add(anthology(b, o, uid));
            }
            return rsp;
        });
        handlers.put("GetAnthology", (b, r, uid) -> {
            GetAnthologyReq req = (GetAnthologyReq) r;
            GetAnthologyRsp rsp = new GetAnthologyRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.anthology = anthology(b, anthologyOf(b, req.anthologyId), uid);
            return rsp;
        });
        handlers.put("GetAlbumListCommon", (b, r, uid) -> {
            // the albums of an anthology (item type 0), paged
            GetAlbumListCommonReq req = (GetAlbumListCommonReq) r;
            List<String> ids = Backend.strings(anthologyOf(b, req.itemId).optJSONArray("albums"));
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, ids);
            GetAlbumListCommonRsp rsp = new GetAlbumListCommonRsp();
            rsp.commonInfo = refreshed(page.info, req.commonInfo);
            rsp.albumList = new ArrayList<>();
            for (String id : page.items) {
                rsp.albumList.add(Handlers.album(b, b.albums.get(id), uid));
            }
            return rsp;
        });
        handlers.put("GetShowListPaging", (b, r, uid) -> {
            // the shows of an anthology's albums, from index, num of them
            GetShowListPagingReq req = (GetShowListPagingReq) r;
            List<String> shows = new ArrayList<>();
            for (String id : Backend.strings(anthologyOf(b, req.itemId).optJSONArray("albums"))) {
                shows.addAll(b.showsByAlbum.get(id));
            }
            GetShowListPagingRsp rsp = new GetShowListPagingRsp();
            rsp.cookie = req.itemId + ":" + shows.size();
            rsp.totalNum = shows.size();
            rsp.showInfoList = new ArrayList<>();
            for (int i = Math.max(0, req.index); i < Math.min(shows.size(), req.index + req.num); i++) {
                rsp.showInfoList.add(Handlers.showInfo(b, b.shows.get(shows.get(i)), uid));
            }
            return rsp;
        });
        handlers.put("DoAddAnthology", (b, r, uid) -> {
            // a new anthology of the signed-in user, holding the album it was made from
            DoAddAnthologyReq req = (DoAddAnthologyReq) r;
            Handlers.needLogin(b, uid);
            if (req.name == null || req.name.trim().isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty anthology name");
            }
            JSONObject all = b.kept("anthologies");
            JSONObject o = new JSONObject();
            o.put("id", "an" + uid + "_" + (all.length() + 1) + "_" + System.currentTimeMillis() % 100000);
            o.put("owner", uid);
            o.put("name", req.name.trim());
            JSONArray albums = new JSONArray();
            if (req.albumId != null && b.albums.containsKey(req.albumId)) {
                albums.put(req.albumId);
            }
            o.put("albums", albums);
            all.put(o.getString("id"), o);
            b.save();
            return new DoAddAnthologyRsp(Handlers.info("", false));
        });
        handlers.put("DoEditAnthology", (b, r, uid) -> {
            // fields by their number: 1 the name
            DoEditAnthologyReq req = (DoEditAnthologyReq) r;
            JSONObject o = ownAnthology(b, req.anthologyId, uid);
            String name = req.editField != null ? req.editField.get(1) : null;
            if (name != null && !name.trim().isEmpty()) {
                o.put("name", name.trim());
            }
            b.save();
            return new DoEditAnthologyRsp(Handlers.info("", false));
        });
        handlers.put("DoEditAnthologyContent", (b, r, uid) -> {
            // operation 0 adds the album, any other (1: delete) removes it
            DoEditAnthologyContentReq req = (DoEditAnthologyContentReq) r;
            JSONObject o = ownAnthology(b, req.anthologyId, uid);
            Handlers.albumOf(b, req.albumId, null);
            List<String> albums = Backend.strings(o.optJSONArray("albums"));
            albums.remove(req.albumId);
            if (req.operType == 0) {
                albums.add(0, req.albumId);
            }
            o.put("albums", new JSONArray(albums));
            b.save();
            return new DoEditAnthologyContentRsp(Handlers.info("", false));
        });
        handlers.put("DoDelAnthology", (b, r, uid) -> {
            DoDelAnthologyReq req = (DoDelAnthologyReq) r;
            ownAnthology(b, req.anthologyId, uid);
            b.kept("anthologies").remove(req.anthologyId);
            b.save();
            return new DoDelAnthologyRsp(Handlers.info("", false));
        });

        // ---------------------------------------------------------------- floating entry, global adverts
        handlers.put("GetFloating", (b, r, uid) ->
                // the data holds no floating entry: no floating, which the tab page leaves hidden
                new GetFloatingRsp(Handlers.info("", false)));
        handlers.put("GetGlobalAdvert", (b, r, uid) ->
                // the data holds no global advert: an empty list, which clears the app's cached ones
                new GetGlobalAdvertRsp(Handlers.info("", false), new ArrayList<>()));

        // ---------------------------------------------------------------- search
        handlers.put("GetHotWord", (b, r, uid) -> {
            // the names of the most played albums
            List<JSONObject> list = new ArrayList<>(b.albums.values());
            Handlers.sortByPlays(list);
            GetHotWordRsp rsp = new GetHotWordRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.hotWords = new ArrayList<>();
            for (JSONObject a : list.subList(0, Math.min(6, list.size()))) {
                HotWord word = new HotWord();
                word.text = a.getString("name");
                word.highlight = rsp.hotWords.size() < 3 ? 1 : 0;
                rsp.hotWords.add(word);
            }
            return rsp;
        });
        handlers.put("GetParticipleWord", (b, r, uid) -> {
            // the search box's hint: the most played album
            List<JSONObject> list = new ArrayList<>(b.albums.values());
            Handlers.sortByPlays(list);
            GetParticipleWordRsp rsp = new GetParticipleWordRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.word = list.isEmpty() ? "" : list.get(0).getString("name");
            return rsp;
        });
        handlers.put("GetAutomatedWord", (b, r, uid) -> {
            GetAutomatedWordReq req = (GetAutomatedWordReq) r;
            GetAutomatedWordRsp rsp = new GetAutomatedWordRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.vecAutomatedWord = automatedWords(b, req.searchWord);
            return rsp;
        });
        handlers.put("GetAutomatedQuickArea", (b, r, uid) -> {
            // suggestions while typing: names that hold the word, and the albums among them
            GetAutomatedQuickAreaReq req = (GetAutomatedQuickAreaReq) r;
            GetAutomatedQuickAreaRsp rsp = new GetAutomatedQuickAreaRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.vecAutomatedWord = automatedWords(b, req.searchWord);
            rsp.searchTextList = new ArrayList<>();
            for (AutomatedWord w : rsp.vecAutomatedWord) {
                rsp.searchTextList.add(w.strWord);
            }
            rsp.participles = words(req.searchWord);
            rsp.quickAreaList = new ArrayList<>();
            for (JSONObject a : matchingAlbums(b, req.searchWord)) {
                rsp.quickAreaList.add(areaItem(a));
            }
            return rsp;
        });
        handlers.put("Search", (b, r, uid) -> {
            // albums (type 1), shows (2), anchors (4), broadcasts (8) whose names hold the word;
            // type 0 answers all kinds and names the first kind that has results
            SearchReq req = (SearchReq) r;
            String word = req.searchWord != null ? req.searchWord.trim() : "";
            if (word.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty search word");
            }
            List<JSONObject> albums = matchingAlbums(b, word);
            List<JSONObject> shows = new ArrayList<>();
            for (JSONObject s : b.shows.values()) {
                if (s.getString("name").contains(word)) {
                    shows.add(s);
                }
            }
            List<String> anchors = new ArrayList<>();
            for (JSONObject a : Backend.objects(b.data.optJSONArray("anchors"))) {
                if (a.getString("nickname").contains(word)) {
                    anchors.add(a.getString("uid"));
                }
            }
            List<JSONObject> broadcasts = new ArrayList<>();
            for (JSONObject c : b.broadcasts.values()) {
                if (c.getString("name").contains(word)) {
                    broadcasts.add(c);
                }
            }
            SearchRsp rsp = new SearchRsp();
            rsp.searchType = req.searchType != 0 ? req.searchType
                    : !albums.isEmpty() ? 1 : !shows.isEmpty() ? 2 : !anchors.isEmpty() ? 4 : !broadcasts.isEmpty() ? 8 : 0;
            rsp.participles = words(word);
            rsp.commonInfo = Handlers.info("", false);
            if (req.searchType == 0 || req.searchType == 1) {
                Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, albums);
                rsp.commonInfo = refreshed(page.info, req.commonInfo);
                rsp.albumList = new ArrayList<>();
                rsp.albumTab = new ArrayList<>();
                for (JSONObject a : page.items) {
                    rsp.albumList.add(Handlers.album(b, a, uid));
                    rsp.albumTab.add(areaItem(a));
                }
            }
            if (req.searchType == 0 || req.searchType == 2) {
                Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, shows);
                rsp.commonInfo = req.searchType == 2 ? refreshed(page.info, req.commonInfo) : rsp.commonInfo;
                rsp.showList = new ArrayList<>();
                for (JSONObject s : page.items) {
                    rsp.showList.add(Handlers.showInfo(b, s, uid));
                }
            }
            if (req.searchType == 0 || req.searchType == 4) {
                Handlers.Page<String> page = Handlers.page(b, req.commonInfo, anchors);
                rsp.commonInfo = req.searchType == 4 ? refreshed(page.info, req.commonInfo) : rsp.commonInfo;
                rsp.userList = new ArrayList<>();
                for (String id : page.items) {
                    UserInfo info = new UserInfo();
                    info.user = Handlers.user(b, id, uid);
                    rsp.userList.add(info);
                }
            }
            if (req.searchType == 0 || req.searchType == 8) {
                Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, broadcasts);
                rsp.commonInfo = req.searchType == 8 ? refreshed(page.info, req.commonInfo) : rsp.commonInfo;
                rsp.broadcastList = new ArrayList<>();
                for (JSONObject c : page.items) {
                    rsp.broadcastList.add(PlaybackHandlers.broadcastInfo(b, c, uid, (int) (System.currentTimeMillis() / 1000)));
                }
            }
            if (req.needQuicks != 0 && !albums.isEmpty()) {
                rsp.quickAlbum = Handlers.album(b, albums.get(0), uid);
            }
            return rsp;
        });
    }

    // ------------------------------------------------------------------ builders

    /** The category a channel tab shows: the tab's "category" in the data, else the id itself. */
    static String channelCategory(Backend b, String channelId) {
        for (String key : new String[] {"tabs", "teenTabs"}) {
            for (JSONObject t : Backend.objects(b.data.optJSONArray(key))) {
                if (t.optString("id").equals(channelId) && t.has("category")) {
                    return t.optString("category");
                }
            }
        }
        return channelId;
    }

    /** A row of one album, picture left and text right (display style 7). */
    static CommonRowStruct albumRow(Backend b, JSONObject a) throws JSONException {
        CommonItemStruct item = new CommonItemStruct();
        item.strId = a.getString("id");
        item.stPictureLeftTextRight = pictureLeft(b, a);
        item.stPictureLeftTextRight.vecButton = playButtons(b, a);
        ArrayList<CommonItemStruct> items = new ArrayList<>();
        items.add(item);
        return new CommonRowStruct(7, items, item.strId);
    }

    /** A channel or feed row's play button (type 1, in the album's list): the album's first show. */
    static ArrayList<Button> playButtons(Backend b, JSONObject a) throws JSONException {
        ArrayList<Button> buttons = new ArrayList<>();
        buttons.add(new Button(new HashMap<>(), 1, b.showsByAlbum.get(a.getString("id")).get(0), 1));
        return buttons;
    }

    /** A row of one station, picture left and text right (display style 7): its name, cover and programme on air; it opens the station. */
    static CommonRowStruct stationRow(BroadcastInfo info, int now) {
        CommonItemStruct item = new CommonItemStruct();
        item.strId = info.broadcastId;
        item.stPictureLeftTextRight = new PictureLeftTextRightStyle();
        item.stPictureLeftTextRight.stPicture = info.cover;
        item.stPictureLeftTextRight.stTitleData = new SupplementaryData(0, info.name, "");
        for (ArrayList<BroadcastShow> day : info.showList.values()) {
            for (BroadcastShow show : day) {
                if (show.startTime <= now && now < show.endTime) {
                    item.stPictureLeftTextRight.strDesc = show.showName;
                }
            }
        }
        item.stPictureLeftTextRight.stAction = new Action();
        item.stPictureLeftTextRight.stAction.type = 2;
        item.stPictureLeftTextRight.stAction.scheme = new Scheme();
        item.stPictureLeftTextRight.stAction.scheme.schemeURL = "nextradio://a/bc?rid=" + info.broadcastId;
        ArrayList<CommonItemStruct> items = new ArrayList<>();
        items.add(item);
        return new CommonRowStruct(7, items, item.strId);
    }

    static PictureLeftTextRightStyle pictureLeft(Backend b, JSONObject a) throws JSONException {
        PictureLeftTextRightStyle style = new PictureLeftTextRightStyle();
        style.stPicture = Handlers.cover(b);
        style.stTitleData = new SupplementaryData(0, a.getString("name"), "");
        style.strDesc = a.optString("desc");
        JSONObject cat = b.categories.get(a.optString("category"));
        style.stDescLowerMiddleData = new SupplementaryData(3, cat != null ? cat.optString("name") : "", "");
        style.stDescLowerRightData = new SupplementaryData(2, String.valueOf(a.optInt("playNum")), "");
        style.stAction = albumAction(a.getString("id"));
        return style;
    }

    static Action albumAction(String albumId) {
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = "nextradio://a/albumdetail?albumid=" + albumId;
        return action;
    }

    private static int offset(CommonInfo info) {
        try {
            return info != null && info.cookie != null && info.cookie.startsWith("o:") ? Integer.parseInt(info.cookie.substring(2)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A page's info that repeats whether the request was a refresh (lists replace or append by it). */
    private static CommonInfo refreshed(CommonInfo info, CommonInfo req) {
        info.isRefresh = req != null ? req.isRefresh : 1;
        return info;
    }

    private static String topCategory(Backend b, String categoryId) {
        JSONObject c = b.categories.get(categoryId);
        return c != null && c.optString("parent").length() > 0 ? c.optString("parent") : categoryId;
    }

    private static JSONObject find(JSONArray array, String id) throws Backend.BizException {
        for (JSONObject o : Backend.objects(array)) {
            if (o.optString("id").equals(id)) {
                return o;
            }
        }
        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no item " + id);
    }

    private static Banner banner(JSONObject o) {
        Banner banner = new Banner();
        banner.title = o.optString("title");
        banner.desc = o.optString("desc");
        banner.pic = new Picture();
        return banner;
    }

    /** Anchors owning albums of a category (or of its children), most played first. */
    private static List<String> anchorsOf(Backend b, String categoryId) {
        List<String> out = new ArrayList<>();
        for (String anchor : anchorsByPlays(b)) {
            for (JSONObject a : Handlers.albumsOf(b, categoryId)) {
                if (anchor.equals(a.optString("owner")) && !out.contains(anchor)) {
                    out.add(anchor);
                }
            }
        }
        return out;
    }

    private static List<String> anchorsByPlays(Backend b) {
        List<String> out = new ArrayList<>();
        for (JSONObject a : Backend.objects(b.data.optJSONArray("anchors"))) {
            out.add(a.optString("uid"));
        }
        Collections.sort(out, (x, y) -> Integer.compare(plays(b, y), plays(b, x)));
        return out;
    }

    private static int plays(Backend b, String anchor) {
        int sum = 0;
        for (JSONObject a : b.albums.values()) {
            if (anchor.equals(a.optString("owner"))) {
                sum += a.optInt("playNum");
            }
        }
        return sum;
    }

    private static List<JSONObject> anchorCategories(Backend b) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : Backend.objects(b.data.optJSONArray("categories"))) {
            if (!anchorsOf(b, c.getString("id")).isEmpty()) {
                out.add(c);
            }
        }
        return out;
    }

    private static AnchorColumn anchorColumn(JSONObject c) throws JSONException {
        AnchorColumn column = new AnchorColumn();
        column.columnId = c.getString("id");
        column.columnName = c.getString("name");
        column.columnStyle = 2;
        return column;
    }

    private static AnchorColumnItem anchorItem(Backend b, String anchor, String uid) {
        AnchorColumnItem item = new AnchorColumnItem();
        item.uid = anchor;
        item.type = 2;
        item.recommendAnchor = new RecommendAnchor();
        item.recommendAnchor.user = Handlers.user(b, anchor, uid);
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = "nextradio://a/anchorinfo?anchorid=" + anchor;
        item.action = action;
        return item;
    }

    /** Album ids by activity in the period (rank type 1 day, else a month): see GetActiveRankList. */
    private static List<String> activeRank(Backend b, int rankType) {
        Map<String, Integer> score = activity(b, rankType);
        List<String> ranked = new ArrayList<>(b.albums.keySet());
        Collections.sort(ranked, (x, y) -> Integer.compare(score.get(y), score.get(x)));
        return ranked;
    }

    private static Map<String, Integer> activity(Backend b, int rankType) {
        int newest = 0;
        for (JSONObject s : b.shows.values()) {
            newest = Math.max(newest, s.optInt("createTime"));
        }
        int since = newest - (rankType == 1 ? 1 : 30) * 86400;
        Map<String, Integer> score = new HashMap<>();
        for (String id : b.albums.keySet()) {
            score.put(id, 0);
        }
        for (JSONObject s : b.shows.values()) {
            if (s.optInt("createTime") > since) {
                score.merge(s.optString("album"), s.optInt("playNum"), Integer::sum);
            }
        }
        for (JSONObject c : b.comments) {
            if (score.containsKey(c.optString("album")) && c.optInt("time") > since) {
                score.merge(c.optString("album"), 10, Integer::sum);
            }
        }
        return score;
    }

    private static AlbumActiveRankInfo activeRankInfo(Backend b, String albumId, int rankType, String uid) throws JSONException {
        AlbumActiveRankInfo info = new AlbumActiveRankInfo();
        info.albumInfo = ownedAlbumInfo(b, b.albums.get(albumId), uid);
        info.activeValue = activity(b, rankType).get(albumId);
        info.rankNum = activeRank(b, rankType).indexOf(albumId) + 1;
        return info;
    }

    /** The album's place in the month's activity rank, for an album whose mask carries the ranking (128). */
    static AlbumActiveRank albumActiveRank(Backend b, JSONObject a) throws JSONException {
        return (a.optInt("mask") & 128) != 0 ? new AlbumActiveRank(activeRank(b, 3).indexOf(a.getString("id")) + 1) : null;
    }

    /** Users by their activity on the album: ten for each of their comments on it; those with none are not ranked. */
    private static Map<String, Integer> followerActivity(Backend b, String albumId) {
        Map<String, Integer> score = new HashMap<>();
        for (JSONObject c : b.comments) {
            if (albumId.equals(c.optString("album"))) {
                score.merge(c.optString("uid"), 10, Integer::sum);
            }
        }
        return score;
    }

    private static List<String> followerRank(Backend b, String albumId) {
        Map<String, Integer> score = followerActivity(b, albumId);
        List<String> ranked = new ArrayList<>(score.keySet());
        Collections.sort(ranked, (x, y) -> Integer.compare(score.get(y), score.get(x)));
        return ranked;
    }

    private static AlbumFollowerActiveRankInfo followerRankInfo(Backend b, String albumId, String id, String viewer) {
        AlbumFollowerActiveRankInfo info = new AlbumFollowerActiveRankInfo();
        info.user = Handlers.user(b, id, viewer);
        info.activeValue = followerActivity(b, albumId).getOrDefault(id, 0);
        info.rankNum = followerRank(b, albumId).indexOf(id) + 1;
        info.strActiveDesc = "活跃值 " + info.activeValue;
        return info;
    }

    /** An album with its shows and its owner, as rank rows show and play it. */
    private static AlbumInfo ownedAlbumInfo(Backend b, JSONObject a, String uid) throws JSONException {
        AlbumInfo info = Handlers.albumInfo(b, a, uid, true);
        info.album.owner = Handlers.user(b, a.optString("owner"), uid);
        return info;
    }

    private static RankListColumn rankColumn(String id, String name, int displayType) {
        RankListColumn column = new RankListColumn();
        column.columnID = id;
        column.columnName = name;
        column.columnPic = new Picture();
        column.listDisplayType = displayType;
        return column;
    }

    private static JSONObject anthologyOf(Backend b, String id) throws Exception {
        JSONObject o = id != null ? b.kept("anthologies").optJSONObject(id) : null;
        if (o == null) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no anthology " + id);
        }
        return o;
    }

    private static JSONObject ownAnthology(Backend b, String id, String uid) throws Exception {
        Handlers.needLogin(b, uid);
        JSONObject o = anthologyOf(b, id);
        if (!o.optString("owner").equals(uid)) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "not your anthology " + id);
        }
        return o;
    }

    private static Anthology anthology(Backend b, JSONObject o, String uid) throws JSONException {
        Anthology anthology = new Anthology();
        anthology.anthologyId = o.getString("id");
        anthology.name = o.getString("name");
        anthology.albumList = new ArrayList<>();
        for (String id : Backend.strings(o.optJSONArray("albums"))) {
            anthology.albumList.add(Handlers.album(b, b.albums.get(id), uid));
        }
        anthology.albumNum = anthology.albumList.size();
        return anthology;
    }

    private static List<JSONObject> matchingAlbums(Backend b, String word) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : b.albums.values()) {
            if (word != null && !word.isEmpty() && a.getString("name").contains(word)) {
                out.add(a);
            }
        }
        Handlers.sortByPlays(out);
        return out;
    }

    /** Album, show and anchor names that hold the word, at most ten. */
    private static ArrayList<AutomatedWord> automatedWords(Backend b, String word) throws JSONException {
        List<String> names = new ArrayList<>();
        if (word != null && !word.trim().isEmpty()) {
            for (JSONObject a : matchingAlbums(b, word.trim())) {
                names.add(a.getString("name"));
            }
            for (JSONObject s : b.shows.values()) {
                names.add(s.getString("name"));
            }
            for (JSONObject a : Backend.objects(b.data.optJSONArray("anchors"))) {
                names.add(a.getString("nickname"));
            }
        }
        ArrayList<AutomatedWord> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (String name : names) {
            if (name.contains(word.trim()) && !seen.contains(name) && out.size() < 10) {
                seen.add(name);
                AutomatedWord w = new AutomatedWord();
                w.strWord = name;
                out.add(w);
            }
        }
        return out;
    }

    private static ArrayList<String> words(String word) {
        ArrayList<String> out = new ArrayList<>();
        if (word != null && !word.trim().isEmpty()) {
            out.add(word.trim());
        }
        return out;
    }

    private static SearchAreaItem areaItem(JSONObject a) throws JSONException {
        SearchAreaItem item = new SearchAreaItem();
        item.strId = a.getString("id");
        item.title = a.getString("name");
        item.subTitle = a.optString("desc");
        item.pic = new Picture();
        item.playNum = a.optInt("playNum");
        item.saType = 1;
        item.action = albumAction(item.strId);
        return item;
    }
}
