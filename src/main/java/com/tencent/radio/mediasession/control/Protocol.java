/*
 * Collects the string keys, event names, custom action names, command names and error codes that a
 * media-session client and the radio app host must agree on, grouped into nested holder classes by
 * where each is used. The only logic is in MediaId, which joins an id type, an id and a play type
 * into one slash-separated media id with wrapId and splits such a string back into its parts with
 * unwrap. PlayType supplies the play-type segment for the show, album and broadcast kinds.
 */
package com.tencent.radio.mediasession.control;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * 定义了本SDK所使用的所有Intent协议
 */
public class Protocol {
    /**
     * 电台客户端的包名
     */
    public static final String RADIO_PACKAGE_NAME = "com.tencent.radio";

    /**
     * Throwing here means that even a reflective call cannot create an instance, so every member
     * is reached statically.
     */
    private Protocol() {
        throw new AssertionError("static usage");
    }

    /**
     * Extra metadata keys beyond the standard MediaMetadataCompat ones; ProgramInfo.fromMetaData
     * reads this key as a string and parses it into its collected flag.
     */
    public static final class ExtraMeta {

        /**
         * 节目是否已收藏。值为bool字符串，不区分大小写。<p>
         * see {@link Boolean#parseBoolean(String)}
         */
        public static final String METADATA_KEY_IS_COLLECTED = "com.tencent.radio.EXTRA_META.IS_COLLECTED";
    }

    public static final class SessionExtra {

        /**
         * 电台客户端的版本
         */
        public static final String KEY_RADIO_APP_VERSION = "com.tencent.radio.SESSION_EXTRA.RADIO_APP_VERSION";
    }

    public static final class Play {
        /**
         * 请求播放时，可通过此key来额外传递更多的信息，用于识别请求的来源.
         * <p>
         * 请约定为String类型.
         */
        public static final String KEY_SOURCE_INFO = "com.tencent.radio.PLAY.SOURCE_INFO";
    }

    public static final class Root {
        /**
         * 调用{@link MediaBrowserCompat#MediaBrowserCompat(Context, ComponentName,
         * MediaBrowserCompat.ConnectionCallback, Bundle)}时，可用于约定额外的参数，key
         * 为此备注所指.
         * <p>
         * 请约定为String类型.
         *
         * @see Bundle
         */
        public static final String KEY_APP_ID = "com.tencent.radio.ROOT.APP_ID";

        /**
         * 连接时通过root hints传递数据，此key表示客户端的包名.
         * <p>
         * value为String类型.
         */
        public static final String KEY_ROOT_HINT_CLIENT_PACKAGE = "com.tencent.radio.ROOT.ROOT_HINT_CLIENT_PACKAGE";
    }

    public static final class BrowserTree {

        /**
         * 用于标识最近播放的分类节点.
         */
        public static final String CATEGORY_TYPE_RECENT = "com.tencent.radio.BROWSER_TYPE.RECENT";

        /**
         * 用于标识收藏分类节点.
         */
        public static final String CATEGORY_TYPE_COLLECT = "com.tencent.radio.BROWSER_TYPE.COLLECT";

        /**
         * 用于标识已下载分类节点.
         */
        public static final String CATEGORY_TYPE_DOWNLOAD = "com.tencent.radio.BROWSER_TYPE.DOWNLOAD";

        /**
         * 用于标识推荐分类节点.
         */
        public static final String CATEGORY_TYPE_RECOMMEND = "com.tencent.radio.BROWSER_TYPE.RECOMMEND";
    }

    /**
     * The CustomActionCallback extras carry the same two values that
     * EventListener.onCustomActionDone receives, an action name and an ErrorCode value.
     * ProgramNeedPay carries a program id.
     */
    public static final class SessionEvent {

        public static final class CustomActionCallback {

            /**
             * 用于识别一个操作回调，一个 action 对应一个回调.
             */
            public static final String EVENT = "com.tencent.radio.SESSION_EVENT.ON_CUSTOM_ACTION_DONE";

