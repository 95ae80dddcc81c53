// Stand-in for the app's backend servers (not served): answers "RadioService.<Cmd>" requests that reach the
// WNS service stand-in. It decodes the request with the app's own JCE struct (EVBEBEX.<Cmd>Req), lets the
// command's handler (Handlers) compute the response from its data file (class path backend/data.json: tabs,
// categories, albums, shows with generated audio, anchors, comments, splashes, broadcasts, config) and the
// request's fields, and keeps what writes change (users, follows, subscriptions, collections, comments, play
// history, profiles, push tokens) in files/backend/state.json of the app.
package com.tencent.wns.backend;

import android.content.Context;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Backend {
    private static final String TAG = "WnsBackend";
    public static final String CMD_PREFIX = "RadioService.";
    static final String TIANSHU_PREFIX = "TianShu.";

    /** Business code of a command no handler knows: a plain business failure for the app. */
    public static final int ERR_UNKNOWN_COMMAND = -1;
    /** Business code of a request the handler refuses (bad ids, missing fields). */
    public static final int ERR_BAD_REQUEST = -2;
    /** Business code of a write that needs a signed-in account. */
    public static final int ERR_NEED_LOGIN = -4002;

    public static final class Result {
        public final int code;
        public final String message;
        public final byte[] body;

        Result(int code, String message, byte[] body) {
            this.code = code;
            this.message = message;
            this.body = body;
        }
    }

    /** A refused request: its business code and message go back to the app. */
    public static final class BizException extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        public BizException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final class User {
        public final String uid;
        public String nickname;
        public int gender;
        public int accountType;
        public String openId;
        public String desc = "";
        public String logo = "";

        User(String uid) {
            this.uid = uid;
        }
    }

    private static Backend sInstance;

    final Context context;
    final JSONObject data;
    final int pageSize;
    final Map<String, JSONObject> albums = new LinkedHashMap<>();
    final Map<String, JSONObject> shows = new LinkedHashMap<>();
    final Map<String, List<String>> showsByAlbum = new HashMap<>();
    final Map<String, JSONObject> categories = new LinkedHashMap<>();
    final Map<String, JSONObject> broadcasts = new LinkedHashMap<>();

    // state that writes change
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Set<String>> follows = new HashMap<>();
    final Map<String, Set<String>> subscriptions = new HashMap<>();
    final Map<String, Set<String>> collects = new HashMap<>();
    final Map<String, List<String>> history = new HashMap<>();
    final List<JSONObject> comments = new ArrayList<>();
    final Map<String, String> pushTokens = new HashMap<>();
    /** What the other areas' writes change, one JSON object per key (see kept(key)). */
    final JSONObject kept = new JSONObject();
    long nextUid;
    long nextCommentId = 1;
    /** The URL of the file stored by the upload whose request runs now (handleUpload), else null. */
    String uploadedFile;

    public static synchronized Backend get(Context context) {
        if (sInstance == null) {
            sInstance = new Backend(context.getApplicationContext());
        }
        return sInstance;
    }

    private Backend(Context context) {
        this.context = context;
        try {
            data = new JSONObject(new String(readResource("backend/data.json"), StandardCharsets.UTF_8));
            pageSize = data.optInt("pageSize", 6);
            nextUid = data.optLong("uidBase", 100000000L);
            index();
            restore();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("backend data unreadable", e);
        }
    }

    private void index() throws JSONException {
        for (JSONObject a : objects(data.optJSONArray("anchors"))) {
            User u = new User(a.getString("uid"));
            u.nickname = a.optString("nickname");
            u.gender = a.optInt("gender");
            u.desc = a.optString("desc");
            u.accountType = 3;
            users.put(u.uid, u);
        }
        for (JSONObject a : objects(data.optJSONArray("albums"))) {
            albums.put(a.getString("id"), a);
        }
        for (JSONObject s : objects(data.optJSONArray("shows"))) {
            shows.put(s.getString("id"), s);
            List<String> list = showsByAlbum.get(s.getString("album"));
            if (list == null) {
                list = new ArrayList<>();
                showsByAlbum.put(s.getString("album"), list);
            }
            list.add(s.getString("id"));
        }
        for (JSONObject c : objects(data.optJSONArray("categories"))) {
            categories.put(c.getString("id"), c);
            for (JSONObject child : objects(c.optJSONArray("children"))) {
                child.put("parent", c.getString("id"));
                categories.put(child.getString("id"), child);
            }
        }
        for (JSONObject b : objects(data.optJSONArray("broadcasts"))) {
            broadcasts.put(b.getString("id"), b);
        }
        comments.addAll(objects(data.optJSONArray("comments")));
    }

    static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ accounts

    /** The anonymous uid of this device: the one issued before if the backend knows it, else a new one. */
    public synchronized String loginAnonymous(String previousUid) {
        if (previousUid != null && users.containsKey(previousUid)) {
            return previousUid;
        }
        User u = newUser(2);
        u.nickname = "游客" + u.uid.substring(u.uid.length() - 4);
        save();
        return u.uid;
    }

    /** The user behind a WeChat or QQ identity, created on first sign-in. */
    public synchronized User signIn(int accountType, String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.openId) && u.accountType == accountType) {
                return u;
            }
        }
        User u = newUser(accountType);
        u.openId = openId;
        u.nickname = (accountType == 1 ? "微信用户" : "QQ用户") + u.uid.substring(u.uid.length() - 4);
        save();
        return u;
    }

    public synchronized User findUser(String uid) {
        return users.get(uid);
    }

    /** The signed-in user's profile as the login answer's business buffer carries it (a JCE EVBEBEX.User). */
    public synchronized byte[] profileOf(String uid) {
        return encode(Handlers.user(this, uid, uid));
    }

    private User newUser(int accountType) {
        User u = new User(String.valueOf(nextUid++));
        u.accountType = accountType;
        users.put(u.uid, u);
        return u;
    }

    public byte[] ticketFor(String uid) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(("ticket:" + uid).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return uid.getBytes(StandardCharsets.UTF_8);
        }
    }

    public synchronized void registerPush(long uin, String token, int channel) {
        pushTokens.put(uin + "/" + channel, token);
        save();
    }

    /** The configuration the service pushes to the client after connecting. */
    public HashMap<String, HashMap<String, Object>> getConfig() {
        HashMap<String, HashMap<String, Object>> out = new HashMap<>();
        JSONObject config = data.optJSONObject("config");
        if (config != null) {
            for (Iterator<String> it = config.keys(); it.hasNext(); ) {
                String section = it.next();
                JSONObject values = config.optJSONObject(section);
                HashMap<String, Object> map = new HashMap<>();
                if (values != null) {
                    for (Iterator<String> k = values.keys(); k.hasNext(); ) {
                        String key = k.next();
                        Object value = values.opt(key);
                        if ("PluginConfig".equals(section)) {
                            // "version|package": the package is a file:// copy on this machine
                            String[] entry = value.toString().split("\\|", 2);
                            value = entry[0] + "|" + fileUrl("plugins", entry[1]) + "?fromtag=36";
                        }
                        if ("RadioLiveRoom".equals(section) && "LiveSoUrl".equals(key)) {
                            // the live room's library archive: a file:// copy on this machine, with its MD5
                            map.put("LiveSoMd5", md5("live", value.toString()));
                            value = fileUrl("live", value.toString()) + "?fromtag=36";
                        }
                        map.put(key, value);
                    }
                }
                out.put(section, map);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ requests

    /** Answers one business request; cmd is the wire command ("RadioService.GetChannelNewTab"). */
    public Result handle(String cmd, byte[] body, String uid) {
        String name = cmd != null && cmd.startsWith(CMD_PREFIX) ? cmd.substring(CMD_PREFIX.length()) : cmd;
        Handlers.Handler handler = name != null ? Handlers.get(name) : null;
        if (handler == null) {
            Log.w(TAG, "no handler for " + cmd);
            return new Result(ERR_UNKNOWN_COMMAND, "unknown command " + cmd, null);
        }
        try {
            // "TianShu.<Cmd>" (the ad positions' service) carries its struct in a parameter map under <Cmd>
            boolean tianShu = name.startsWith(TIANSHU_PREFIX);
            JceStruct req = tianShu ? (JceStruct) params(body).get(name.substring(TIANSHU_PREFIX.length())) : decode(name, body);
            JceStruct rsp;
            synchronized (this) {
                rsp = handler.handle(this, req, uid);
            }
            return new Result(0, "", tianShu ? params(name.substring(TIANSHU_PREFIX.length()), rsp) : encode(rsp));
        } catch (BizException e) {
            return new Result(e.code, e.getMessage(), null);
        } catch (Exception e) {
            Log.e(TAG, "handler of " + name + " failed", e);
            return new Result(ERR_BAD_REQUEST, String.valueOf(e.getMessage()), null);
        }
    }

    /**
     * The upload server's part: runs the business request an upload carries (cmd as in handle), its
     * handler seeing the URL of the file the upload stored (uploadedFile).
     */
    public synchronized Result handleUpload(String cmd, byte[] body, String uid, String fileUrl) {
        uploadedFile = fileUrl;
        try {
            return handle(cmd, body, uid);
        } finally {
            uploadedFile = null;
        }
    }

    private static JceStruct decode(String name, byte[] body) throws Exception {
        Class<?> cls;
        try {
            // the structs that are not EVBEBEX.<Cmd>Req: the live room's comment list is ZALMEFEN's, and AppealShow is
            // sent with DoAppeal's request (AppealShowRequest: DoAppealReq)
            cls = Class.forName("GetCommentList".equals(name) ? "ZALMEFEN.GetCommentListReq"
                    : "EVBEBEX." + ("AppealShow".equals(name) ? "DoAppeal" : name) + "Req");
        } catch (ClassNotFoundException e) {
            // the click report's structs are the app's ZENTALIO ones
            cls = Class.forName("ZENTALIO." + name + "Req");
        }
        JceStruct req = (JceStruct) cls.getDeclaredConstructor().newInstance();
        if (body != null && body.length > 0) {
            JceInputStream in = new JceInputStream(body);
            in.setServerEncoding("UTF-8");
            req.readFrom(in);
        }
        return req;
    }

    private static zalrenix.ParamsParser params(byte[] body) {
        zalrenix.ParamsParser parser = new zalrenix.ParamsParser();
        parser.setCharset("utf8");
        parser.decode(body);
        return parser;
    }

    private static byte[] params(String key, JceStruct rsp) {
        zalrenix.ParamsParser parser = new zalrenix.ParamsParser();
        parser.setCharset("utf8");
        parser.put(key, rsp);
        return parser.encode();
    }

    static byte[] encode(JceStruct rsp) {
        if (rsp == null) {
            return null;
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        rsp.writeTo(out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ files

    /**
     * A URL on this machine for one of the backend's audio files (copied out of the class path once), in the form of
     * the app's audio URLs ("….m4a?fromtag=36", see DirectIpConfig): downloads append their key parameters to its query.
     */
    String audioUrl(String file) {
        return fileUrl("audio", file) + "?fromtag=36";
    }

    /**
     * The same audio file served over HTTP on this machine ("http://localhost:<port>/audio/…?fromtag=36"), for the
     * downloads that take network URLs only (ASMR sounds: RadioUtil.appendVkeyParams drops any other URL).
     */
    String httpAudioUrl(String file) {
        return httpUrl("audio", file) + "?fromtag=36";
    }

    /** One of the backend's files served over HTTP on this machine ("http://localhost:<port>/<kind>/<file>"). */
    String httpUrl(String kind, String file) {
        fileUrl(kind, file);
        synchronized (Backend.class) {
            servedDir = new File(context.getFilesDir(), "backend");
            if (server == null) {
                try {
                    server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
                    server.createContext("/", exchange -> {
                        File f = new File(servedDir, exchange.getRequestURI().getPath());
                        byte[] body = f.isFile() ? java.nio.file.Files.readAllBytes(f.toPath()) : new byte[0];
                        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                        exchange.sendResponseHeaders(f.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
                        exchange.getResponseBody().write(body);
                        exchange.close();
                    });
                    server.start();
                } catch (IOException e) {
                    throw new IllegalStateException("no local HTTP port for the backend's files", e);
                }
            }
            return "http://localhost:" + server.getAddress().getPort() + "/" + kind + "/" + file;
        }
    }

    private static com.sun.net.httpserver.HttpServer server;
    private static volatile File servedDir;

    /** The MD5 (lower-case hex) of one of the backend's files. */
    private static String md5(String kind, String file) {
        try {
            return Handlers.hex(MessageDigest.getInstance("MD5").digest(readResource("backend/" + kind + "/" + file)));
        } catch (Exception e) {
            Log.w(TAG, kind + " " + file + " unavailable", e);
            return "";
        }
    }

    /** A plain file:// URL on this machine for one of the backend's pictures (the image loader opens its path). */
    String pictureUrl(String file) {
        return fileUrl("pictures", file);
    }

    String fileUrl(String kind, String file) {
        File dir = new File(context.getFilesDir(), "backend/" + kind);
        File out = new File(dir, file);
        if (!out.exists()) {
            try {
                dir.mkdirs();
                byte[] bytes = readResource("backend/" + kind + "/" + file);
                try (OutputStream os = new FileOutputStream(out)) {
                    os.write(bytes);
                }
            } catch (IOException e) {
                Log.w(TAG, kind + " " + file + " unavailable", e);
            }
        }
        return "file://" + out.getAbsolutePath();
    }

    static byte[] readResource(String path) throws IOException {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IOException("missing class path resource " + path);
        }
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    // ------------------------------------------------------------------ state

    private File stateFile() {
        return new File(context.getFilesDir(), "backend/state.json");
    }

    private void restore() {
        File file = stateFile();
        if (!file.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(file)) {
            JSONObject state = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
            nextUid = Math.max(nextUid, state.optLong("nextUid", nextUid));
            nextCommentId = state.optLong("nextCommentId", nextCommentId);
            for (JSONObject o : objects(state.optJSONArray("users"))) {
                User u = new User(o.getString("uid"));
                u.nickname = o.optString("nickname");
                u.gender = o.optInt("gender");
                u.accountType = o.optInt("accountType");
                u.openId = o.optString("openId", null);
                u.desc = o.optString("desc");
                u.logo = o.optString("logo");
                users.put(u.uid, u);
            }
            readSets(state.optJSONObject("follows"), follows);
            readSets(state.optJSONObject("subscriptions"), subscriptions);
            readSets(state.optJSONObject("collects"), collects);
            JSONObject h = state.optJSONObject("history");
            if (h != null) {
                for (Iterator<String> it = h.keys(); it.hasNext(); ) {
                    String k = it.next();
                    history.put(k, new ArrayList<>(strings(h.optJSONArray(k))));
                }
            }
            comments.addAll(objects(state.optJSONArray("comments")));
            JSONObject keptState = state.optJSONObject("kept");
            for (Iterator<String> it = keptState != null ? keptState.keys() : new ArrayList<String>().iterator(); it.hasNext(); ) {
                String key = it.next();
                kept.put(key, keptState.get(key));
            }
            JSONObject p = state.optJSONObject("pushTokens");
            if (p != null) {
                for (Iterator<String> it = p.keys(); it.hasNext(); ) {
                    String k = it.next();
                    pushTokens.put(k, p.optString(k));
                }
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "state unreadable, starting afresh", e);
        }
    }

    /** Writes what the writes changed. Called with the backend locked. */
    void save() {
        try {
            JSONObject state = new JSONObject();
            state.put("nextUid", nextUid);
            state.put("nextCommentId", nextCommentId);
            JSONArray us = new JSONArray();
            for (User u : users.values()) {
                if (!isAnchor(u.uid)) {
                    us.put(userJson(u));
                }
            }
            state.put("users", us);
            state.put("follows", writeSets(follows));
            state.put("subscriptions", writeSets(subscriptions));
            state.put("collects", writeSets(collects));
            JSONObject h = new JSONObject();
            for (Map.Entry<String, List<String>> e : history.entrySet()) {
                h.put(e.getKey(), new JSONArray(e.getValue()));
            }
            state.put("history", h);
            JSONArray cs = new JSONArray();
            for (JSONObject c : comments) {
                if (c.optBoolean("written")) {
                    cs.put(c);
                }
            }
            state.put("comments", cs);
            state.put("pushTokens", new JSONObject(pushTokens));
            state.put("kept", kept);
            File file = stateFile();
            file.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(file)) {
                os.write(state.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            Log.w(TAG, "state not saved", e);
        }
    }

    private boolean isAnchor(String uid) {
        for (JSONObject a : objects(data.optJSONArray("anchors"))) {
            if (uid.equals(a.optString("uid"))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject userJson(User u) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("uid", u.uid);
        o.put("nickname", u.nickname);
        o.put("gender", u.gender);
        o.put("accountType", u.accountType);
        o.putOpt("openId", u.openId);
        o.put("desc", u.desc);
        o.put("logo", u.logo);
        return o;
    }

    private static void readSets(JSONObject src, Map<String, Set<String>> dst) {
        if (src == null) {
            return;
        }
        for (Iterator<String> it = src.keys(); it.hasNext(); ) {
            String k = it.next();
            dst.put(k, new LinkedHashSet<>(strings(src.optJSONArray(k))));
        }
    }

    private static JSONObject writeSets(Map<String, Set<String>> src) throws JSONException {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, Set<String>> e : src.entrySet()) {
            o.put(e.getKey(), new JSONArray(e.getValue()));
        }
        return o;
    }

    /** The kept state under key (made empty on first use); a handler changes it and calls save(). */
    JSONObject kept(String key) throws JSONException {
        JSONObject o = kept.optJSONObject(key);
        if (o == null) {
            o = new JSONObject();
            kept.put(key, o);
        }
        return o;
    }

    static List<String> strings(JSONArray array) {
        List<String> out = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                out.add(array.optString(i));
            }
        }
        return out;
    }

    static Set<String> setOf(Map<String, Set<String>> map, String uid) {
        Set<String> set = map.get(uid);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(uid, set);
        }
        return set;
    }
}
