/*
 * Activity that lets the user edit and publish a Sina Weibo post, optionally with an image.
 * Callers start it through sendAudioBlog or sendLocalImage, which pass the text, a suffix, an
 * image source and a share type as extras. onCreate builds the views, loads those extras, then
 * either reuses a stored unexpired token or starts SSO authorization. The publish button runs
 * sendBlog through WeiboApi, and shareCallback or AuthListener close the page. A text watcher
 * keeps the editor within maxLength, which shrinks by the suffix's weight; on KitKat and later a
 * layout listener pads the root view above the soft keyboard.
 */
package com.tencent.radio.common.open.sina;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;

import zalrenix.AccessTokenInfo;
import zalrenix.AccessTokenStore;
import zalrenix.MainThreadHandler;
import zalrenix.Logger3;
import zalrenix.AppRuntime;
import zalrenix.DeviceUtils;
import zalrenix.DialogUtils;
import zalrenix.ToastUtils;
import zalrenix.Logger;
import zalrenix.NetworkUtils;
import zalrenix.TimeCheckManager;
import zalrenix.ShareCallback;
import zalrenix.ShareReportUtil;
import zalrenix.ShareResultParser;
import zalrenix.StatusBarUtils;
import zalrenix.StatusResponse;
import zalrenix.WeiboAuth;
import zalrenix.WeiboAuthListener;
import zalrenix.WeiboApi;
import zalrenix.WeiboErrorReporter;

public class SinaAPI extends RadioBaseActivity implements View.OnClickListener {

    private static final String TAG = "SinaAPI";
    private static final String KEY_CONTENT = "SinaAPI_key_content";
    private static final String KEY_SUFFIX = "SinaAPI_key_suffix";

    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * 申请的授权范围
     * email邮箱信息
     * direct_messages_read查看当前用户的私信列表
     * direct_messages_write发送私信
     * friendships_groups_read查看当前用户的好友分组
     * friendships_groups_write创建、修改和删除分组
     * statuses_to_me_read查看发布人的微博信息、评论信息
     * follow_app_official_microblog关注应用官方微博
     * invitation_write邀请好友安装应用
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    /**
     * Extra keys for the cover URL, the cover Bitmap (sent as a Parcelable) and a local image
     * path; sendBlog uses them in the order bitmap, URL, path.
     */
    private final static String KEY_CONTENT1 = "SinaAPI_key_cover_url";
    private final static String KEY_CONTENT2 = "SinaAPI_key_cover_bitmap";
    private final static String KEY_CONTENT3 = "SinaAPI_key_local_image_path";
    private final static String KEY_SHARE_TYPE = "SinaAPI_key_share_type";
    private String content;
    /**
     * -1 means not measured yet; the first onGlobalLayout stores the height gap seen then, and
     * later gaps are compared against it.
     */
    private int baseKeyboardHeight = -1;
    private String suffix;

    private EditText contentEditText;
    private TextView textNumberLeft;

    private View rootLayout;
    private View decorView;
    private Button backButton;
    private Button publishButton;

    /**
     * Status bar height on tablets and 0 otherwise; layoutListener reapplies it because setPadding
     * replaces all four sides.
     */
    private int paddingTop = 0;

    /**
     * Character budget for the editor: it starts at 140, and readIntent subtracts the suffix
     * weight from it without going below 0.
     */
    private int maxLength = 140;

    // 授权信息
    private AccessTokenInfo authInfo;

    // Weibo 集成授权验证
    private WeiboAuth accessToken;
    /**
     * Progress dialog shown while a post is sent; showLoading creates it lazily and onStop
     * dismisses it.
     */
    private AlertDialog authDialog;

    private SsoHandler ssoHandler;
    /**
     * Set only once a valid token exists, either from the cache in initWeiboSdk or from
     * AuthListener; while it is null, sendBlog refuses to post.
     */
    private WeiboApi weiboApi;

    private String coverUrl;
    private Bitmap coverBitmap;
    private String localImagePath;
    private int shareType;

    /**
     * 调起微博分享封面分享
     */
    public static void sendAudioBlog(String content, String suffix, String coverUrl, Bitmap bitmap, int shareType) {
        Context context = AppRuntime.getInstance().getContext();
        Intent intent = new Intent(context, SinaAPI.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_SUFFIX, suffix);
        intent.putExtra(KEY_CONTENT1, coverUrl);
        intent.putExtra(KEY_CONTENT2, bitmap);
        intent.putExtra(KEY_SHARE_TYPE, shareType);
        context.startActivity(intent);
    }

