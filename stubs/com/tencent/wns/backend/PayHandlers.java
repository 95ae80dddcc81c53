// Stand-in for the app's backend servers (not served): the handlers of purchases, wallet, coupons, activities, live rooms,
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
// Prices are in the app's coin (jindou) from the album's "price" in data.json; the balance of each account is kept
// under "balance" (uid -> coins, 0 for a new account); only billing adds coins, and billing here never pays.
// Rewards (data "rewards": daily sign-in and level rewards) add to the account's stock of the reward gift. Two answers
// that other files compute get this file's part added (extend): GetMine an anchor's gifts and live rooms, GetIssueV2 a
// topic's price.
package com.tencent.wns.backend;

import com.qq.taf.jce.JceStruct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import EVBEBEX.Action;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AnchorInfo;
import EVBEBEX.GetAccessTokenReq;
import EVBEBEX.GetAccessTokenRsp;
import EVBEBEX.GetAlbumUnlockTimesReq;
import EVBEBEX.GetAlbumUnlockTimesRsp;
import EVBEBEX.GetIssueV2Rsp;
import EVBEBEX.GetMineRsp;
import EVBEBEX.GetMyRoomListReq;
import EVBEBEX.GetMyRoomListRsp;
import EVBEBEX.GetRewardInfoRsp;
import EVBEBEX.GetThirdPartyReq;
import EVBEBEX.GetThirdPartyRsp;
import EVBEBEX.GetTopicPaymentAlbumInfoListReq;
import EVBEBEX.GetTopicPaymentAlbumInfoListRsp;
import EVBEBEX.Gift;
import EVBEBEX.IssueCharge;
import EVBEBEX.LevelTask;
import EVBEBEX.LevelTaskInfo;
import EVBEBEX.LoginTask;
import EVBEBEX.LoginTaskInfo;
import EVBEBEX.ProductData;
import EVBEBEX.ReceiveRewardReq;
import EVBEBEX.ReceiveRewardRsp;
import EVBEBEX.SpecialMsg;
import EVBEBEX.TopicPaymentAlbumInfo;
import ZALMEFEN.CommentMsg;
import ZALMEFEN.GetCommentListReq;
import ZALMEFEN.GetCommentListRsp;
import EVBEBEX.DoDeleteAppointRoomRsp;
import EVBEBEX.DoLiveAppointmentReq;
import EVBEBEX.GetLiveShowRoomInfoReq;
import EVBEBEX.GetLiveShowRoomInfoRsp;
import EVBEBEX.GetOperLiveShowListReq;
import EVBEBEX.GetOperLiveShowListRsp;
import EVBEBEX.GetUserSigRsp;
import EVBEBEX.LiveShowRoomInfo;
import EVBEBEX.OneVideoVidInfo;
import EVBEBEX.Picture;
import EVBEBEX.RecordPlayInfo;
import EVBEBEX.VideoURL;
import EVBEBEX.ActivityItem;
import EVBEBEX.ActivityListItem;
import EVBEBEX.DoReceiveNewUserPackageReq;
import EVBEBEX.DoReceiveNewUserPackageRsp;
import EVBEBEX.GetCouponPopupRsp;
import EVBEBEX.GetMineActivityListReq;
import EVBEBEX.GetMineActivityListRsp;
import EVBEBEX.GetMsgConfRsp;
import EVBEBEX.GetNewUserActivityRsp;
import EVBEBEX.GetRewardToastReq;
import EVBEBEX.GetRewardToastRsp;
import EVBEBEX.GetUserAdvRewardInfoRsp;
import EVBEBEX.LoginRewardToast;
import EVBEBEX.NewUserActivityModule;
import EVBEBEX.NewUserActivityPackage;
import EVBEBEX.NewUserPrompt;
import EVBEBEX.StConfItem;
import EVBEBEX.BuyItemByCurrencyReq;
import EVBEBEX.BuyItemByCurrencyRsp;
import EVBEBEX.Coupon;
import EVBEBEX.GetAutoRepurchaseListRsp;
import EVBEBEX.GetAvailableCouponListReq;
import EVBEBEX.GetAvailableCouponListRsp;
import EVBEBEX.GetBalanceRsp;
import EVBEBEX.GetBoughtListReq;
import EVBEBEX.GetBoughtListRsp;
import EVBEBEX.GetCouponAlbumListReq;
import EVBEBEX.GetCouponAlbumListRsp;
import EVBEBEX.GetCouponListReq;
import EVBEBEX.GetCouponListRsp;
import EVBEBEX.GetItemChargeStateReq;
import EVBEBEX.GetItemChargeStateRsp;
import EVBEBEX.GetTradeBillRecordReq;
import EVBEBEX.GetTradeBillRecordRsp;
import EVBEBEX.ItemPermission;
import EVBEBEX.ItemPrice;
import EVBEBEX.ItemPurchaseMethod;
import EVBEBEX.ItemStatus;
import EVBEBEX.ItemStatusByCurrency;
import EVBEBEX.ItemUserInfo;
import EVBEBEX.Scheme;
import EVBEBEX.SetAutoRepurchaseReq;
import EVBEBEX.SetAutoRepurchaseRsp;
import EVBEBEX.TradeBillRecord;

final class PayHandlers {
    /** Business code of a purchase the balance does not cover. */
    static final int ERR_BALANCE_NOT_ENOUGH = -31002;

