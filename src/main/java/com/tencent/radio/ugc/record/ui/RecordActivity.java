/*
 * Hosts the audio recording screen. It keeps the screen on, asks for microphone permission through
 * RecordPermissionHelper and the permission-dispatcher callbacks, and stops the RadioRecordManager
 * when destroyed. It also handles launches from another app whose extras name the source app and a
 * jumpQQUin. handleJumpParams compares that number with the logged-in user and either offers a
 * switch-login dialog that logs out and opens the login screen, or sends a logged-out user to
 * login once. hasJumpedToLogin, saved across recreation and reset on a new intent, keeps the later
 * visit from looping back to login. AlbumSelector receives the background-music flags for these
 * launches.
 */
package com.tencent.radio.ugc.record.ui;

import EVBEBEX.User;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.thread.UIAsyncTask;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioContainerActivity;
import com.tencent.radio.ugc.RadioRecordManager;

import zalrenix.BannerTipsBinding;
import zalrenix.DialogUtils;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PermissionDialogUtils;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.RecordPermissionHelper;
import zalrenix.StatusBarUtils;
import zalrenix.AlbumSelector;
import zalrenix.ViewBindings;
import zalrenix.WeakLoginListener2;
import permissions.dispatcher.PermissionRequest;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class RecordActivity extends RadioContainerActivity {
    public static final int REQUEST_CODE_JUMP_OUT_THIS_ACTIVITY = 8;
    public static final String KEY_JUMP_FROM_WHICH_APP = "KEY_JUMP_FROM_WHICH_APP";
    public static final String KEY_JUMP_INFO_QQUIN = "KEY_JUMP_INFO_QQUIN";
    public static final String KEY_FINISH_SELF = "KEY_FINISH_SELF";
    /**
     * Bundle key under which onSaveInstanceState stores hasJumpedToLogin for restoring in
     * onCreate.
     */
    private static final String A_E_RECORD_ACTIVITY_HAS_JUMPED_TO_LOGIN =
            "AE-RecordActivity_HAS_JUMPED_TO_LOGIN";

    private long jumpQQUin;
    private String jumpFromApp;

    /**
     * Set when the login screen was opened or a logout began. The next pass through
     * handleJumpParams with no logged-in user then finishes and opens the main screen instead of
     * opening login again.
     */
    private boolean hasJumpedToLogin;

    /**
     * Both dialogs are created lazily, reused for later shows and dismissed in onDestroy.
     */
    private AlertDialog progressDialog;
    private RadioAlertDialog switchLoginDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMinibarVisibility(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A fresh launch resets the jump state in AlbumSelector. A recreated instance restores
        // the flag so a return from login is not treated as the first try.
        if (null == savedInstanceState) {
            clearJumpState();
        } else {
            hasJumpedToLogin = savedInstanceState.getBoolean(A_E_RECORD_ACTIVITY_HAS_JUMPED_TO_LOGIN,
                    false);
        }

        // Results come back through onRequestPermissionsResult, which forwards them to the same
        // helper.
        RecordPermissionHelper.requestRecordPermission(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance treats the new intent as a fresh launch, so background-music state is
        // cleared and the login flag reset before the new extras are read.
        clearJumpState();
        hasJumpedToLogin = false;

        handleJumpParams(intent.getExtras());

        // Stored so getIntent in later onStart calls returns these extras rather than the old
        // ones.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so coming back from the login screen
        // re-evaluates the account. Still logged out with hasJumpedToLogin true means finish and
        // go to the main screen.
        handleJumpParams(getIntent().getExtras());
    }

    @Override
    public void onStop() {
        super.onStop();
        // A convert state of 1 while the activity stops triggers a warning toast and an error log
        // saying conversion continues in the background.
        if (RadioRecordManager.getInstance().getConvertState() == 1) {
            showWarningToast(RadioUtil.getString(R.string.radio_ugc_warn_when_convert_in_background));
            Logger3.error("AE-RecordActivity", "onStop: Converting in background! Process may be killed!");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(A_E_RECORD_ACTIVITY_HAS_JUMPED_TO_LOGIN, hasJumpedToLogin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final RadioRecordManager manager = RadioRecordManager.getInstance();
        // Dialogs are dismissed before the window goes away, and an active recording is stopped so
        // it does not outlive the screen.
        DialogUtils.dismissDialog(progressDialog);
        DialogUtils.dismissDialog(switchLoginDialog);
        if (manager.isRecording()) {
            manager.stop();
        }
    }

    @Override
    public boolean isThemeSupport() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RecordPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    /**
     * Answers true for every permission, whatever the user chose earlier.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        // 总是显示请求权限的理由
        return true;
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void startRecord() {
        // Reached only once RECORD_AUDIO is granted.
        RadioRecordManager.getInstance().checkMicPermission();
    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    public void showRecordRationale(PermissionRequest request) {
        PermissionDialogUtils.showRationale(RecordActivity.this, RadioUtil.getString(R.string
                        .radio_ugc_audio_record_permission_rationale), "android.permission.RECORD_AUDIO",
                request);
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void onRecordPermissionDenied() {
        // The rationale dialog is closed first so the two dialogs do not stack; the never-ask
        // dialog's action finishes the activity.
        PermissionDialogUtils.dismissRationale();
        PermissionDialogUtils.showNeverAskAgain(RecordActivity.this, RadioUtil.getString(R.string.radio_ugc_audio_record_permission_never_ask),
                () -> {
                    finish();
                    return null;
                });
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void onRecordPermissionNeverAskAgain() {
        // A permanent refusal gets the same dialog and finish as a plain denial.
        onRecordPermissionDenied();
    }

    /**
     * Acts only when KEY_JUMP_FROM_WHICH_APP equals mqzone or mqq, ignoring case. jumpQQUin
     * defaults to -1, so without a positive number the account check is skipped. Example: given
     * 12345 while user.uQQ is 67890, the switch dialog appears. With no logged-in user, the first
     * pass opens login and a later pass finishes after 100 ms and opens the main screen.
     * AlbumSelector flags are set afterwards, whichever account branch ran.
     */
    private void handleJumpParams(Bundle bundle) {
        if (null != bundle) {
            jumpQQUin = bundle.getLong(KEY_JUMP_INFO_QQUIN, -1L);
            User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
            boolean hasLogined =
                    null != user && RadioContext.getInstance().getAccountContext().isLoggedIn();

            jumpFromApp = bundle.getString(KEY_JUMP_FROM_WHICH_APP, null);
            if ("mqzone".equalsIgnoreCase(jumpFromApp) || "mqq".equalsIgnoreCase
                    (jumpFromApp)) {
                if (jumpQQUin > 0) {
                    if (hasLogined) {
                        Logger3.debug("AE-RecordActivity",
                                "checkQQUin given = " + jumpQQUin + "; curr = " + user.uQQ);
                        if (user.uQQ != jumpQQUin) {
                            showSwitchLoginDialog();
                        }
                    } else if (!hasJumpedToLogin) {
                        hasJumpedToLogin = true;
                        startActivity(RadioIntents.getLoginIntent(this));
                    } else {
                        // Delayed by 100 ms on the main thread; finish is called before the main
                        // screen is launched.
                        MainThreadUtils.postDelayedToMain(() -> {
                            finish();
                            startActivity(RadioIntents.getMainIntent(RecordActivity.this));
                        }, 100L);
                    }
                }
                // getManager may return null, in which case no background-music flags are set.
                AlbumSelector manager = RadioContext.getInstance().getManager(AlbumSelector.class);
                if (manager != null) {
                    manager.setNeedChangeBgMusicForQzone(true);
                    if (jumpQQUin > 0) {
                        manager.setBgMusicUin(jumpQQUin);
                    }
                }
            }
        }
    }

    /**
     * The logout runs in doInBackground with fast logout, automatic re-login and token remembering
     * all off, and its completion arrives in loginCallback. The flag is set at once so the return
     * from the login screen is treated as a later pass.
     */
    private void logout() {
        showProgressDialog(RadioUtil.getString(R.string.logout_ing));
        new UIAsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                LoginBasic.LogoutArgs mLogoutArgs = new LoginBasic.LogoutArgs();
                mLogoutArgs.accountId = RadioContext.getInstance().getAccountContext().getAccountId();
                mLogoutArgs.getExtras().putBoolean("fast_logout", false);
                mLogoutArgs.getExtras().putBoolean("auto_re_login", false);
                mLogoutArgs.getExtras().putBoolean("remember_token", false);
                RadioContext.getInstance().getLoginService().logout(mLogoutArgs,
                        new WeakLoginListener2(loginCallback), null);
                return null;
            }
        }.execute(new Void[0]);
        hasJumpedToLogin = true;
    }

    /**
     * On logout completion it hides the progress dialog, opens the login screen and stops the
     * recorder.
     */
    private LoginBasic.LogoutListener loginCallback = () -> {
        DialogUtils.dismissDialog(progressDialog);

        startActivity(RadioIntents.getLoginIntent(RecordActivity.this));
        RadioRecordManager.getInstance().stop();
    };

    private void showSwitchLoginDialog() {
        // Built once. The message is set from the current jumpQQUin before each show.
        if (switchLoginDialog == null) {
            switchLoginDialog = new RadioAlertDialog(this);
            switchLoginDialog.setCustomTitle(R.string.tips)
                    .setBottomButton(R.string.cancel, v -> {
                        goBackToThirdApp();
                        finish();
                    })
                    .setTopButton(R.string.switchover, v -> logout());
            // Not cancelable, so the user must pick cancel (return to the source app and finish)
            // or switch (log out).
            switchLoginDialog.setCancelable(false);
        }
        // The format string receives jumpQQUin on every show, so a reused dialog always displays
        // the latest number.
        switchLoginDialog.setCustomMessage(String.format(RadioUtil.getString(
                R.string.radio_ugc_need_switch_login), jumpQQUin));
        switchLoginDialog.show();
    }

    private void showProgressDialog(String message) {
        // Avoids showing a dialog while the activity is closing; the same dialog is reused with a
        // new message.
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createProgressDialog(RecordActivity.this);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    private void goBackToThirdApp() {
        final String publishContent = jumpFromApp + "://";
        Uri uri = null;
        try {
            uri = Uri.parse(URLDecoder.decode(publishContent, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Logger3.error("AE-RecordActivity", e.getMessage());
        }

        if (uri != null) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the launch goes through the application context, not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if ("mqzone".equalsIgnoreCase(jumpFromApp)) {
                intent.setPackage("com.qzone");
            } else if ("mqq".equalsIgnoreCase(jumpFromApp)) {
                intent.setPackage("com.tencent.mobileqq");
            }
            try {
                getApplicationContext().startActivity(intent);
            } catch (Exception e) {
                Logger3.error("AE-RecordActivity", "goBackToThirdApp() failed, e=", e);
            }
        }
    }

    /**
     * Resets the shared AlbumSelector to no background-music change and a uin of 0. It uses only
     * RadioContext state, so it can be static.
     */
    private static void clearJumpState() {
        AlbumSelector manager = RadioContext.getInstance().getManager(AlbumSelector.class);
        if (manager != null) {
            manager.setNeedChangeBgMusicForQzone(false);
            manager.setBgMusicUin(0L);
        }
    }

    /**
     * Builds a full-width banner from BannerTipsBinding and shows it as a long custom toast at the
     * top. Any failure is logged instead of thrown, so onStop always completes.
     */
    private void showWarningToast(@NonNull String warning) {
        try {
            Context context = getApplicationContext();
            BannerTipsBinding bindings =
                    BannerTipsBinding.inflate(LayoutInflater.from(context), null, false);
            bindings.getRoot().setVisibility(View.VISIBLE);
            bindings.imageTips.setImageDrawable(RadioUtil.getDrawable(R.drawable.logo_small_36_white));
            bindings.contentText.setText(warning);
            bindings.getRoot().setBackgroundColor(RadioUtil.getColor(R.color
                    .radio_toast_failed_backgroud_color));

            // The empty text is never shown, because setView below replaces the toast content with
            // the banner root.
            Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
            applyToastStyle(toast, bindings);
            toast.setView(bindings.getRoot());
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
            toast.show();
        } catch (Exception e) {
            Logger3.error("AE-RecordActivity", "showWarningToast: ", e);
        }
    }

    /**
     * Styling applies only on Lollipop and later, and only if the window parameters can be
     * fetched; otherwise the banner is shown unstyled. With them, the toast window gets the
     * translucent-status flag and tipContent is shown with its own background colour. The root and
     * statusBarBg heights are bound to the status-bar and title-bar heights.
     */
    private void applyToastStyle(@NonNull Toast toast, @NonNull BannerTipsBinding bindings) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        WindowManager.LayoutParams layoutParams = getToastWindowParams(toast);
        if (layoutParams == null) {
            return;
        }
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        bindings.tipContent.setVisibility(View.VISIBLE);
        bindings.tipContent.setBackgroundColor(RadioUtil.getColor(R.color.radio_color_black_a20p));
        ViewBindings.bindHeight(bindings.getRoot(), StatusBarUtils.getStatusBarHeight());
        ViewBindings.bindHeight(bindings.statusBarBg, StatusBarUtils.getTitleBarHeight());
    }

    @SuppressLint("PrivateApi")
    @Nullable
    private WindowManager.LayoutParams getToastWindowParams(@NonNull Toast toast) {
        WindowManager.LayoutParams lp = null;
        try {
            Method method = Toast.class.getDeclaredMethod("getWindowParams");
            method.setAccessible(true);
            lp = (WindowManager.LayoutParams) method.invoke(toast);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException |
                ClassCastException e) {
            Logger3.error("AE-RecordActivity", "getToastWindowLayoutParams: ", e);
        }
        return lp;
    }
}