            /**
             * value 为表示错误码.
             *
             * @see ErrorCode
             */
            public static final String KEY_ERROR_CODE = "com.tencent.radio.SESSION_EVENT.ERROR_CODE";

            /**
             * value为触发Action的名字.
             *
             * @see Action.CollectCurrentProgram#ACTION
             * @see Action.UncollectCurrentProgram#ACTION
             */
            public static final String KEY_CUSTOM_ACTION = "com.tencent.radio.SESSION_EVENT.CUSTOM_ACTION";
        }

        public static final class ProgramNeedPay {

            /**
             * 当前节目需要付费才能继续播放，购买后可重新尝试播放.
             */
            public static final String EVENT = "com.tencent.radio.SESSION_EVENT.ON_PROGRAM_NEED_PAY";

            /**
             * 指明需要付费的节目 id.
             */
            public static final String KEY_PROGRAM_ID = "com.tencent.radio.SESSION_EVENT.PROGRAM_ID";
        }
    }

    /**
     * Parsed form of a media id shaped idType/id/playType. For example, "mid/b039cdwk/show" gives
     * idType "mid", id "b039cdwk" and playType "show". The constructor is private, so instances
     * come only from unwrap, and all three parts are therefore non-empty.
     */
    public static final class MediaId {

        /**
         * 媒体 id 按照{@link #ID_TYPE_MID}方式解析.
         * 比如<code>
         * "mid/b039cdwk/show"</code>会被视为以mid形式请求播放节目
         */
        public static final String ID_TYPE_MID = "mid";

        /**
         * 媒体 id 按照{@link #ID_TYPE_INNER_ID}方式解析.
         * 比如<code>
         * "^id/5587443266708397026/show"</code>会被视为以inner id形式请求播放节目
         */
        public static final String ID_TYPE_INNER_ID = "^id";

        /**
         * 用于请求播放节目，包括直播和点播
         */
        public static final String PLAY_SHOW = "show";

        /**
         * 用于请求播放电台
         */
        public static final String PLAY_BROADCAST = "broadcast";

        /**
         * 用于请求播放专辑
         */
        public static final String PLAY_ALBUM = "album";

        /**
         * 用于请求播放期刊。期刊也是专辑的一种.
         */
        public static final String PLAY_ISSUE = "issue";

        private final String mediaId;

        private final String idType;

        private final String playType;

        private MediaId(String mediaId, String idType, String playType) {
            this.mediaId = mediaId;
            this.idType = idType;
            this.playType = playType;
        }

        @NonNull
        public String getId() {
            return mediaId;
        }

        @NonNull
        public String getIdType() {
            return idType;
        }

        @NonNull
        public String getPlayType() {
            return playType;
        }

        /**
         * Joins the parts in the order idType, id, playType with no escaping. For example,
         * wrapId("5587443266708397026", "^id", "show") gives "^id/5587443266708397026/show". An id
         * that itself contains '/' yields more than three segments, and unwrap then returns null
         * for the result.
         */
        @NonNull
        public static String wrapId(@NonNull String id, @NonNull String idType, @NonNull String playType) {
            return idType + '/' + id + '/' + playType;
        }

        @Nullable
        public static MediaId unwrap(@NonNull String wrappedId) {
            // Pattern.quote keeps "/" literal. String.split drops trailing empty strings, so
            // "mid/abc/" splits into two parts and fails the length check, while a leading or
            // middle empty part such as in "mid//show" is kept.
            String[] sub = wrappedId.split(Pattern.quote("/"));
            // Only exactly three segments can parse; "a/b" or "a/b/c/d" falls through to null.
            if (sub.length == 3) {
                String idType = sub[0];
                String id = sub[1];
                String playType = sub[2];
                // Rejects empty segments that survive the split. For example, "/abc/show" gives an
                // empty idType and "mid//show" gives an empty id, so both return null.
                if (!TextUtils.isEmpty(idType) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(playType)) {
                    return new MediaId(id, idType, playType);
                }
            }

            // Null is the only failure signal. The segments are not compared with ID_TYPE_MID,
            // ID_TYPE_INNER_ID or the PLAY_ constants, so "foo/1/bar" still parses.
            return null;
        }