    private PayHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
        // ---------------------------------------------------------------- charge state, balance, buying
        handlers.put("GetItemChargeState", (b, r, uid) -> {
            // itemType 0: the album's state, 1: the show's
            GetItemChargeStateReq req = (GetItemChargeStateReq) r;
            GetItemChargeStateRsp rsp = new GetItemChargeStateRsp();
            rsp.commonInfo = Handlers.info("", false);
            if (req.itemType == 1) {
                JSONObject s = b.shows.get(req.showID);
                if (s == null) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no show " + req.showID);
                }
                rsp.itemStatus = showStatus(b, s, uid);
            } else {
                rsp.itemStatus = albumStatus(b, Handlers.albumOf(b, req.albumID, req.showID), uid);
            }
            return rsp;
        });
        handlers.put("GetBalance", (b, r, uid) -> {
            Handlers.needLogin(b, uid);
            GetBalanceRsp rsp = new GetBalanceRsp();
            rsp.balance = balance(b, uid);
            rsp.gen_balance = rsp.balance;
            rsp.giftstock = rewardGift(b, rewardsOf(b, uid).optInt("stock"));
            int soon = (int) (System.currentTimeMillis() / 1000) + 3 * 86400;
            for (Coupon c : coupons(b, uid)) {
                if (c.state == 0) {
                    rsp.couponNum++;
                    if (c.endTime < soon) {
                        rsp.almostExpireCouponNum++;
                    }
                }
            }
            return rsp;
        });
        handlers.put("BuyItemByCurrency", (b, r, uid) -> {
            // the items' prices come from the data, less the chosen coupon; the balance has to cover the rest
            BuyItemByCurrencyReq req = (BuyItemByCurrencyReq) r;
            Handlers.needLogin(b, uid);
            if (req.itemList == null || req.itemList.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no item");
            }
            int total = 0;
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (ItemStatusByCurrency item : req.itemList) {
                // whole albums (type 0), or a topic (type 4): its paid albums not bought yet
                List<JSONObject> albums = new ArrayList<>();
                if (item.itemType == 4) {
                    for (JSONObject a : issueAlbums(b, issueOf(b, item.issueID))) {
                        if (!bought(b, uid).contains(a.getString("id"))) {
                            albums.add(a);
                        }
                    }
                } else if (item.itemType == 0) {
                    albums.add(Handlers.albumOf(b, item.albumID, null));
                } else {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "only whole albums and topics are sold");
                }
                for (JSONObject a : albums) {
                    if (a.optInt("charge") != 1) {
                        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "album " + a.getString("id") + " is free");
                    }
                    if (bought(b, uid).contains(a.getString("id"))) {
                        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "已购买");
                    }
                    total += a.optInt("price");
                    ids.add(a.getString("id"));
                    names.add(a.getString("name"));
                }
            }
            if (ids.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "已购买");
            }
            Coupon coupon = null;
            if (req.couponID != null && req.couponID.length() > 0 && !"selectNone".equals(req.couponID)) {
                for (Coupon c : coupons(b, uid)) {
                    if (c.id.equals(req.couponID) && c.state == 0 && c.minCost <= total && couponAlbums(b, c.id).containsAll(ids)) {
                        coupon = c;
                    }
                }
                if (coupon == null) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "coupon " + req.couponID + " not usable");
                }
                total = Math.max(0, total - coupon.value);
            }
            int balance = balance(b, uid);
            if (balance < total) {
                throw new Backend.BizException(ERR_BALANCE_NOT_ENOUGH, "余额不足");
            }
            b.kept("balance").put(uid, balance - total);
            for (String id : ids) {
                listOf(b.kept("bought"), uid).put(id);
            }
            if (coupon != null) {
                listOf(b.kept("usedCoupons"), uid).put(coupon.id);
            }
            JSONObject trade = new JSONObject();
            trade.put("text", String.join("、", names));
            trade.put("summary", "购买专辑");
            trade.put("time", System.currentTimeMillis() / 1000);
            trade.put("num", -total);
            trade.put("album", ids.get(0));
            listOf(b.kept("trades"), uid).put(trade);
            if (req.albumAutoRepurchase != null) {
                for (Map.Entry<String, Integer> e : req.albumAutoRepurchase.entrySet()) {
                    if (ids.contains(e.getKey())) {
                        objectOf(b.kept("autoPurchase"), uid).put(e.getKey(), e.getValue());
                    }
                }
            }
            b.save();
            BuyItemByCurrencyRsp rsp = new BuyItemByCurrencyRsp();
            rsp.commonInfo = Handlers.info("", false);
            return rsp;
        });
        handlers.put("GetTradeBillRecord", (b, r, uid) -> {
            // the account's purchases, newest first
            GetTradeBillRecordReq req = (GetTradeBillRecordReq) r;
            Handlers.needLogin(b, uid);
            List<JSONObject> trades = Backend.objects(listOf(b.kept("trades"), uid));
            Collections.reverse(trades);
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, trades);
            GetTradeBillRecordRsp rsp = new GetTradeBillRecordRsp();
            rsp.commonInfo = page.info;
            rsp.sourceInfo = req.sourceInfo;
            rsp.billRecordLists = new ArrayList<>();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            for (JSONObject t : page.items) {
                TradeBillRecord record = new TradeBillRecord();
                record.recordText = t.optString("text");
                record.recordsummay = t.optString("summary");
                record.recordTime = format.format(new Date(t.optLong("time") * 1000L));
                record.recordNum = String.valueOf(t.optInt("num"));
                record.albumID = t.optString("album");
                JSONObject a = b.albums.get(record.albumID);
                record.albumName = a != null ? a.optString("name") : "";
                rsp.billRecordLists.add(record);
            }
            return rsp;
        });

        // ---------------------------------------------------------------- coupons
        handlers.put("GetCouponList", (b, r, uid) -> {
            // the account's coupons: usable first, then those used or expired
            GetCouponListReq req = (GetCouponListReq) r;
            Handlers.needLogin(b, uid);
            List<Coupon> list = coupons(b, uid);
            Collections.sort(list, (x, y) -> Integer.compare(x.state, y.state));
            Handlers.Page<Coupon> page = Handlers.page(b, req.commonInfo, list);
            GetCouponListRsp rsp = new GetCouponListRsp();
            rsp.commonInfo = page.info;
            rsp.coupons = new ArrayList<>(page.items);
            return rsp;
        });
        handlers.put("GetAvailableCouponList", (b, r, uid) -> {
            // the usable coupons that hold for the album being bought
            GetAvailableCouponListReq req = (GetAvailableCouponListReq) r;
            Handlers.needLogin(b, uid);
            String album = req.sence != null ? req.sence.albumid : null;
            if ((album == null || album.isEmpty()) && req.sence != null && b.shows.containsKey(req.sence.showid)) {
                album = b.shows.get(req.sence.showid).optString("album");
            }
            GetAvailableCouponListRsp rsp = new GetAvailableCouponListRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.coupons = new ArrayList<>();
            for (Coupon c : coupons(b, uid)) {
                if (c.state == 0 && couponAlbums(b, c.id).contains(album)) {
                    rsp.coupons.add(c);
                }
            }
            return rsp;
        });
        handlers.put("GetCouponAlbumList", (b, r, uid) -> {
            // the albums a coupon holds for (column_id is the coupon's id)
            GetCouponAlbumListReq req = (GetCouponAlbumListReq) r;
            if (couponOf(b, req.column_id) == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no coupon " + req.column_id);
            }
            List<JSONObject> list = new ArrayList<>();
            for (String id : couponAlbums(b, req.column_id)) {
                if (b.albums.containsKey(id)) {
                    list.add(b.albums.get(id));
                }
            }
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetCouponAlbumListRsp rsp = new GetCouponAlbumListRsp();
            rsp.commonInfo = page.info;
            rsp.albumInfoList = new ArrayList<>();
            for (JSONObject a : page.items) {
                rsp.albumInfoList.add(Handlers.albumInfo(b, a, uid, false));
            }
            return rsp;
        });

        // ---------------------------------------------------------------- bought albums, auto purchase
        handlers.put("GetBoughtList", (b, r, uid) -> {
            // the albums the account bought, newest first; paid albums not yet bought as recommendations
            GetBoughtListReq req = (GetBoughtListReq) r;
            Handlers.needLogin(b, uid);
            List<String> owned = new ArrayList<>(bought(b, uid));
            Collections.reverse(owned);
            List<JSONObject> list = new ArrayList<>();
            List<String> removed = Backend.strings(b.kept("boughtRemoved").optJSONArray(uid));
            for (String id : owned) {
                // less the records the account removed (RemoveBuyRecord)
                if (b.albums.containsKey(id) && !removed.contains(id)) {
                    list.add(b.albums.get(id));
                }
            }
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetBoughtListRsp rsp = new GetBoughtListRsp();
            rsp.commonInfo = page.info;
            rsp.tab = req.tab;
            rsp.AlbumInfoList = new ArrayList<>();
            rsp.itemUserInfo = new ItemUserInfo(new HashMap<>(), new HashMap<>());
            for (JSONObject a : page.items) {
                rsp.AlbumInfoList.add(Handlers.albumInfo(b, a, uid, false));
                rsp.itemUserInfo.albumChargeStatus.put(a.getString("id"), albumStatus(b, a, uid));
            }
            rsp.vecRecommendAlbum = new ArrayList<>();
            for (JSONObject a : b.albums.values()) {
                if (a.optInt("charge") == 1 && !owned.contains(a.getString("id"))) {
                    rsp.vecRecommendAlbum.add(Handlers.album(b, a, uid));
                }
            }
            if (!rsp.vecRecommendAlbum.isEmpty()) {
                // the bar under an empty list leads to the first paid album not bought
                EVBEBEX.Album first = rsp.vecRecommendAlbum.get(0);
                rsp.action = action("nextradio://a/albumdetail?albumid=" + first.albumID);
                rsp.action.strPrompt = "看看《" + first.name + "》";
                rsp.isActionValid = 1;
            }
            return rsp;
        });
        handlers.put("GetAutoRepurchaseList", (b, r, uid) -> {
            // the bought albums whose new shows are bought automatically
            Handlers.needLogin(b, uid);
            JSONObject auto = objectOf(b.kept("autoPurchase"), uid);
            GetAutoRepurchaseListRsp rsp = new GetAutoRepurchaseListRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.albumInfoList = new ArrayList<>();
            for (String id : bought(b, uid)) {
                if (auto.optInt(id) == 1 && b.albums.containsKey(id)) {
                    rsp.albumInfoList.add(Handlers.albumInfo(b, b.albums.get(id), uid, false));
                }
            }
            return rsp;
        });
        handlers.put("SetAutoRepurchase", (b, r, uid) -> {
            SetAutoRepurchaseReq req = (SetAutoRepurchaseReq) r;
            Handlers.needLogin(b, uid);
            if (req.albumAutoRepurchase != null) {
                JSONObject auto = objectOf(b.kept("autoPurchase"), uid);
                for (Map.Entry<String, Integer> e : req.albumAutoRepurchase.entrySet()) {
                    if (!bought(b, uid).contains(e.getKey())) {
                        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "album " + e.getKey() + " not bought");
                    }
                    auto.put(e.getKey(), e.getValue() != null && e.getValue() == 1 ? 1 : 0);
                }
                b.save();
            }
            SetAutoRepurchaseRsp rsp = new SetAutoRepurchaseRsp();
            rsp.commonInfo = Handlers.info("", false);
            return rsp;
        });

        // ---------------------------------------------------------------- activities, new-user package, sign-in asks
        handlers.put("GetMineActivityList", (b, r, uid) -> {
            // the data's activities, running ones first; taken part in once a package of theirs is received
            GetMineActivityListReq req = (GetMineActivityListReq) r;
            int now = (int) (System.currentTimeMillis() / 1000);
            List<String> received = Backend.strings(b.kept("newUserPackages").optJSONArray(uid));
            List<JSONObject> list = Backend.objects(b.data.optJSONArray("activities"));
            Collections.sort(list, (x, y) -> Boolean.compare(now >= x.optInt("end"), now >= y.optInt("end")));
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetMineActivityListRsp rsp = new GetMineActivityListRsp();
            rsp.commonInfo = page.info;
            rsp.activityList = new ArrayList<>();
            for (JSONObject a : page.items) {
                ActivityItem item = new ActivityItem();
                item.id = a.optInt("id");
                item.title = a.optString("title");
                item.subTitle = a.optString("subTitle");
                item.isExpire = now >= a.optInt("end");
                item.action = action(a.optString("link"));
                boolean joined = false;
                for (String id : Backend.strings(a.optJSONArray("packages"))) {
                    joined |= received.contains(id);
                }
                rsp.activityList.add(new ActivityListItem(item, joined));
            }
            return rsp;
        });
        handlers.put("GetNewUserActivity", (b, r, uid) -> {
            // the new-user activity: its packages (received or not) and the time left of the account's first days
            Handlers.needLogin(b, uid);
            JSONObject activity = b.data.optJSONObject("newUserActivity");
            if (activity == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no new-user activity");
            }
            long now = System.currentTimeMillis() / 1000;
            JSONObject since = b.kept("newUserSince");
            if (!since.has(uid)) {
                since.put(uid, now);
                b.save();
            }
            List<String> received = Backend.strings(b.kept("newUserPackages").optJSONArray(uid));
            GetNewUserActivityRsp rsp = new GetNewUserActivityRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.timeLeft = (int) Math.max(0, activity.optInt("days") * 86400L - (now - since.getLong(uid)));
            rsp.ruleDesc = activity.optString("rule");
            rsp.modules = new ArrayList<>();
            for (JSONObject m : Backend.objects(activity.optJSONArray("modules"))) {
                NewUserActivityModule module = new NewUserActivityModule();
                module.type = m.optInt("type");
                module.title = m.optString("title");
                module.desc = m.optString("desc");
                module.packages = new ArrayList<>();
                for (JSONObject p : Backend.objects(m.optJSONArray("packages"))) {
                    NewUserActivityPackage pkg = new NewUserActivityPackage();
                    pkg.packageID = p.getString("id");
                    pkg.title = p.optString("title");
                    pkg.text = p.optString("text");
                    pkg.price = p.optInt("price");
                    pkg.state = received.contains(pkg.packageID) ? 1 : 0;
                    pkg.action = action("nextradio://a/couponlist");
                    module.packages.add(pkg);
                }
                rsp.modules.add(module);
            }
            return rsp;
        });
        handlers.put("DoReceiveNewUserPackage", (b, r, uid) -> {
            // receiving a package grants its coupons (the data's coupons naming it), once, within the first days
            DoReceiveNewUserPackageReq req = (DoReceiveNewUserPackageReq) r;
            Handlers.needLogin(b, uid);
            JSONObject activity = b.data.optJSONObject("newUserActivity");
            JSONObject pkg = null;
            for (JSONObject m : Backend.objects(activity != null ? activity.optJSONArray("modules") : null)) {
                for (JSONObject p : Backend.objects(m.optJSONArray("packages"))) {
                    pkg = p.optString("id").equals(req.packageID) ? p : pkg;
                }
            }
            if (pkg == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no package " + req.packageID);
            }
            long now = System.currentTimeMillis() / 1000;
            long since = b.kept("newUserSince").optLong(uid, now);
            if (now - since >= activity.optInt("days") * 86400L) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "活动已结束");
            }
            JSONArray received = listOf(b.kept("newUserPackages"), uid);
            if (Backend.strings(received).contains(req.packageID)) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "已领取");
            }
            received.put(req.packageID);
            b.save();
            DoReceiveNewUserPackageRsp rsp = new DoReceiveNewUserPackageRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.packageID = req.packageID;
            rsp.prompt = new NewUserPrompt();
            rsp.prompt.title = pkg.optString("title");
            rsp.prompt.desc = pkg.optString("text");
            rsp.prompt.action = action("nextradio://a/couponlist");
            return rsp;
        });
        handlers.put("GetCouponPopup", (b, r, uid) -> {
            // announces, once, the coupons a received package granted
            Handlers.needLogin(b, uid);
            JSONArray announced = listOf(b.kept("couponPopup"), uid);
            List<String> fresh = new ArrayList<>();
            for (Coupon c : coupons(b, uid)) {
                JSONObject data = couponOf(b, c.id);
                if (data.has("package") && !Backend.strings(announced).contains(c.id)) {
                    fresh.add(c.name);
                    announced.put(c.id);
                }
            }
            GetCouponPopupRsp rsp = new GetCouponPopupRsp();
            rsp.commonInfo = Handlers.info("", false);
            if (!fresh.isEmpty()) {
                b.save();
                rsp.title = "获得" + fresh.size() + "张优惠券";
                rsp.content = String.join("、", fresh);
                rsp.action = action("nextradio://a/couponlist");
            }
            return rsp;
        });
        handlers.put("GetRewardToast", (b, r, uid) -> {
            // the data's sign-in rewards (none: typeMask 0); the cookie names the last one announced
            GetRewardToastReq req = (GetRewardToastReq) r;
            GetRewardToastRsp rsp = new GetRewardToastRsp();
            rsp.commonInfo = Handlers.info(req.commonInfo != null ? req.commonInfo.cookie : "", false);
            JSONObject reward = b.data.optJSONObject("loginReward");
            if (reward != null && (req.commonInfo == null || !reward.optString("id").equals(req.commonInfo.cookie))) {
                rsp.typeMask = 1;
                rsp.loginRewardToast = new LoginRewardToast(reward.optString("text"), reward.optString("id"));
                rsp.commonInfo.cookie = reward.optString("id");
            }
            return rsp;
        });
        handlers.put("GetUserAdvRewardInfo", (b, r, uid) -> {
            // reward ads unlock shows only where the data offers them (no ad is ever served here)
            JSONObject adv = b.data.optJSONObject("advReward");
            GetUserAdvRewardInfoRsp rsp = new GetUserAdvRewardInfoRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.isShowAdvReward = adv != null;
            rsp.advRewardText = adv != null ? adv.optString("text") : "";
            return rsp;
        });
        handlers.put("GetMsgConf", (b, r, uid) -> {
            // the message switches of the data, as the account set them (kept "msgConf": uid -> id -> on)
            JSONObject mine = objectOf(b.kept("msgConf"), uid);
            GetMsgConfRsp rsp = new GetMsgConfRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.vecItem = new ArrayList<>();
            for (JSONObject c : Backend.objects(b.data.optJSONArray("msgConf"))) {
                StConfItem item = new StConfItem();
                item.confId = c.optInt("id");
                item.confName = c.optString("name");
                item.confDesc = c.optString("desc");
                item.defaultValue = c.optInt("default");
                item.switchOn = mine.optInt(String.valueOf(item.confId), item.defaultValue);
                rsp.vecItem.add(item);
            }
            return rsp;
        });

        // ---------------------------------------------------------------- gift centre: sign-in and level rewards
        handlers.put("GetRewardInfo", (b, r, uid) -> {
            // the daily sign-in reward (days signed in a row, counting today) and the level rewards (level from the
            // account's experience: 10 a show in its play history), each with the data's flowers and the account's state
            Handlers.needLogin(b, uid);
            JSONObject rewards = rewardData(b);
            JSONObject mine = rewardsOf(b, uid);
            int days = loginDays(mine);
            GetRewardInfoRsp rsp = new GetRewardInfoRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.loginTaskInfo = new LoginTaskInfo();
            rsp.loginTaskInfo.pricesId = "login:" + LocalDate.now();
            rsp.loginTaskInfo.isReceived = signedInToday(mine) ? 2 : 1;
            rsp.loginTaskInfo.LoginDays = days;
            rsp.loginTaskInfo.gift = rewardGift(b, loginFlowers(rewards, days));
            rsp.loginTaskInfo.LoginTaskList = new ArrayList<>();
            for (JSONObject t : Backend.objects(rewards.optJSONArray("login"))) {
                rsp.loginTaskInfo.LoginTaskList.add(new LoginTask("", t.optInt("minDay") <= days ? 1 : 0,
                        t.optInt("minDay"), t.optInt("maxDay", -1), t.optInt("flowers")));
            }
            rsp.levelTaskInfo = new LevelTaskInfo(new ArrayList<>());
            int exp = experience(b, uid);
            for (JSONObject l : Backend.objects(rewards.optJSONArray("levels"))) {
                int level = l.optInt("level");
                int state = exp < l.optInt("exp") ? 3 : Backend.strings(mine.optJSONArray("levels")).contains(String.valueOf(level)) ? 2 : 1;
                rsp.levelTaskInfo.LevelTaskList.add(new LevelTask("level:" + level, level, l.optInt("exp"), state,
                        rewardGift(b, l.optInt("flowers"))));
            }
            return rsp;
        });
        handlers.put("ReceiveReward", (b, r, uid) -> {
            // today's sign-in reward ("login:<date>") or a reached level's ("level:<n>"), once: its flowers join the
            // account's stock of the reward gift, which the answer carries
            ReceiveRewardReq req = (ReceiveRewardReq) r;
            Handlers.needLogin(b, uid);
            JSONObject rewards = rewardData(b);
            JSONObject mine = rewardsOf(b, uid);
            int flowers = -1;
            if (("login:" + LocalDate.now()).equals(req.rewardId)) {
                if (signedInToday(mine)) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "已领取");
                }
                flowers = loginFlowers(rewards, loginDays(mine));
                listOf(mine, "days").put(LocalDate.now().toString());
            }
            for (JSONObject l : Backend.objects(rewards.optJSONArray("levels"))) {
                String level = String.valueOf(l.optInt("level"));
                if (("level:" + level).equals(req.rewardId)) {
                    if (experience(b, uid) < l.optInt("exp") || Backend.strings(mine.optJSONArray("levels")).contains(level)) {
                        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "不可领取");
                    }
                    flowers = l.optInt("flowers");
                    listOf(mine, "levels").put(level);
                }
            }
            if (flowers < 0) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no reward " + req.rewardId);
            }
            mine.put("stock", mine.optInt("stock") + flowers);
            b.save();
            ReceiveRewardRsp rsp = new ReceiveRewardRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.gifts = new ArrayList<>(Collections.singletonList(rewardGift(b, mine.getInt("stock"))));
            return rsp;
        });

        // ---------------------------------------------------------------- album page
        handlers.put("GetAlbumUnlockTimes", (b, r, uid) -> {
            // the album's shows the account unlocked by watching reward ads (kept "advUnlocks"; no ad is served here)
            GetAlbumUnlockTimesReq req = (GetAlbumUnlockTimesReq) r;
            Handlers.albumOf(b, req.albumId, null);
            GetAlbumUnlockTimesRsp rsp = new GetAlbumUnlockTimesRsp();
            rsp.num = uid != null ? objectOf(b.kept("advUnlocks"), uid).optInt(req.albumId) : 0;
            return rsp;
        });
        handlers.put("GetThirdParty", (b, r, uid) -> {
            // under the show list: the album's owner's next album (no third-party link is in the data)
            GetThirdPartyReq req = (GetThirdPartyReq) r;
            JSONObject album = Handlers.albumOf(b, req.strAlbumId, null);
            List<JSONObject> own = new ArrayList<>();
            for (JSONObject a : b.albums.values()) {
                if (a.optString("owner").equals(album.optString("owner"))) {
                    own.add(a);
                }
            }
            GetThirdPartyRsp rsp = new GetThirdPartyRsp();
            rsp.albumCollecttion = new ArrayList<>();
            if (own.size() > 1) {
                JSONObject next = own.get((own.indexOf(album) + 1) % own.size());
                rsp.albumCollecttion.add(new AlbumCollectionItem(Handlers.albumInfo(b, next, uid, false), null, 1));
            }
            return rsp;
        });

        // ---------------------------------------------------------------- WeChat pay token, topics
        handlers.put("GetAccessToken", (b, r, uid) -> {
            // the token billing takes for a WeChat account (the request names the pay app); it pays nothing itself
            GetAccessTokenReq req = (GetAccessTokenReq) r;
            Handlers.needLogin(b, uid);
            GetAccessTokenRsp rsp = new GetAccessTokenRsp();
            rsp.access_token = Handlers.hex(b.ticketFor("paytoken:" + uid + ":" + req.refresh_token));
            return rsp;
        });
        extend(handlers, "GetIssueV2", (b, r, out, uid) -> {
            // a topic holding paid albums is sold whole: the price of those not bought yet, and of them all
            GetIssueV2Rsp rsp = (GetIssueV2Rsp) out;
            JSONObject issue = issueOf(b, rsp.stIssueInfo.issueID);
            int total = 0;
            int original = 0;
            for (JSONObject a : issueAlbums(b, issue)) {
                original += a.optInt("price");
                total += bought(b, uid).contains(a.getString("id")) ? 0 : a.optInt("price");
            }
            if (original > 0) {
                rsp.stIssueInfo.isCharge = 1;
                rsp.chargeStatus = new IssueCharge(total, original, "", total == 0 ? 1 : 0);
            }
        });
        handlers.put("GetTopicPaymentAlbumInfoList", (b, r, uid) -> {
            // what buying a topic pays for: its paid albums, those bought already marked (and not in the total)
            GetTopicPaymentAlbumInfoListReq req = (GetTopicPaymentAlbumInfoListReq) r;
            GetTopicPaymentAlbumInfoListRsp rsp = new GetTopicPaymentAlbumInfoListRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.albumInfoList = new ArrayList<>();
            for (JSONObject a : issueAlbums(b, issueOf(b, req.topicID))) {
                boolean owned = bought(b, uid).contains(a.getString("id"));
                String price = String.valueOf(a.optInt("price"));
                rsp.albumInfoList.add(new TopicPaymentAlbumInfo(Handlers.albumInfo(b, a, uid, false), "", price,
                        owned ? "0" : price, owned ? 1 : 0));
                rsp.originalPrice += a.optInt("price");
                rsp.totalPrice += owned ? 0 : a.optInt("price");
            }
            return rsp;
        });

        // ---------------------------------------------------------------- live rooms
        handlers.put("GetOperLiveShowList", (b, r, uid) -> {
            // the rooms of a list (the data's rooms naming it): live ones, then appointments, then replays
            GetOperLiveShowListReq req = (GetOperLiveShowListReq) r;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject room : Backend.objects(b.data.optJSONArray("liveRooms"))) {
                if (room.optString("list").equals(req.listId)) {
                    list.add(room);
                }
            }
            if (list.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no live list " + req.listId);
            }
            Collections.sort(list, (x, y) -> Integer.compare(x.optInt("status"), y.optInt("status")));
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, list);
            GetOperLiveShowListRsp rsp = new GetOperLiveShowListRsp();
            rsp.commonInfo = page.info;
            rsp.roomList = new ArrayList<>();
            for (JSONObject room : page.items) {
                rsp.roomList.add(room(b, room, uid));
            }
            return rsp;
        });
        handlers.put("GetLiveShowRoomInfo", (b, r, uid) -> {
            GetLiveShowRoomInfoReq req = (GetLiveShowRoomInfoReq) r;
            GetLiveShowRoomInfoRsp rsp = new GetLiveShowRoomInfoRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.liveShowRoomInfo = room(b, roomOf(b, req.roomID), uid);
            rsp.nextRequestTimeInterval = 30;
            return rsp;
        });
        handlers.put("DoLiveAppointment", (b, r, uid) -> {
            // action 1 makes the account's appointment for a room that is yet to start, 3 cancels it
            DoLiveAppointmentReq req = (DoLiveAppointmentReq) r;
            Handlers.needLogin(b, uid);
            JSONObject room = roomOf(b, req.roomID);
            if (room.optInt("status") != 2) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "room " + req.roomID + " takes no appointment");
            }
            JSONArray mine = listOf(b.kept("appointments"), uid);
            List<String> made = Backend.strings(mine);
            if (req.action == 1 && !made.contains(req.roomID)) {
                mine.put(req.roomID);
            } else if (req.action == 3 && made.contains(req.roomID)) {
                mine.remove(made.indexOf(req.roomID));
            } else if (req.action != 1 && req.action != 3) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "unknown action " + req.action);
            }
            b.save();
            return new DoDeleteAppointRoomRsp(Handlers.info("", false));
        });
        handlers.put("GetMyRoomList", (b, r, uid) -> {
            // an anchor's rooms: live ones, then appointments, then replays
            GetMyRoomListReq req = (GetMyRoomListReq) r;
            Handlers.knownUser(b, req.uid);
            Handlers.Page<JSONObject> page = Handlers.page(b, req.commonInfo, roomsOf(b, req.uid));
            GetMyRoomListRsp rsp = new GetMyRoomListRsp();
            rsp.commonInfo = page.info;
            rsp.roomList = new ArrayList<>();
            for (JSONObject room : page.items) {
                rsp.roomList.add(room(b, room, uid));
            }
            return rsp;
        });
        handlers.put("GetCommentList", (b, r, uid) -> {
            // a replay's comments (the data's liveComments of the room) up to the position asked (baseTime, seconds),
            // after those the cookie names as sent; a seek (scene 1) sends again those of the two seconds before it
            GetCommentListReq req = (GetCommentListReq) r;
            roomOf(b, req.roomId);
            long sent = -1;
            String cookie = req.commonInfo != null ? req.commonInfo.cookie : null;
            if (req.scene == 1) {
                sent = req.baseTime - 2;
            } else if (cookie != null && cookie.startsWith("t:")) {
                sent = Long.parseLong(cookie.substring(2));
            }
            GetCommentListRsp rsp = new GetCommentListRsp();
            rsp.commonInfo = Handlers.info("t:" + Math.max(sent, req.baseTime), false);
            rsp.vctCommentList = new ArrayList<>();
            for (JSONObject c : Backend.objects(b.data.optJSONArray("liveComments"))) {
                long time = c.optLong("time");
                if (c.optString("room").equals(req.roomId) && time > sent && time <= req.baseTime) {
                    CommentMsg msg = new CommentMsg(c.optString("user"));
                    msg.nick = Handlers.nickname(b, msg.userId);
                    msg.msg = c.optString("text");
                    msg.relativeTime = (int) time;
                    rsp.vctCommentList.add(new SpecialMsg(10, Backend.encode(msg), time));
                }
            }
            return rsp;
        });
        extend(handlers, "GetMine", (b, r, out, uid) -> {
            // an anchor's page: gifts allowed, the score of the gifts sent to the anchor, and the anchor's first room
            // with the count of them all
            GetMineRsp rsp = (GetMineRsp) out;
            String anchor = rsp.user != null ? rsp.user.uid : "";
            boolean isAnchor = false;
            for (JSONObject a : Backend.objects(b.data.optJSONArray("anchors"))) {
                isAnchor |= a.optString("uid").equals(anchor);
            }
            if (!isAnchor) {
                return;
            }
            rsp.anchorInfo = rsp.anchorInfo != null ? rsp.anchorInfo : new AnchorInfo();
            rsp.anchorInfo.allowGift = 1;
            JSONArray sent = b.kept("gifts").optJSONArray("sent");
            for (JSONObject g : Backend.objects(sent)) {
                rsp.anchorInfo.giftNum += g.optString("to").equals(anchor) ? g.optInt("score") : 0;
            }
            List<JSONObject> rooms = roomsOf(b, anchor);
            if (!rooms.isEmpty()) {
                rsp.productList = rsp.productList != null ? rsp.productList : new ProductData();
                rsp.productList.liveShowRoomList = new ArrayList<>(Collections.singletonList(room(b, rooms.get(0), uid)));
                rsp.productList.totalLiveShowNum = rooms.size();
            }
        });
        handlers.put("GetUserSig", (b, r, uid) -> {
            // the signature the live IM sign-in presents, derived from the account
            Handlers.needLogin(b, uid);
            GetUserSigRsp rsp = new GetUserSigRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.userSig = Handlers.hex(b.ticketFor("im/" + uid));
            return rsp;
        });
    }

    /** What this file adds to the answer another file's handler computed. */
    private interface Addition {
        void add(Backend b, JceStruct req, JceStruct rsp, String uid) throws Exception;
    }

    /** Answers name with the handler registered before (another file's), then adds this file's part. */
    private static void extend(Map<String, Handlers.Handler> handlers, String name, Addition addition) {
        Handlers.Handler first = handlers.get(name);
        handlers.put(name, (b, r, uid) -> {
            JceStruct rsp = first.handle(b, r, uid);
            addition.add(b, r, rsp, uid);
            return rsp;
        });
    }

    // ------------------------------------------------------------------ builders

    /** The pay state of an album for the account: charged albums are sold whole at their data price. */
    static ItemStatus albumStatus(Backend b, JSONObject a, String uid) throws JSONException {
        int price = a.optInt("price");
        boolean owned = bought(b, uid).contains(a.getString("id"));
        boolean free = a.optInt("charge") != 1;
        ItemStatus status = new ItemStatus();
        status.chargeStatus = free ? 0 : 1;
        status.itemPrice = new ItemPrice(price, 0, price);
        status.itemPurchaseMethod = new ItemPurchaseMethod(1, 0);
        status.isPurchased = owned ? 1 : 0;
        status.itemPermission = new ItemPermission(free || owned ? 1 : 0, free || owned ? 1 : 0, 1);
        status.isSupportCoupon = 1;
        status.itemStatusType = 2;
        return status;
    }

    /** The pay state of a show: that of its album (a show of a charged album is bought with the album). */
    static ItemStatus showStatus(Backend b, JSONObject s, String uid) throws JSONException {
        JSONObject a = b.albums.get(s.optString("album"));
        ItemStatus status = a != null ? albumStatus(b, a, uid) : new ItemStatus();
        status.itemStatusType = 1;
        return status;
    }

    /** The album's and its shows' pay states, as album and show replies carry them; null for a free album. */
    static ItemUserInfo itemUserInfo(Backend b, JSONObject a, List<JSONObject> shows, String uid) throws JSONException {
        if (a == null || a.optInt("charge") != 1) {
            return null;
        }
        ItemUserInfo info = new ItemUserInfo(new HashMap<>(), new HashMap<>());
        info.albumChargeStatus.put(a.getString("id"), albumStatus(b, a, uid));
        for (JSONObject s : shows) {
            info.showChargeStatus.put(s.getString("id"), showStatus(b, s, uid));
        }
        return info;
    }

    static int balance(Backend b, String uid) throws JSONException {
        return b.kept("balance").optInt(uid, 0);
    }

    static List<String> bought(Backend b, String uid) throws JSONException {
        return Backend.strings(b.kept("bought").optJSONArray(uid));
    }

    /**
     * The account's coupons: every signed-in account holds the data's coupons, those naming a new-user package
     * once it received that package (state 0 usable, 3 no longer: expired or used by a purchase of this account; the
     * app's list marks state 3 as expired and offers "use" for any other).
     */
    static List<Coupon> coupons(Backend b, String uid) throws JSONException {
        List<Coupon> out = new ArrayList<>();
        List<String> used = Backend.strings(b.kept("usedCoupons").optJSONArray(uid));
        List<String> received = Backend.strings(b.kept("newUserPackages").optJSONArray(uid));
        int now = (int) (System.currentTimeMillis() / 1000);
        for (JSONObject c : Backend.objects(b.data.optJSONArray("coupons"))) {
            if (c.has("package") && !received.contains(c.optString("package"))) {
                continue;
            }
            Coupon coupon = new Coupon();
            coupon.id = c.getString("id");
            coupon.name = c.optString("name");
            coupon.value = c.optInt("value");
            coupon.minCost = c.optInt("minCost");
            coupon.beginTime = c.optInt("begin");
            coupon.endTime = c.optInt("end");
            coupon.conditionLines = new ArrayList<>(Backend.strings(c.optJSONArray("conditions")));
            coupon.condition = coupon.conditionLines.isEmpty() ? "" : coupon.conditionLines.get(0);
            coupon.strTag = c.optString("tag");
            coupon.state = used.contains(coupon.id) || now >= coupon.endTime ? 3 : 0;
            // the albums it holds for
            coupon.action = action("nextradio://a/couponalbum?cid=" + coupon.id);
            out.add(coupon);
        }
        return out;
    }

    /** The data's rewards (sign-in days with their flowers, levels with the experience they need). */
    static JSONObject rewardData(Backend b) throws Backend.BizException {
        JSONObject rewards = b.data.optJSONObject("rewards");
        if (rewards == null) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no rewards");
        }
        return rewards;
    }

    /** The account's rewards: sign-in days received ("days"), levels received ("levels"), flowers held ("stock"). */
    static JSONObject rewardsOf(Backend b, String uid) throws JSONException {
        return objectOf(b.kept("rewards"), uid);
    }

    /** The account's stock of a gift: its flowers held when the gift is the rewards' gift, else none. */
    static int stockOf(Backend b, String uid, String gift) throws JSONException {
        JSONObject rewards = b.data.optJSONObject("rewards");
        return uid != null && rewards != null && rewards.optString("gift").equals(gift) ? rewardsOf(b, uid).optInt("stock") : 0;
    }

    static boolean signedInToday(JSONObject mine) {
        return Backend.strings(mine.optJSONArray("days")).contains(LocalDate.now().toString());
    }

    /** The days signed in a row up to today, today counted whether or not its reward is received yet. */
    static int loginDays(JSONObject mine) {
        List<String> days = Backend.strings(mine.optJSONArray("days"));
        int n = 1;
        while (days.contains(LocalDate.now().minusDays(n).toString())) {
            n++;
        }
        return n;
    }

    static int loginFlowers(JSONObject rewards, int days) {
        int flowers = 0;
        for (JSONObject t : Backend.objects(rewards.optJSONArray("login"))) {
            flowers = t.optInt("minDay") <= days ? t.optInt("flowers") : flowers;
        }
        return flowers;
    }

    /** The account's experience: 10 a show in its play history. */
    static int experience(Backend b, String uid) {
        List<String> played = b.history.get(uid);
        return played != null ? 10 * played.size() : 0;
    }

    /** The rewards' gift (the data's gift "rewards.gift"), num of it. */
    static Gift rewardGift(Backend b, int num) throws JSONException {
        String id = b.data.optJSONObject("rewards") != null ? b.data.optJSONObject("rewards").optString("gift") : "";
        Gift gift = new Gift();
        for (JSONObject g : Backend.objects(b.data.optJSONArray("gifts"))) {
            if (g.optString("id").equals(id)) {
                gift.giftID = id;
                gift.name = g.optString("name");
                gift.price = g.optInt("price");
                gift.score = g.optInt("score");
            }
        }
        gift.stocknum = num;
        return gift;
    }

    static JSONObject issueOf(Backend b, String id) throws Backend.BizException {
        for (JSONObject issue : Backend.objects(b.data.optJSONArray("issues"))) {
            if (issue.optString("id").equals(id)) {
                return issue;
            }
        }
        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no topic " + id);
    }

    /** The paid albums of a topic. */
    static List<JSONObject> issueAlbums(Backend b, JSONObject issue) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : Backend.strings(issue.optJSONArray("albums"))) {
            JSONObject a = b.albums.get(id);
            if (a != null && a.optInt("charge") == 1) {
                out.add(a);
            }
        }
        return out;
    }

    /** An anchor's rooms: live ones, then appointments, then replays. */
    static List<JSONObject> roomsOf(Backend b, String anchor) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject room : Backend.objects(b.data.optJSONArray("liveRooms"))) {
            if (room.optString("owner").equals(anchor)) {
                out.add(room);
            }
        }
        Collections.sort(out, (x, y) -> Integer.compare(x.optInt("status"), y.optInt("status")));
        return out;
    }

    static JSONObject roomOf(Backend b, String id) throws Backend.BizException {
        for (JSONObject room : Backend.objects(b.data.optJSONArray("liveRooms"))) {
            if (room.optString("id").equals(id)) {
                return room;
            }
        }
        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no live room " + id);
    }

    /**
     * A live room as the account sees it: status 0 live, 2 yet to start (appointments kept per account under
     * "appointments"), 8 ended with a replay of its recording.
     */
    static LiveShowRoomInfo room(Backend b, JSONObject room, String uid) throws JSONException {
        LiveShowRoomInfo info = new LiveShowRoomInfo();
        info.roomID = room.getString("id");
        info.roomName = room.optString("name");
        info.roomDesc = room.optString("desc");
        info.owner = Handlers.user(b, room.optString("owner"), uid);
        info.cover = new Picture();
        info.roomStatus = room.optInt("status");
        info.onlineNum = room.optInt("online");
        info.totalNum = room.optInt("online");
        info.appointTime = room.optLong("appointTime");
        info.share = SocialHandlers.share(info.roomName, info.roomDesc, "liveroom?rid=" + info.roomID);
        JSONObject appointments = b.kept("appointments");
        for (java.util.Iterator<String> it = appointments.keys(); it.hasNext(); ) {
            String who = it.next();
            if (Backend.strings(appointments.optJSONArray(who)).contains(info.roomID)) {
                info.appointNum++;
                info.appointStatus = who.equals(uid) ? 1 : info.appointStatus;
            }
        }
        if (room.has("record")) {
            info.duration = room.optInt("duration");
            VideoURL url = new VideoURL();
            url.url = b.audioUrl(room.getString("record"));
            url.duration = room.optInt("duration");
            OneVideoVidInfo video = new OneVideoVidInfo();
            video.play_info_vec = new ArrayList<>(Collections.singletonList(url));
            info.recordPlayInfo = new RecordPlayInfo();
            info.recordPlayInfo.video_info_vec = new ArrayList<>(Collections.singletonList(video));
        }
        return info;
    }

    /** An action that opens a nextradio:// link. */
    static Action action(String link) {
        Action action = new Action();
        action.type = 2;
        action.scheme = new Scheme();
        action.scheme.schemeURL = link;
        return action;
    }

    static JSONObject couponOf(Backend b, String id) {
        for (JSONObject c : Backend.objects(b.data.optJSONArray("coupons"))) {
            if (c.optString("id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    static List<String> couponAlbums(Backend b, String couponId) {
        JSONObject c = couponOf(b, couponId);
        return c != null ? Backend.strings(c.optJSONArray("albums")) : new ArrayList<>();
    }

    static JSONArray listOf(JSONObject kept, String uid) throws JSONException {
        JSONArray list = kept.optJSONArray(uid);
        if (list == null) {
            list = new JSONArray();
            kept.put(uid, list);
        }
        return list;
    }

    static JSONObject objectOf(JSONObject kept, String uid) throws JSONException {
        JSONObject o = kept.optJSONObject(uid);
        if (o == null) {
            o = new JSONObject();
            kept.put(uid, o);
        }
        return o;
    }
}
