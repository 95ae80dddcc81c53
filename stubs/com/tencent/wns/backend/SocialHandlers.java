// Stand-in for the app's backend servers (not served): the handlers of social (follow feed, collect, comment likes and
// deletes, messages, gifts, share and its daily reward, feedback, invites),
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import org.json.JSONArray;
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
import EVBEBEX.AddFeedbackReq;
import EVBEBEX.AddFeedbackRsp;
import EVBEBEX.Button;
import EVBEBEX.DoDelCommentReq;
import EVBEBEX.DoDelCommentRsp;
import EVBEBEX.DoReceiveActivityPackageReq;
import EVBEBEX.DoReceiveActivityPackageRsp;
import EVBEBEX.FeedbackReq;
import EVBEBEX.FeedbackRsp;
import EVBEBEX.GetLiebianConfRsp;
import EVBEBEX.GetSharePopupReq;
import EVBEBEX.GetSharePopupRsp;
import EVBEBEX.LiebianAddMyInviterReq;
import EVBEBEX.LiebianAddMyInviterRsp;
import EVBEBEX.LiebianCode;
import EVBEBEX.ModifyCommentReq;
import EVBEBEX.ModifyCommentRsp;
import EVBEBEX.ReceiveResult;
import EVBEBEX.CategoryResource;
import EVBEBEX.CellComment;
import EVBEBEX.CellRefer;
import EVBEBEX.CellSummary;
import EVBEBEX.CellUpdateAlbum;
import EVBEBEX.CellUser;
import EVBEBEX.ClearMsgListReq;
import EVBEBEX.ClearMsgListRsp;
import EVBEBEX.DoCollectReq;
import EVBEBEX.DoCollectRsp;
import EVBEBEX.DoLikeCommentReq;
import EVBEBEX.DoLikeCommentRsp;
import EVBEBEX.DoSendGiftReq;
import EVBEBEX.DoSendGiftRsp;
import EVBEBEX.ExchangeShortUrlReq;
import EVBEBEX.ExchangeShortUrlRsp;
import EVBEBEX.FollowFeed;
import EVBEBEX.GetCollectPageReq;
import EVBEBEX.GetCollectPageRsp;
import EVBEBEX.GetCollectShowReq;
import EVBEBEX.GetCollectShowRsp;
import EVBEBEX.GetCommentLikeListReq;
import EVBEBEX.GetCommentLikeListRsp;
import EVBEBEX.GetFollowFeedReq;
import EVBEBEX.GetFollowFeedRsp;
import EVBEBEX.GetGiftListRsp;
import EVBEBEX.GetMsgListReq;
import EVBEBEX.GetMsgListRsp;
import EVBEBEX.GetSenderRankingReq;
import EVBEBEX.GetSenderRankingRsp;
import EVBEBEX.GetShareContentReq;
import EVBEBEX.GetShareContentRsp;
import EVBEBEX.GetUserSigRsp;
import EVBEBEX.GetVoicePosterResourceReq;
import EVBEBEX.GetVoicePosterResourceRsp;
import EVBEBEX.Gift;
import EVBEBEX.GiftSender;
import EVBEBEX.Message;
import EVBEBEX.Operator;
import EVBEBEX.OutShare;
import EVBEBEX.Picture;
import EVBEBEX.Scheme;
import EVBEBEX.UserCollectItem;
import EVBEBEX.UserInfo;

final class SocialHandlers {
    /** DoCollect's item types and actions (FollowService's OBJ_TYPE_* and COLLECT_*). */
    private static final int ITEM_SHOW = 1;
    private static final int ITEM_ALBUM = 2;
    private static final int ITEM_BROADCAST = 3;
    private static final int COLLECT_ADD = 0;
    private static final int COLLECT_DEL = 1;
    private static final int COLLECT_TOP = 2;
    private static final int COLLECT_UNTOP = 3;
    /** DoSendGift's business code when the balance does not cover the gifts (GiftService's money-short branch). */
    private static final int ERR_MONEY_SHORT = -29101;

