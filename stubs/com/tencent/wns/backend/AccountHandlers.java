// Stand-in for the app's backend servers (not served): the handlers of account, settings, kid mode, feedback, web pages, update, UGC, ads,
// each computing EVBEBEX.<Cmd>Rsp from the backend's data and state and the request's fields (see Handlers).
package com.tencent.wns.backend;

import android.content.pm.PackageManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Map;

import EVBEBEX.Action;
import EVBEBEX.AddSpecificFeedbackReq;
import EVBEBEX.AddSpecificFeedbackRsp;
import EVBEBEX.AdvertiseResource;
import EVBEBEX.ChangePersonalizedStatusReq;
import EVBEBEX.ChangePersonalizedStatusRsp;
import EVBEBEX.CheckLeaderboardAllowlistRsp;
import EVBEBEX.DoAddAlbumReq;
import EVBEBEX.DoAddAlbumRsp;
import EVBEBEX.DoUserLogoutRsp;
import EVBEBEX.FeedbackOption;
import EVBEBEX.GetAppVersionRsp;
import EVBEBEX.GetEncrypTokenRsp;
import EVBEBEX.GetPersonalizedStatusRsp;
import EVBEBEX.GetSpecificFeedbackOptionReq;
import EVBEBEX.GetSpecificFeedbackOptionRsp;
import EVBEBEX.GetTeenModeStatusRsp;
import EVBEBEX.GetUserIntentReq;
import EVBEBEX.GetUserIntentRsp;
import EVBEBEX.JudgeShowEntranceRsp;
import EVBEBEX.ModifyLeaderboardAllowlistReq;
import EVBEBEX.ModifyLeaderboardAllowlistRsp;
import EVBEBEX.ModifyTeenModePinAndSetStatusReq;
import EVBEBEX.ModifyTeenModePinAndSetStatusRsp;
import EVBEBEX.RetInfo;
import EVBEBEX.Scheme;
import EVBEBEX.SetMsgConfReq;
import EVBEBEX.SetMsgConfRsp;
import EVBEBEX.StEasterEgg;
import EVBEBEX.TafMidReq;
import EVBEBEX.TafMidRsp;
import EVBEBEX.VerifyTeenModePinAndSetStatusReq;
import EVBEBEX.VerifyTeenModePinAndSetStatusRsp;

final class AccountHandlers {
    /** Business code of a kid-mode PIN that does not match the one set. */
    static final int ERR_WRONG_PIN = -3001;

    private AccountHandlers() {
    }

    static void register(Map<String, Handlers.Handler> handlers) {
        // ---------------------------------------------------------------- account deletion
        handlers.put("DoUserLogout", (b, r, uid) -> {
            // the signed-in account is marked for deletion (when it was asked)
            Handlers.needLogin(b, uid);
            b.kept("deletedAccounts").put(uid, System.currentTimeMillis() / 1000);
            b.save();
            return new DoUserLogoutRsp(0, "");
        });

        // ---------------------------------------------------------------- kid mode
        // per account: the PIN digest the app sends and the status (0 no PIN yet, 1 in kid mode, 2 left it)
        handlers.put("GetTeenModeStatus", (b, r, uid) -> {
            signedIn(b, uid);
            JSONObject teen = b.kept("teenMode").optJSONObject(uid);
            return new GetTeenModeStatusRsp(teen == null ? 0 : teen.optInt("status"));
        });
        handlers.put("ModifyTeenModePinAndSetStatus", (b, r, uid) -> {
            ModifyTeenModePinAndSetStatusReq req = (ModifyTeenModePinAndSetStatusReq) r;
            signedIn(b, uid);
            if (req.neoPin == null || req.neoPin.isEmpty()) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty PIN");
            }
            JSONObject teen = new JSONObject();
            teen.put("pin", req.neoPin);
            teen.put("status", req.neoStatus);
            b.kept("teenMode").put(uid, teen);
            b.save();
            return new ModifyTeenModePinAndSetStatusRsp(Handlers.info("", false));
        });
        handlers.put("VerifyTeenModePinAndSetStatus", (b, r, uid) -> {
            VerifyTeenModePinAndSetStatusReq req = (VerifyTeenModePinAndSetStatusReq) r;
            signedIn(b, uid);
            JSONObject teen = b.kept("teenMode").optJSONObject(uid);
            if (teen == null || !teen.optString("pin").equals(req.pin)) {
                throw new Backend.BizException(ERR_WRONG_PIN, "wrong PIN");
            }
            teen.put("status", req.status);
            b.save();
            VerifyTeenModePinAndSetStatusRsp rsp = new VerifyTeenModePinAndSetStatusRsp();
            rsp.commonInfo = Handlers.info("", false);
            return rsp;
        });