        /**
         * Rebuilds the wrapped form, so for any string s that unwrap accepts, unwrap(s).toString()
         * equals s.
         */
        @Override
        public String toString() {
            return wrapId(mediaId, idType, playType);
        }
    }

    /**
     * Of the codes defined here only ERROR_SUCCESS is zero, so a caller can treat any non-zero
     * code from this set as a failed action, with ERROR_NEED_LOGIN as the case that a login can
     * resolve.
     */
    public static final class ErrorCode {
        /**
         * 操作执行失败.
         */
        public static final int ERROR_FAIL = -1;

        /**
         * 未登录.
         */
        public static final int ERROR_NEED_LOGIN = 1;

        /**
         * 操作执行成功.
         */
        public static final int ERROR_SUCCESS = 0;
    }

    /**
     * Each action acts on whatever program is playing and names no media id; the action string
     * comes back unchanged in the callback event so the result can be matched to its request.
     */
    public static final class Action {

        public static final class CollectCurrentProgram {
            /**
             * 为当前播放的节目添加收藏.
             *
             * @see MediaControllerCompat.TransportControls#sendCustomAction(PlaybackStateCompat.CustomAction, Bundle)
             * @see PlaybackStateCompat.CustomAction
             * @see PlaybackStateCompat.CustomAction.Builder#Builder(String, CharSequence, int)
             * @see PlaybackStateCompat.CustomAction.Builder#build()
             * @see SessionEvent.CustomActionCallback#KEY_CUSTOM_ACTION
             */
            public static final String ACTION = "com.tencent.radio.ACTION.COLLECT_CURRENT_PROGRAM";
        }

        public static final class UncollectCurrentProgram {
            /**
             * 取消节目的收藏.
             *
             * @see MediaControllerCompat.TransportControls#sendCustomAction(PlaybackStateCompat.CustomAction, Bundle)
             * @see PlaybackStateCompat.CustomAction
             * @see PlaybackStateCompat.CustomAction.Builder#Builder(String, CharSequence, int)
             * @see PlaybackStateCompat.CustomAction.Builder#build()
             * @see SessionEvent.CustomActionCallback#KEY_CUSTOM_ACTION
             */
            public static final String ACTION = "com.tencent.radio.ACTION.UNCOLLECT_CURRENT_PROGRAM";
        }
    }

    /**
     * Command names for the session. Where a command carries data, its nested KEY_ constant names
     * a String extra; unlike every other key in this class, these key values have no package
     * prefix.
     */
    public static final class Command {

        public static final class ReportClientInfo {
            /**
             * 用于上报客户端的信息.
             */
            public static final String COMMAND = "com.tencent.radio.COMMAND.REPORT_CLIENT_INFO";

            /**
             * 用于携带客户端的信息.
             * 值为String类型.
             */
            public static final String KEY_CLIENT_INFO = "CLIENT_INFO";
        }

        public static final class AllowMeteredNetwork {
            /**
             * 用于允许使用计费网络播放.
             */
            public static final String COMMAND = "com.tencent.radio.COMMAND.ALLOW_METERED_NETWORK";

            /**
             * 用于携带发起该操作的客户端的包名.
             * 值为String类型.
             */
            public static final String KEY_CALLER_PACKAGE = "CALLER_PACKAGE";
        }

        /**
         * Defines no extra key, so the command is sent by name alone.
         */
        public static final class Login {
            /**
             * 调起电台客户端的登陆界面.
             */
            public static final String COMMAND = "com.tencent.radio.COMMAND.LOGIN";
        }

        /**
         * Like Login, this command defines no extra key and is identified only by its name.
         */
        public static final class LaunchApp {
            /**
             * 调起电台的主界面
             */
            public static final String COMMAND = "com.tencent.radio.COMMAND.LAUNCH_APP";
        }
    }
}