    private SocialHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
        // ------------------------------------------------------------ follow feed
        handlers.put("GetFollowFeed", (b, r, uid) -> {
            // one feed per followed anchor: the anchor and its albums, the album with the newest show first
            GetFollowFeedReq req = (GetFollowFeedReq) r;
            List<FollowFeed> feeds = new ArrayList<>();
            for (String anchor : Backend.setOf(b.follows, uid)) {
                List<JSONObject> albums = new ArrayList<>();
                for (JSONObject a : b.albums.values()) {
                    if (anchor.equals(a.optString("owner")) && newestShow(b, a) != null) {
                        albums.add(a);
                    }
                }
                if (albums.isEmpty()) {
                    continue;
                }
                Collections.sort(albums, (x, y) -> Integer.compare(newestShow(b, y).optInt("createTime"), newestShow(b, x).optInt("createTime")));
                JSONObject newest = newestShow(b, albums.get(0));
                FollowFeed feed = new FollowFeed();
                feed.feedID = anchor + "_" + newest.getString("id");
                feed.user = new CellUser(Handlers.user(b, anchor, uid));
                feed.summary = new CellSummary(feed.user.user.nickname, newest.getString("name"));
                feed.createTime = newest.optInt("createTime");
                feed.createTimeText = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(feed.createTime * 1000L));
                feed.itemLists = new ArrayList<>();
                for (JSONObject a : albums) {
                    CellUpdateAlbum cell = new CellUpdateAlbum();
                    cell.updateAlbum = Handlers.album(b, a, uid);
                    cell.tipnum = b.showsByAlbum.get(a.getString("id")).size();
                    cell.action = schemeAction("nextradio://albumdetail?albumid=" + a.getString("id"));
                    cell.feedShowInfo = Handlers.showInfo(b, newestShow(b, a), uid);
                    feed.itemLists.add(cell);
                }
                feeds.add(feed);
            }
            Collections.sort(feeds, (x, y) -> Integer.compare(y.createTime, x.createTime));
            Handlers.Page<FollowFeed> page = Handlers.page(b, req.commonInfo, feeds);
            return new GetFollowFeedRsp(page.info, new ArrayList<>(page.items));
        });

        // ------------------------------------------------------------ collect
        handlers.put("DoCollect", (b, r, uid) -> {
            DoCollectReq req = (DoCollectReq) r;
            Handlers.needLogin(b, uid);
            String id = req.itemID;
            boolean known = req.itemType == ITEM_SHOW ? b.shows.containsKey(id)
                    : req.itemType == ITEM_ALBUM ? b.albums.containsKey(id)
                    : req.itemType == ITEM_BROADCAST && b.broadcasts.containsKey(id);
            if (!known) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no item " + req.itemType + "/" + id);
            }
            Set<String> collected = Backend.setOf(b.collects, uid);
            JSONObject top = b.kept("collectTop");
            if (req.actionType == COLLECT_ADD) {
                collected.remove(id);
                collected.add(id);
                if (req.itemType == ITEM_ALBUM && req.isBothSubScribe != 0) {
                    Backend.setOf(b.subscriptions, uid).add(id);
                }
            } else if (req.actionType == COLLECT_DEL) {
                collected.remove(id);
                top.remove(uid + "/" + id);
            } else if (req.actionType == COLLECT_TOP) {
                top.put(uid + "/" + id, System.currentTimeMillis());
            } else if (req.actionType == COLLECT_UNTOP) {
                top.remove(uid + "/" + id);
            }
            b.save();
            DoCollectRsp rsp = new DoCollectRsp();
            rsp.commonInfo = Handlers.info("", false);
            return rsp;
        });
        handlers.put("GetCollectPage", (b, r, uid) -> {
            // the user's collected albums and broadcasts, newest first (the top ones before them), and
            // the number of collected shows (listed by GetCollectShow)
            GetCollectPageReq req = (GetCollectPageReq) r;
            String who = req.uid != null && req.uid.length() > 0 ? req.uid : uid;
            JSONObject top = b.kept("collectTop");
            List<String> ids = new ArrayList<>(Backend.setOf(b.collects, who));
            Collections.reverse(ids);
            List<String> items = new ArrayList<>();
            int shows = 0;
            for (String id : ids) {
                if (b.shows.containsKey(id)) {
                    shows++;
                } else if (top.has(who + "/" + id)) {
                    items.add(0, id);
                } else {
                    items.add(id);
                }
            }
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, items);
            GetCollectPageRsp rsp = new GetCollectPageRsp();
            rsp.commonInfo = page.info;
            rsp.collectShowNum = shows;
            rsp.userCollectItemList = new ArrayList<>();
            rsp.topCollectItems = new HashMap<>();
            for (String id : page.items) {
                UserCollectItem item = new UserCollectItem();
                if (b.albums.containsKey(id)) {
                    item.itemType = 1;
                    item.albumInfo = Handlers.albumInfo(b, b.albums.get(id), uid, false);
                } else {
                    item.itemType = 3;
                    item.broadcastInfo = PlaybackHandlers.broadcastInfo(b, b.broadcasts.get(id), who, (int) (System.currentTimeMillis() / 1000)); // in who's collection: isCollected 1
                }
                rsp.userCollectItemList.add(item);
                if (top.has(who + "/" + id)) {
                    rsp.topCollectItems.put(id, 1);
                }
            }
            return rsp;
        });
        handlers.put("GetCollectShow", (b, r, uid) -> {
            GetCollectShowReq req = (GetCollectShowReq) r;
            String who = req.uid != null && req.uid.length() > 0 ? req.uid : uid;
            List<String> ids = new ArrayList<>();
            for (String id : Backend.setOf(b.collects, who)) {
                if (b.shows.containsKey(id)) {
                    ids.add(0, id);
                }
            }
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, ids);
            GetCollectShowRsp rsp = new GetCollectShowRsp();
            rsp.commonInfo = page.info;
            rsp.totalNum = ids.size();
            rsp.allShowIdList = new ArrayList<>(ids);
            rsp.showList = new ArrayList<>();
            for (String id : page.items) {
                rsp.showList.add(Handlers.showInfo(b, b.shows.get(id), uid));
            }
            return rsp;
        });

        // ------------------------------------------------------------ comment likes
        handlers.put("DoLikeComment", (b, r, uid) -> {
            DoLikeCommentReq req = (DoLikeCommentReq) r;
            Handlers.needLogin(b, uid);
            commentOf(b, req.commentID);
            JSONObject likers = likersOf(b, req.commentID);
            if (!likers.has(uid)) {
                likers.put(uid, System.currentTimeMillis() / 1000);
                b.save();
            }
            DoLikeCommentRsp rsp = new DoLikeCommentRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.isLiked = 1;
            return rsp;
        });
        handlers.put("GetCommentLikeList", (b, r, uid) -> {
            // who liked the comment, the latest first
            GetCommentLikeListReq req = (GetCommentLikeListReq) r;
            JSONObject c = commentOf(b, req.commentID);
            JSONObject likers = likersOf(b, req.commentID);
            List<String> ids = new ArrayList<>();
            for (Iterator<String> it = likers.keys(); it.hasNext(); ) {
                ids.add(it.next());
            }
            Collections.sort(ids, (x, y) -> Long.compare(likers.optLong(y), likers.optLong(x)));
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, ids);
            GetCommentLikeListRsp rsp = new GetCommentLikeListRsp();
            rsp.commonInfo = page.info;
            rsp.comment = Handlers.comment(b, c);
            rsp.total = ids.size();
            rsp.users = new ArrayList<>();
            for (String id : page.items) {
                Operator op = new Operator();
                op.user = new UserInfo();
                op.user.user = Handlers.user(b, id, uid);
                op.time = (int) likers.optLong(id);
                rsp.users.add(op);
            }
            return rsp;
        });

        handlers.put("DoDelComment", (b, r, uid) -> {
            // the user's own comment (on a show, or an album review) is gone; the answer carries the album's score after it
            DoDelCommentReq req = (DoDelCommentReq) r;
            JSONObject c = ownComment(b, uid, req.commentID);
            b.comments.remove(c);
            b.kept("commentLikes").remove(req.commentID);
            b.save();
            DoDelCommentRsp rsp = new DoDelCommentRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.commentID = req.commentID;
            rsp.score = albumScore(b, c.optString("album"));
            return rsp;
        });
        handlers.put("ModifyComment", (b, r, uid) -> {
            // an album review edited: its text and score (ten-point) replaced; the answer carries the album's score after it
            ModifyCommentReq req = (ModifyCommentReq) r;
            JSONObject c = ownComment(b, uid, req.commentID);
            c.put("text", req.text != null ? req.text : "");
            c.put("score", req.score);
            b.save();
            ModifyCommentRsp rsp = new ModifyCommentRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.commentID = req.commentID;
            rsp.score = albumScore(b, c.optString("album"));
            return rsp;
        });

        // ------------------------------------------------------------ messages
        handlers.put("GetMsgList", (b, r, uid) -> {
            // the user's notices, newest first: the backend's notices to everyone, replies to the
            // user's comments and likes of them (both by others); those before the last clear are gone
            GetMsgListReq req = (GetMsgListReq) r;
            Handlers.needLogin(b, uid);
            List<Message> list = new ArrayList<>();
            for (JSONObject n : Backend.objects(b.data.optJSONArray("notices"))) {
                Message m = message("n" + n.getString("id"), 2, n.optInt("time"), null);
                m.summary = new CellSummary(n.optString("title"), n.optString("text"));
                list.add(m);
            }
            for (JSONObject c : b.comments) {
                if (uid.equals(c.optString("reply")) && !uid.equals(c.optString("uid"))) {
                    Message m = message("r" + c.optString("id"), 1, c.optInt("time"), Handlers.user(b, c.optString("uid"), uid));
                    m.comment = new CellComment(m.user.user, c.optString("id"), c.optString("text"));
                    m.refer = new CellRefer(showAction(b, c));
                    list.add(m);
                }
                JSONObject likers = uid.equals(c.optString("uid")) ? likersOf(b, c.optString("id")) : new JSONObject();
                for (Iterator<String> it = likers.keys(); it.hasNext(); ) {
                    String liker = it.next();
                    if (!liker.equals(uid)) {
                        Message m = message("l" + c.optString("id") + "_" + liker, 3, (int) likers.optLong(liker), Handlers.user(b, liker, uid));
                        m.comment = new CellComment(Handlers.user(b, uid, uid), c.optString("id"), c.optString("text"));
                        m.refer = new CellRefer(showAction(b, c));
                        list.add(m);
                    }
                }
            }
            long cleared = b.kept("msgCleared").optLong(uid);
            list.removeIf(m -> m.time <= cleared);
            Collections.sort(list, (x, y) -> Integer.compare(y.time, x.time));
            Handlers.Page<Message> page = Handlers.page(b, req.commonInfo, list);
            GetMsgListRsp rsp = new GetMsgListRsp();
            rsp.commonInfo = page.info;
            rsp.msgList = new ArrayList<>(page.items);
            rsp.updateTime = list.isEmpty() ? 0 : list.get(0).time;
            rsp.viewTime = (int) (System.currentTimeMillis() / 1000);
            return rsp;
        });
        handlers.put("ClearMsgList", (b, r, uid) -> {
            Handlers.needLogin(b, uid);
            b.kept("msgCleared").put(uid, System.currentTimeMillis() / 1000);
            b.save();
            ClearMsgListRsp rsp = new ClearMsgListRsp();
            rsp.commonInfo = Handlers.info("", false);
            return rsp;
        });
        handlers.put("GetUserSig", (b, r, uid) -> {
            // the signature the IM sign-in takes: the signed-in user's own
            Handlers.needLogin(b, uid);
            GetUserSigRsp rsp = new GetUserSigRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.userSig = Handlers.hex(b.ticketFor("imsig:" + uid));
            return rsp;
        });

        // ------------------------------------------------------------ gifts
        handlers.put("GetGiftList", (b, r, uid) -> {
            // the whole list, whatever cookie the app sends (it sends its cached list's, and never pages)
            List<JSONObject> gifts = Backend.objects(b.data.optJSONArray("gifts"));
            GetGiftListRsp rsp = new GetGiftListRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.gifts = new ArrayList<>();
            for (JSONObject g : gifts) {
                Gift gift = gift(g);
                gift.stocknum = PayHandlers.stockOf(b, uid, gift.giftID); // the flowers claimed in the gift centre
                rsp.gifts.add(gift);
            }
            rsp.uiGiftNumber = gifts.size();
            return rsp;
        });
        handlers.put("DoSendGift", (b, r, uid) -> {
            // paid from the sender's balance, or taken from its stock when the app sends a stocked gift (the gift it
            // sends carries its stock); the anchor of the show (or the one named) gets its score
            DoSendGiftReq req = (DoSendGiftReq) r;
            Handlers.needLogin(b, uid);
            JSONObject g = giftOf(b, req.giftID);
            JSONObject show = req.showID != null ? b.shows.get(req.showID) : null;
            String anchor = show != null ? b.albums.get(show.optString("album")).optString("owner") : req.anchorID;
            if (anchor == null || b.findUser(anchor) == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show or anchor");
            }
            int num = Math.max(1, req.giftNum);
            boolean stocked = req.gift != null && req.gift.stocknum > 0;
            int stock = PayHandlers.stockOf(b, uid, req.giftID);
            if (stocked && num > stock) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "stock " + stock + " < " + num);
            }
            int cost = stocked ? 0 : g.optInt("price") * num;
            int balance = PayHandlers.balance(b, uid);
            if (cost > balance) {
                throw new Backend.BizException(ERR_MONEY_SHORT, "balance " + balance + " < " + cost);
            }
            b.kept("balance").put(uid, balance - cost);
            if (stocked) {
                PayHandlers.rewardsOf(b, uid).put("stock", stock - num);
            }
            JSONObject sent = new JSONObject();
            sent.put("from", uid);
            sent.put("to", anchor);
            sent.put("show", req.showID != null ? req.showID : "");
            sent.put("gift", req.giftID);
            sent.put("score", g.optInt("score") * num);
            sent.put("time", System.currentTimeMillis() / 1000);
            JSONObject gifts = b.kept("gifts");
            if (!gifts.has("sent")) {
                gifts.put("sent", new JSONArray());
            }
            gifts.getJSONArray("sent").put(sent);
            b.save();
            DoSendGiftRsp rsp = new DoSendGiftRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.score = sent.getInt("score");
            rsp.balance = balance - cost;
            rsp.gift = gift(g);
            return rsp;
        });
        handlers.put("GetSenderRanking", (b, r, uid) -> {
            // senders ranked by the score of their gifts to the show, or to the anchor when no show is named
            GetSenderRankingReq req = (GetSenderRankingReq) r;
            boolean byShow = req.showID != null && req.showID.length() > 0;
            Map<String, Integer> scores = new HashMap<>();
            int total = 0;
            JSONArray sent = b.kept("gifts").optJSONArray("sent");
            for (int i = 0; sent != null && i < sent.length(); i++) {
                JSONObject s = sent.getJSONObject(i);
                if (byShow ? req.showID.equals(s.optString("show")) : s.optString("to").equals(req.anchorID)) {
                    scores.merge(s.getString("from"), s.getInt("score"), Integer::sum);
                    total += s.getInt("score");
                }
            }
            List<String> senders = new ArrayList<>(scores.keySet());
            Collections.sort(senders, (x, y) -> Integer.compare(scores.get(y), scores.get(x)));
            Handlers.Page<String> page = Handlers.page(b, req.commonInfo, senders);
            GetSenderRankingRsp rsp = new GetSenderRankingRsp();
            rsp.commonInfo = page.info;
            rsp.score = total;
            rsp.senders = new ArrayList<>();
            for (int i = 0; i < page.items.size(); i++) {
                rsp.senders.add(sender(b, page.items.get(i), page.offset + i + 1, scores, uid));
            }
            if (uid != null && scores.containsKey(uid)) {
                rsp.mine = sender(b, uid, senders.indexOf(uid) + 1, scores, uid);
            }
            return rsp;
        });
        // ------------------------------------------------------------ share
        handlers.put("GetShareContent", (b, r, uid) -> {
            // what the share panel sends to other apps for the show, the album or the anchor named
            GetShareContentReq req = (GetShareContentReq) r;
            GetShareContentRsp rsp = new GetShareContentRsp();
            JSONObject s = req.showID != null ? b.shows.get(req.showID) : null;
            JSONObject a = s != null ? b.albums.get(s.optString("album")) : req.albumID != null ? b.albums.get(req.albumID) : null;
            Backend.User anchor = req.uid != null && req.uid.length() > 0 ? b.findUser(req.uid) : null;
            if (s != null) {
                rsp.share = share(s.optString("name"), a != null ? a.optString("name") : "", "show?showid=" + req.showID);
            } else if (a != null) {
                rsp.share = share(a.optString("name"), a.optString("desc"), "album?albumid=" + req.albumID);
            } else if (anchor != null) {
                rsp.share = share(anchor.nickname, anchor.desc, "anchor?uid=" + anchor.uid);
            } else {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "nothing to share");
            }
            return rsp;
        });
        handlers.put("GetSharePopup", (b, r, uid) -> {
            // after a share the app reports: the data's day-share reward, offered while the user has not taken it today
            GetSharePopupReq req = (GetSharePopupReq) r;
            JSONObject reward = b.data.optJSONObject("dayShare");
            GetSharePopupRsp rsp = new GetSharePopupRsp(Handlers.info("", false));
            if (req.record == null || reward == null || uid == null) {
                return rsp;
            }
            if (PayHandlers.objectOf(b.kept("dayShare"), uid).optInt("received", -1) != today()) {
                rsp.hasReward = 1;
                rsp.title = reward.optString("title");
                rsp.text = reward.optString("text");
            }
            return rsp;
        });
        handlers.put("DoReceiveActivityPackage", (b, r, uid) -> {
            // the day-share reward (activity 0 or its id) that the popup offered: once a day a user (who may sign in
            // only to take it, after sharing as a guest); its gold beans go to the balance
            DoReceiveActivityPackageReq req = (DoReceiveActivityPackageReq) r;
            Handlers.needLogin(b, uid);
            JSONObject reward = b.data.optJSONObject("dayShare");
            if (reward == null || (req.activityID != 0 && req.activityID != reward.optInt("id"))) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "没有这个活动");
            }
            JSONObject mine = PayHandlers.objectOf(b.kept("dayShare"), uid);
            if (mine.optInt("received", -1) == today()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "今天已领取");
            }
            mine.put("received", today());
            b.kept("balance").put(uid, PayHandlers.balance(b, uid) + reward.optInt("beans"));
            b.save();
            DoReceiveActivityPackageRsp rsp = new DoReceiveActivityPackageRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.result = new ReceiveResult(reward.optString("prompt"), schemeAction(reward.optString("link")));
            return rsp;
        });

        // ------------------------------------------------------------ feedback
        handlers.put("Feedback", (b, r, uid) -> {
            // "not interested" in an item (op 1): kept, and the recommend and topic lists leave it out for the user
            FeedbackReq req = (FeedbackReq) r;
            Handlers.needLogin(b, uid);
            if (req.itemId == null || req.itemId.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no item");
            }
            JSONObject entry = new JSONObject();
            entry.put("op", req.feedbackOp);
            entry.put("item", req.itemId);
            entry.put("type", req.itemType);
            entry.put("source", req.sourceInfo);
            PayHandlers.listOf(b.kept("dislikes"), uid).put(entry);
            b.save();
            return new FeedbackRsp((byte) 1);
        });
        handlers.put("AddFeedback", (b, r, uid) -> {
            // a support post, kept as a thread: SupportAddPost sends the description under uid, the contact line
            // under title, the problem under text and the app key under info (the live pages: user, name, info)
            AddFeedbackReq req = (AddFeedbackReq) r;
            if ((req.uid == null || req.uid.isEmpty()) && (req.text == null || req.text.isEmpty())) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty feedback");
            }
            JSONArray posts = PayHandlers.listOf(b.kept("support"), "posts");
            JSONObject post = new JSONObject();
            post.put("from", uid != null ? uid : "");
            post.put("desc", req.uid);
            post.put("contact", req.title);
            post.put("problem", req.text);
            post.put("fid", req.fid);
            post.put("client", req.localIP);
            post.put("sid", req.info);
            post.put("time", System.currentTimeMillis() / 1000);
            posts.put(post);
            b.save();
            return new AddFeedbackRsp(posts.length(), req.fid);
        });

        // ------------------------------------------------------------ invites
        handlers.put("GetLiebianConf", (b, r, uid) -> {
            // the marks around an invite code in the text users pass on (data "liebian"); the user's own code is the uid
            JSONObject conf = b.data.optJSONObject("liebian");
            if (conf == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no invite activity");
            }
            GetLiebianConfRsp rsp = new GetLiebianConfRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.codeConf = new LiebianCode(conf.optString("prefix"), conf.optString("specialPrefix"),
                    uid != null ? uid : "", conf.optString("specialSubfix"), conf.optString("subfix"));
            return rsp;
        });
        handlers.put("LiebianAddMyInviter", (b, r, uid) -> {
            // the code names the inviter (a user's uid); result 0 kept as the user's inviter, 1 one was kept before, 2 the user's own code
            LiebianAddMyInviterReq req = (LiebianAddMyInviterReq) r;
            Handlers.needLogin(b, uid);
            Backend.User inviter = req.inviterCode != null ? b.findUser(req.inviterCode.trim()) : null;
            if (inviter == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "邀请码无效");
            }
            JSONObject inviters = b.kept("inviters");
            LiebianAddMyInviterRsp rsp = new LiebianAddMyInviterRsp();
            rsp.commonInfo = Handlers.info("", false);
            if (inviter.uid.equals(uid)) {
                rsp.result = 2;
            } else if (inviters.has(uid)) {
                rsp.result = 1;
                inviter = b.findUser(inviters.getString(uid));
            } else {
                inviters.put(uid, inviter.uid);
                b.save();
            }
            rsp.inviterNick = inviter.nickname;
            rsp.inviterLogo = inviter.logo;
            return rsp;
        });
        handlers.put("GetVoicePosterResource", (b, r, uid) -> {
            // the backgrounds (by category) a show's voice poster offers; fonts: the app's own
            GetVoicePosterResourceReq req = (GetVoicePosterResourceReq) r;
            if (req.showid == null || !b.shows.containsKey(req.showid)) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show " + req.showid);
            }
            GetVoicePosterResourceRsp rsp = new GetVoicePosterResourceRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.cateResLists = new ArrayList<>();
            for (JSONObject c : Backend.objects(b.data.optJSONArray("posterBackgrounds"))) {
                CategoryResource category = new CategoryResource();
                category.categoryName = c.optString("name");
                category.reslists = new ArrayList<>();
                for (String id : Backend.strings(c.optJSONArray("pictures"))) {
                    Picture picture = Handlers.cover(b);
                    picture.picId = id;
                    category.reslists.add(picture);
                }
                rsp.cateResLists.add(category);
            }
            rsp.fontResLists = new ArrayList<>();
            return rsp;
        });
        handlers.put("ExchangeShortUrl", (b, r, uid) -> {
            // a short link for a long one, the same each time (kept under "shortUrls")
            ExchangeShortUrlReq req = (ExchangeShortUrlReq) r;
            if (req.longurl == null || req.longurl.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no url");
            }
            String key = Handlers.hex(b.ticketFor("url:" + req.longurl)).substring(0, 10);
            b.kept("shortUrls").put(key, req.longurl);
            b.save();
            ExchangeShortUrlRsp rsp = new ExchangeShortUrlRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.shorturl = "https://s.radio.example/" + key;
            return rsp;
        });
    }

    // ---------------------------------------------------------------- builders

    /** What a show or album shares: its title and summary, and its page on the share site for each app. */
    static OutShare share(String title, String summary, String path) {
        OutShare share = new OutShare();
        share.title = title;
        share.summary = summary;
        share.weiboSummary = title + " " + summary;
        share.qqURL = "https://share.radio.example/" + path + "&from=qq";
        share.wxURL = "https://share.radio.example/" + path + "&from=wx";
        share.hbURL = "https://share.radio.example/" + path + "&from=poster";
        return share;
    }

    private static JSONObject newestShow(Backend b, JSONObject album) {
        JSONObject newest = null;
        List<String> ids = b.showsByAlbum.get(album.optString("id"));
        for (String id : ids != null ? ids : new ArrayList<String>()) {
            JSONObject s = b.shows.get(id);
            if (newest == null || s.optInt("createTime") > newest.optInt("createTime")) {
                newest = s;
            }
        }
        return newest;
    }

    private static Action schemeAction(String url) {
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = url;
        return action;
    }

    private static Action showAction(Backend b, JSONObject comment) {
        JSONObject s = b.shows.get(comment.optString("show"));
        Action action = schemeAction("nextradio://showcomment?showid=" + comment.optString("show"));
        action.strPrompt = s != null ? s.optString("name") : "";
        return action;
    }

    /** The signed-in user's comment of this id; another's is refused. */
    private static JSONObject ownComment(Backend b, String uid, String id) throws Backend.BizException {
        Handlers.needLogin(b, uid);
        JSONObject c = commentOf(b, id);
        if (!uid.equals(c.optString("uid"))) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "not the user's comment " + id);
        }
        return c;
    }

    /** The album's score: the mean of its reviews' scores (ten-point, one decimal), 0 without any. */
    static double albumScore(Backend b, String albumId) {
        double sum = 0;
        int n = 0;
        for (JSONObject c : b.comments) {
            if (albumId.equals(c.optString("album")) && c.optDouble("score", 0) > 0) {
                sum += c.optDouble("score");
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum * 10 / n) / 10.0;
    }

    /** Item ids the user marked "not interested" (Feedback). */
    static Set<String> disliked(Backend b, String uid) throws JSONException {
        Set<String> out = new java.util.HashSet<>();
        for (JSONObject e : Backend.objects(uid != null ? b.kept("dislikes").optJSONArray(uid) : null)) {
            out.add(e.optString("item"));
        }
        return out;
    }

    /** The feedback button (type 11) of an album cell, which offers "not interested" for it. */
    static ArrayList<Button> feedbackButtons(String albumId) {
        Button button = new Button();
        button.iType = 11;
        button.strItemId = albumId;
        button.eItemType = 1;
        button.strSourceInfo = "album=" + albumId;
        ArrayList<Button> buttons = new ArrayList<>();
        buttons.add(button);
        return buttons;
    }

    /** Today as a day number, in China time. */
    private static int today() {
        return (int) ((System.currentTimeMillis() / 1000 + 8 * 3600) / 86400);
    }

    private static JSONObject commentOf(Backend b, String id) throws Backend.BizException {
        for (JSONObject c : b.comments) {
            if (c.optString("id").equals(id)) {
                return c;
            }
        }
        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no comment " + id);
    }

    /** Who liked the comment: uid -> time, kept under "commentLikes". */
    static JSONObject likersOf(Backend b, String commentId) throws JSONException {
        JSONObject likes = b.kept("commentLikes");
        JSONObject likers = likes.optJSONObject(commentId);
        if (likers == null) {
            likers = new JSONObject();
            likes.put(commentId, likers);
        }
        return likers;
    }

    private static Message message(String id, int type, int time, EVBEBEX.User from) {
        Message m = new Message();
        m.msgID = id;
        m.type = type;
        m.time = time;
        m.user = from != null ? new CellUser(from) : null;
        return m;
    }

    private static JSONObject giftOf(Backend b, String id) throws Backend.BizException {
        for (JSONObject g : Backend.objects(b.data.optJSONArray("gifts"))) {
            if (g.optString("id").equals(id)) {
                return g;
            }
        }
        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no gift " + id);
    }

    private static Gift gift(JSONObject g) {
        Gift gift = new Gift();
        gift.giftID = g.optString("id");
        gift.name = g.optString("name");
        gift.price = g.optInt("price");
        gift.priceOrigin = gift.price;
        gift.score = g.optInt("score");
        gift.words = g.optString("words");
        return gift;
    }

    private static GiftSender sender(Backend b, String id, int rank, Map<String, Integer> scores, String viewer) {
        GiftSender s = new GiftSender();
        s.user = Handlers.user(b, id, viewer);
        s.rank = rank;
        s.score = scores.get(id);
        return s;
    }
}