        // ---------------------------------------------------------------- settings
        // personalized recommendation per account (kept "personalized": uid -> 0 on, 1 off; on until changed)
        handlers.put("GetPersonalizedStatus", (b, r, uid) -> {
            Handlers.knownUser(b, uid);
            return new GetPersonalizedStatusRsp(Handlers.info("", false), b.kept("personalized").optInt(uid, 0));
        });
        handlers.put("ChangePersonalizedStatus", (b, r, uid) -> {
            ChangePersonalizedStatusReq req = (ChangePersonalizedStatusReq) r;
            Handlers.knownUser(b, uid);
            if (req.status != 0 && req.status != 1) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no personalized status " + req.status);
            }
            b.kept("personalized").put(uid, req.status);
            b.save();
            return new ChangePersonalizedStatusRsp(Handlers.info("", false));
        });
        // the listeners' leaderboards show the signed-in accounts that joined (kept "leaderboard": uid -> 1 joined, 0 left)
        handlers.put("CheckLeaderboardAllowlist", (b, r, uid) -> {
            signedIn(b, uid);
            return new CheckLeaderboardAllowlistRsp(Handlers.info("", false), b.kept("leaderboard").optInt(uid, 0));
        });
        handlers.put("ModifyLeaderboardAllowlist", (b, r, uid) -> {
            ModifyLeaderboardAllowlistReq req = (ModifyLeaderboardAllowlistReq) r;
            signedIn(b, uid);
            b.kept("leaderboard").put(uid, req.neoIsAllowed ? 1 : 0);
            b.save();
            return new ModifyLeaderboardAllowlistRsp(Handlers.info("", false), req.neoIsAllowed ? 1 : 0);
        });
        handlers.put("SetMsgConf", (b, r, uid) -> {
            // one message switch of the data, as the account sets it (kept "msgConf": uid -> id -> on), which GetMsgConf reads
            SetMsgConfReq req = (SetMsgConfReq) r;
            Handlers.knownUser(b, uid);
            boolean known = false;
            for (JSONObject c : Backend.objects(b.data.optJSONArray("msgConf"))) {
                known |= c.optInt("id") == req.confId;
            }
            if (!known || (req.switchOn != 0 && req.switchOn != 1)) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no message switch " + req.confId + "=" + req.switchOn);
            }
            PayHandlers.objectOf(b.kept("msgConf"), uid).put(String.valueOf(req.confId), req.switchOn);
            b.save();
            return new SetMsgConfRsp(Handlers.info("", false));
        });

        handlers.put("JudgeShowEntrance", (b, r, uid) -> {
            // the new-user benefit splash at start: an account in the first days of the new-user activity
            // (kept "newUserSince", unseen counts as new) whose packages are not all received gets the data's
            // splash picture and the link it opens ("newUserSplash")
            Handlers.knownUser(b, uid);
            JSONObject activity = b.data.optJSONObject("newUserActivity");
            JSONObject splash = b.data.optJSONObject("newUserSplash");
            long now = System.currentTimeMillis() / 1000;
            boolean unreceived = false;
            for (JSONObject m : Backend.objects(activity != null ? activity.optJSONArray("modules") : null)) {
                for (JSONObject p : Backend.objects(m.optJSONArray("packages"))) {
                    unreceived |= !Backend.strings(b.kept("newUserPackages").optJSONArray(uid)).contains(p.optString("id"));
                }
            }
            JudgeShowEntranceRsp rsp = new JudgeShowEntranceRsp();
            if (splash != null && unreceived && now - b.kept("newUserSince").optLong(uid, now) < activity.optInt("days") * 86400L) {
                rsp.isNewUser = 1;
                rsp.picUrl = b.pictureUrl(splash.getString("picture"));
                rsp.action = new Action();
                rsp.action.type = 2;
                rsp.action.scheme = new Scheme();
                rsp.action.scheme.schemeURL = splash.getString("link");
            }
            return rsp;
        });

        // ---------------------------------------------------------------- feedback
        handlers.put("GetSpecificFeedbackOption", (b, r, uid) -> {
            GetSpecificFeedbackOptionReq req = (GetSpecificFeedbackOptionReq) r;
            JSONObject kind = feedbackKind(b, req.type);
            GetSpecificFeedbackOptionRsp rsp = new GetSpecificFeedbackOptionRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.optionType = kind.optInt("optionType");
            rsp.options = new ArrayList<>();
            for (JSONObject o : Backend.objects(kind.optJSONArray("options"))) {
                FeedbackOption option = new FeedbackOption();
                option.value = o.getInt("value");
                option.text = o.getString("text");
                rsp.options.add(option);
            }
            return rsp;
        });
        handlers.put("AddSpecificFeedback", (b, r, uid) -> {
            AddSpecificFeedbackReq req = (AddSpecificFeedbackReq) r;
            JSONObject kind = feedbackKind(b, req.type);
            JSONArray chosen = new JSONArray();
            for (Integer value : req.options != null ? req.options : new ArrayList<Integer>()) {
                boolean known = false;
                for (JSONObject o : Backend.objects(kind.optJSONArray("options"))) {
                    known |= o.getInt("value") == value;
                }
                if (!known) {
                    throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no feedback option " + value);
                }
                chosen.put(value);
            }
            // a report (type 2, ImpeachLauncher) names only the reported room in extraInfo
            if (chosen.length() == 0 && (req.description == null || req.description.isEmpty()) && (req.extraInfo == null || req.extraInfo.isEmpty())) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "empty feedback");
            }
            JSONObject entry = new JSONObject();
            entry.put("uid", uid);
            entry.put("type", req.type);
            entry.put("options", chosen);
            entry.put("description", req.description);
            entry.put("extraInfo", req.extraInfo);
            JSONObject feedback = b.kept("feedback");
            if (!feedback.has("entries")) {
                feedback.put("entries", new JSONArray());
            }
            feedback.getJSONArray("entries").put(entry);
            b.save();
            return new AddSpecificFeedbackRsp(Handlers.info("", false));
        });

        // ---------------------------------------------------------------- web pages
        handlers.put("TafMid", (b, r, uid) -> {
            // a page's public id (mid) of an item of the asked type, as the data lists them
            TafMidReq req = (TafMidReq) r;
            for (JSONObject m : Backend.objects(b.data.optJSONArray("mids"))) {
                if (m.getString("mid").equals(req.mid) && m.getInt("type") == req.type) {
                    return new TafMidRsp(req.type, m.getString("id"));
                }
            }
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no item for mid " + req.mid);
        });
        handlers.put("GetEncrypToken", (b, r, uid) -> {
            // the signed-in account's token that web pages read the login status from
            Handlers.needLogin(b, uid);
            return new GetEncrypTokenRsp(Handlers.info("", false), Handlers.hex(b.ticketFor("web/" + uid)));
        });

        // ---------------------------------------------------------------- voice assistant
        handlers.put("GetUserIntent", (b, r, uid) -> {
            // the spoken words (as the link carried them) name a show: the first whose name holds them
            GetUserIntentReq req = (GetUserIntentReq) r;
            String words = req.intent == null ? "" : URLDecoder.decode(req.intent, "UTF-8").trim();
            for (JSONObject s : b.shows.values()) {
                if (!words.isEmpty() && s.getString("name").contains(words)) {
                    GetUserIntentRsp rsp = new GetUserIntentRsp();
                    rsp.type = 1;
                    rsp.showInfo = Handlers.showInfo(b, s, uid);
                    return rsp;
                }
            }
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "nothing named " + words);
        });

        // ---------------------------------------------------------------- UGC
        handlers.put("DoAddAlbum", (b, r, uid) -> {
            // a new album of the signed-in user, sent with its cover's upload: name, second-level
            // category ("first,second" ids) and the stored cover are required
            DoAddAlbumReq req = (DoAddAlbumReq) r;
            Handlers.needLogin(b, uid);
            String[] categories = req.categoryId == null ? new String[0] : req.categoryId.split(",");
            String category = categories[categories.length - 1];
            if (req.name == null || req.name.trim().isEmpty() || !b.categories.containsKey(category)
                    || b.categories.get(category).optString("parent").isEmpty() || b.uploadedFile == null) {
                throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "album needs a name, a second-level category and a cover");
            }
            JSONObject albums = b.kept("ugcAlbums");
            String id = "ugc_" + uid + "_" + (albums.length() + 1);
            JSONObject album = new JSONObject();
            album.put("id", id);
            album.put("name", req.name.trim());
            album.put("desc", req.desc);
            album.put("category", category);
            album.put("cover", b.uploadedFile);
            album.put("owner", uid);
            albums.put(id, album);
            b.save();
            RetInfo ok = new RetInfo();
            return new DoAddAlbumRsp(Handlers.info("", false), ok, id);
        });

        // ---------------------------------------------------------------- app update
        handlers.put("GetAppVersion", (b, r, uid) -> {
            // the newest version of the data against the version the client runs: 3 offers the update, 1 is up to date;
            // its package is a file:// copy of backend/updates/<file> on this machine, md5 and size taken from it, its
            // install count the data's
            JSONObject newest = b.data.getJSONObject("appVersion");
            GetAppVersionRsp rsp = new GetAppVersionRsp();
            rsp.commonInfo = Handlers.info("", false);
            rsp.version = newest.getString("version");
            rsp.result = isNewer(rsp.version, clientVersion(b)) ? 3 : 1;
            if (rsp.result == 3) {
                byte[] apk = Backend.readResource("backend/updates/" + newest.getString("file"));
                rsp.url = b.fileUrl("updates", newest.getString("file"));
                rsp.md5 = Handlers.hex(MessageDigest.getInstance("MD5").digest(apk));
                rsp.description = newest.optString("description");
                rsp.size = apk.length;
                rsp.installnum = newest.optInt("installNum");
            }
            return rsp;
        });
    }

    /** The easter eggs of the data in their time at now (seconds): images, the page they open, daily auto displays. */
    static ArrayList<StEasterEgg> easterEggs(Backend b, int now) throws Exception {
        ArrayList<StEasterEgg> eggs = new ArrayList<>();
        for (JSONObject e : Backend.objects(b.data.optJSONArray("easterEggs"))) {
            if (e.optInt("start") <= now && now < e.optInt("end")) {
                StEasterEgg egg = new StEasterEgg();
                egg.bannerId = e.getString("id");
                egg.startTimestamp = e.optInt("start");
                egg.endTimestamp = e.optInt("end");
                egg.headerImage = image(b.pictureUrl(e.getString("header")));
                egg.pendantImage = image(b.pictureUrl(e.getString("pendant")));
                egg.bigImage = image(b.pictureUrl(e.getString("big")));
                egg.androidImageUrl = image(b.pictureUrl(e.getString("android")));
                egg.autoDisplayPerDay = e.optInt("autoDisplayPerDay");
                egg.action = new Action();
                egg.action.type = 2;
                egg.action.scheme = new Scheme();
                egg.action.scheme.schemeURL = e.optString("link");
                eggs.add(egg);
            }
        }
        return eggs;
    }

    private static AdvertiseResource image(String url) {
        AdvertiseResource resource = new AdvertiseResource();
        resource.url = url;
        return resource;
    }

    /** Kid mode and the leaderboards belong to a signed-in account (QQ or WeChat): a guest has none (a plain refusal, no re-login). */
    private static void signedIn(Backend b, String uid) throws Backend.BizException {
        Backend.User u = uid != null ? b.findUser(uid) : null;
        if (u == null || u.accountType == 2) {
            throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "a guest has no kid mode or leaderboard entry");
        }
    }

    /** The feedback kind of a feedback type (its option list and choice mode), as the data lists them. */
    private static JSONObject feedbackKind(Backend b, int type) throws Exception {
        for (JSONObject k : Backend.objects(b.data.optJSONArray("feedbackOptions"))) {
            if (k.getInt("type") == type) {
                return k;
            }
        }
        throw new Backend.BizException(Backend.ERR_BAD_REQUEST, "no feedback type " + type);
    }

    /** The version name of the client, which it reports with each request. */
    private static String clientVersion(Backend b) throws PackageManager.NameNotFoundException {
        return b.context.getPackageManager().getPackageInfo(b.context.getPackageName(), 0).versionName;
    }

    /** Whether dotted version a is above b ("1.2" above "1.1.9"). */
    private static boolean isNewer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