    /**
     * 分享内嵌的本地图片
     */
    public static void sendLocalImage(String content, String suffix, String localImagePath, int shareType) {
        Context context = AppRuntime.getInstance().getContext();
        Intent intent = new Intent(context, SinaAPI.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_CONTENT, content);
        intent.putExtra(KEY_SUFFIX, suffix);
        intent.putExtra(KEY_CONTENT3, localImagePath);
        intent.putExtra(KEY_SHARE_TYPE, shareType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before readIntent, which writes the received text into contentEditText;
        // the SDK is set up last and may start authorization.
        initViews();
        readIntent(getIntent());
        initWeiboSdk();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After one second, focuses the editor, asks for the soft keyboard and places the cursor
        // after the prefilled text.
        MainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
                moveCursorToEnd();
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onStop() {
        super.onStop();
        DialogUtils.dismissDialog(authDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is then forwarded to ssoHandler, which onCreate has already created, so the
        // SSO authorization can complete.
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调，交给 SsoHandler 进行处理
        ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_publish:
                // The loading dialog and the disabled button apply only when sendBlog reports a
                // post under way. showLoading may still skip the dialog when the page is finishing
                // or offline, but the button stays disabled in either case, which blocks a second
                // post.
                if (sendBlog()) {
                    // 显示正在发送的界面
                    showLoading(getString(R.string.share_loading_text));
                    // 设置发送按钮不能由用户点击
                    publishButton.setEnabled(false);
                }
                break;
        }
    }

    /**
     * @brief 设置新浪微博 SDK
     */
    private void initWeiboSdk() {
        // 初始化 SSO WebAuthorize
        accessToken = new WeiboAuth(this, APP_KEY, REDIRECT_URL, SCOPE);
        ssoHandler = new SsoHandler(this, accessToken);

        // 从本地缓存的token拿信息，如果有效且未过期，就new weiboapi，否则发起授权
        authInfo = AccessTokenStore.read(this);
        // The cached token is reused only if it is valid and the server clock is still before its
        // expiry; otherwise SSO authorization starts after 500 ms.
        if (authInfo != null && authInfo.isValid() && TimeCheckManager.getInstance().getServerTimeMillis() < authInfo
                .getExpiresAt()) {
            weiboApi = new WeiboApi(this, APP_KEY, authInfo);
        } else {
            MainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ssoHandler.authorize(new AuthListener());
                }
            }, 500);
        }
    }

    /**
     * @brief 初始化UI界面
     */
    private void initViews() {
        setContentView(R.layout.radio_sina_share_layout);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        rootLayout = findViewById(R.id.root_layout);
        backButton = (Button) findViewById(R.id.btn_back);
        publishButton = (Button) findViewById(R.id.btn_publish);

        // On tablets the root view is padded by the status bar height, which is kept in paddingTop
        // for layoutListener.
        if (DeviceUtils.isTablet()) {
            StatusBarUtils.applyStatusBarPadding(rootLayout);
            paddingTop = StatusBarUtils.getStatusBarHeight();
        }

        backButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);

        contentEditText = (EditText) findViewById(R.id.edit_text);
        textNumberLeft = (TextView) findViewById(R.id.text_number_left);

        contentEditText.addTextChangedListener(textWatcher);

        // On KitKat and later the editor stays hidden until the first global layout, when
        // layoutListener shows it and records the baseline height gap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 先隐藏edittext，等首次布局时再显示
            contentEditText.setVisibility(View.GONE);
            decorView = getWindow().getDecorView();
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * @brief 读取Intent内容
     */
    private void readIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        content = intent.getStringExtra(KEY_CONTENT);
        if (content == null) {
            content = "";
        }

        suffix = intent.getStringExtra(KEY_SUFFIX);
        if (suffix == null) {
            suffix = "";
        }

        coverUrl = intent.getStringExtra(KEY_CONTENT1);
        coverBitmap = intent.getParcelableExtra(KEY_CONTENT2);
        localImagePath = intent.getStringExtra(KEY_CONTENT3);

        // The suffix's weight comes off the budget: a suffix of four Latin letters weighs 4, which
        // leaves 136. The content is then cut by plain char count, and only while the budget is
        // above 0.
        maxLength -= countWeiboLength(suffix);
        if (maxLength < 0) {
            maxLength = 0;
        }

        if (!TextUtils.isEmpty(content) && maxLength > 0 && content.length() > maxLength) {
            content = content.substring(0, maxLength);
        }

        // Defaults to -1 when no type was sent; shareCallback reports it as a string on success.
        shareType = intent.getIntExtra(KEY_SHARE_TYPE, -1);

        // setText fires textWatcher, so the remaining-count label is filled from this text.
        contentEditText.setText(content);
    }

    /**
     * Returns true only when a share request was handed to weiboApi. With no api it shows a toast
     * and finishes the page after one second; an out-of-memory decode shows a toast and returns
     * false. The posted text is the edited text plus a space and the suffix.
     */
    private boolean sendBlog() {
        if (weiboApi == null) {
            // 需要重新认证一下
            ToastUtils.showToast(this, R.string.share_must_auth_first);
            MainThreadHandler.postDelayed(this::finish, 1000);
            return false;
        } else {
            String shareContent = appendSuffix(contentEditText.getText().toString(), suffix);
            if (coverBitmap != null) {
                weiboApi.share(shareContent, coverBitmap, null, null, shareCallback);
            } else if (coverUrl != null) {
                weiboApi.share(shareContent, coverUrl, null, null, null, shareCallback);
            } else if (!TextUtils.isEmpty(localImagePath)) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores two bytes per pixel instead of four, which lowers the memory
                // needed to decode the local image.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(localImagePath, options);
                    weiboApi.share(shareContent, bitmap, null, null, shareCallback);
                } catch (OutOfMemoryError e) {
                    ToastUtils.showToast(this, R.string.share_fail);
                    Logger3.debug(TAG, "sendBlog catch error, " + e.toString());
                    return false;
                }
            } else {
                weiboApi.share(shareContent, null, null, shareCallback);
            }
        }
        return true;
    }

    /**
     * Starts SSO authorization again with a new AuthListener; outside code reaches it through
     * triggerWeiboAuth.
     */
    private void startWeiboAuth() {
        ssoHandler.authorize(new AuthListener());
    }

    /**
     * Receives the SSO outcome. A valid token creates weiboApi and is stored for later launches.
     * An invalid one leaves weiboApi unchanged and only shows the returned code in a toast. Cancel
     * and error both close the page.
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            authInfo = AccessTokenInfo.fromBundle(values);
            if (authInfo.isValid()) {
                weiboApi = new WeiboApi(SinaAPI.this, APP_KEY, authInfo);
                // 保存 Token
                AccessTokenStore.write(AppRuntime.getInstance().getContext(), authInfo);
            } else {
                final String code = values.getString("code");
                MainThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(SinaAPI.this, getString(R.string.share_weibo_auth_fail)
                                + " : " + code);
                    }
                }, 500);
                Logger.error(TAG, "WeiboAuthListener auth failed, error code = " + code);
            }
        }

        @Override
        public void onCancel() {
            Logger.info(TAG, "WeiboAuthListener auth canceled");
            // 处理完成，退出当前页面
            finish();
        }

        @Override
        public void onError(WeiboException e) {
            Logger.error(TAG, "WeiboAuthListener auth failed, e=", e);
            MainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(AppRuntime.getInstance().getContext(), R.string.share_weibo_auth_fail);
                }
            }, 500);
            // 处理完成，退出当前页面
            finish();
        }
    }

    // 在分享内容后追加后缀
    private String appendSuffix(String str, String suffix) {
        // A space is always inserted, even for an empty suffix: "hi" with "" gives "hi ".
        return new StringBuilder(str).append(" ").append(suffix).toString();
    }

    // 把光标定位到待编辑内容的后面
    private void moveCursorToEnd() {
        try {
            // Any exception from setSelection is printed and ignored, and the cursor stays where
            // it was.
            contentEditText.setSelection(contentEditText.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        contentEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(contentEditText, 0); // 显示传入的View上的键盘
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0); // 隐藏键盘
    }

    /**
     * Skips the dialog when the activity is finishing, or shows a toast instead when the network
     * is down; the dialog is created once, made cancellable and reused for later sends.
     */
    private void showLoading(String text) {
        if (isFinishing()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, getString(R.string.common_network_unavailable));
            return;
        }

        if (authDialog == null) {
            authDialog = DialogUtils.createProgressDialog(this);
            authDialog.setCancelable(true);
        }
        authDialog.setMessage(text);
        authDialog.show();
    }

    /**
     * Enforces maxLength by undoing the latest insertion, and keeps the remaining-count label
     * current.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int beforeStart;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Cursor position before the edit, restored if the edit is undone.
            beforeStart = start;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s.toString().length();
            int limitLength = maxLength;
            try {
                // With a budget of 136 and 136 chars, pasting 5 chars at index 10 gives 141 chars.
                // Those 5 chars are deleted, the text is set back to 136 chars and the cursor
                // returns to 10, clamped to maxLength. The nested setText re-enters this watcher
                // with an allowed length, so no further undo happens.
                if (length > limitLength) {
                    int cursor = beforeStart;
                    if (cursor > maxLength) {
                        cursor = maxLength;
                    }
                    StringBuilder sb = new StringBuilder(s);
                    sb.delete(start, start + count);
                    contentEditText.setText(sb.toString());
                    contentEditText.setSelection(cursor);
                }
            } catch (Exception e) {
                Logger.error(TAG, "onTextChanged() exception occurred, e=", e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = contentEditText.getText().toString();
            // Shows maxLength minus the current char count.
            textNumberLeft.setText(String.valueOf(maxLength - content.length()));
        }
    };

    /**
     * 统计分享内容的字符数
     */
    private int countWeiboLength(String content) {
        int count = 0;
        if (!TextUtils.isEmpty(content)) {
            char[] chars = content.toCharArray();
            for (char c : chars) {
                if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                    ++count;
                } else {
                    count += 2;
                }
            }
        }
        return count / 2;
    }

    /**
     * Static entry point that starts authorization again on the given SinaAPI instance.
     */
    public static void triggerWeiboAuth(SinaAPI activity) {
        activity.startWeiboAuth();
    }

    /**
     * Handles the post result; each outcome, success or failure, ends by finishing the activity.
     */
    private ShareCallback shareCallback = new ShareCallback() {
        @Override
        public void onSuccess(String response) {
            if (!TextUtils.isEmpty(response)) {
                Logger.info(TAG, response);
                // Only a response that begins with created_at leads to the success tip after 500
                // ms and a share report with shareType.
                if (response.startsWith("{\"statuses\"")) {
                    StatusResponse statusResponse = StatusResponse.parse(response);
                    if (statusResponse != null && statusResponse.count > 0) {
                    }
                } else if (response.startsWith("{\"created_at\"")) {
                    ShareResultParser.parse(response);
                    MainThreadHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showTip(AppRuntime.getInstance().getContext(), 0, R.string.share_success,
                                    1000);
                        }
                    }, 500);
                    ShareReportUtil.reportSimpleShare(true, String.valueOf(shareType));
                }
            }
            finish();
        }

        @Override
        public void onFailure(WeiboException e) {
            // Logs and reports the error message, then shows a failure toast after 500 ms; the
            // toast uses the application context because this activity finishes right away.
            Logger.error(TAG, e.getMessage());
            WeiboErrorReporter.report(e.getMessage());
            MainThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(AppRuntime.getInstance().getContext(), R.string.share_fail);
                }
            }, 500);
            finish();
        }
    };

    /**
     * 根据可见区域与根布局高度之差调整根布局的底部留白，使编辑区域避开输入法
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Reveals the editor that initViews hid; this runs on every layout pass, not only the
            // first.
            contentEditText.setVisibility(View.VISIBLE);

            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);

            int screenHeight = rootLayout.getHeight();
            // The gap is the root height minus the visible window height. The first gap becomes
            // the baseline, and the keyboard counts as shown when the gap exceeds the baseline by
            // more than the profile_input_height dimension. Example: a root of 1800 px, a baseline
            // of 0 and 1000 px visible give a gap of 800; if that dimension is below 800, a bottom
            // padding of 800 lifts the editor.
            int heightDifference = screenHeight - (r.bottom - r.top);

            if (baseKeyboardHeight == -1) {
                // 首次布局时的高度差作为基准高度
                baseKeyboardHeight = heightDifference;
            }

            int inputMarginTop = AppRuntime.getInstance().getContext().getResources().getDimensionPixelSize
                    (R.dimen.profile_input_margin_top);

            int keyboardHeight = AppRuntime.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen
                    .profile_input_height);
            if (heightDifference - baseKeyboardHeight > keyboardHeight) {// 高度差超过基准高度，说明输入法弹起
                rootLayout.setPadding(0, paddingTop, 0, heightDifference - baseKeyboardHeight);
            } else {
                rootLayout.setPadding(0, paddingTop, 0, 0);
            }
        }
    };
}
