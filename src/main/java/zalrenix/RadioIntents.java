/*
 * Static factories that build Intents for the app's screens, the web view, the global dialog
 * activity, login and the system app-details page; none of them starts an activity. The global
 * dialog builders all target GlobalActivityDialog from the application context with
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-activity
 * context. They differ only in the dialog_type value and in which extras they fill.
 */
package zalrenix;

import EVBEBEX.Gift;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.debug.server.ServerSettingActivity;
import com.tencent.radio.main.MainActivity;
import com.tencent.radio.mine.ui.MineCollectShowActivity;
import com.tencent.radio.mine.ui.MineCollectShowFragment;
import com.tencent.radio.photo.photoviewer.PhotoViewerActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.setting.SendLogActivity;

import java.util.ArrayList;

public class RadioIntents extends AppIntents
{
    /**
     * 获取后台设置界面
     *
     * @return 目标intent
     */
    public static Intent getServerSettingIntent(Context paramContext)
    {
        // CLEAR_TOP reuses an existing instance in the task by finishing the activities above it.
        Intent localIntent = new Intent(paramContext, ServerSettingActivity.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return localIntent;
    }

    /**
     * 获取图片展示界面
     *
     * @param context       调用方Context
     * @param photoUrlsList 图片列表
     * @param saved         是否可以保存
     * @return 目标intent
     */
    public static Intent getPhotoViewerIntent(Context context, ArrayList<String> photoUrlsList, boolean saved)
    {
        Intent intent = new Intent(context, PhotoViewerActivity.class);
        // The receiving screen reads the list under key_urls and the save permission under
        // key_savable.
        intent.putStringArrayListExtra("key_urls", photoUrlsList);
        intent.putExtra("key_savable", saved);
        return intent;
    }

    /**
     * 获取收藏展开界面
     *
     * @return 目标intent
     */
    public static Intent getMineCollectShowIntent(Context context)
    {
        Intent intent = new Intent(context, MineCollectShowActivity.class);
        // Launches the container activity with the name of the fragment class it should host.
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, MineCollectShowFragment.class.getName());
        return intent;
    }

    /**
     * 启动home框架
     */
    public static Intent getMainIntent(Context context)
    {
        // A null tag is still put as the SubFragmentTag extra.
        return getMainIntentWithSubFragment(context, null);
    }

    /**
     * 启动home框架,并且显示传入的子tab。
     */
    public static Intent getMainIntentWithSubFragment(Context context, String subFragmentTag)
    {
        Intent intent = new Intent();
        // setPackage keeps resolution inside this app; CLEAR_TOP and NEW_TASK let the main screen
        // be brought forward from any context with the activities above it finished.
        intent.setPackage(context.getPackageName());
        intent.putExtra("SubFragmentTag", subFragmentTag);
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getSendLogIntent(Context context)
    {
        return new Intent(context, SendLogActivity.class);
    }

    public static Intent getWebViewIntent(Context context, String url, boolean tryPost, boolean showToolbar, boolean enableJS, String userAgentSuffix)
    {
        // An implicit action limited by setPackage to this app's handler. All five settings travel
        // as KEY_ extras, and userAgentSuffix may be null.
        Intent intent = new Intent(AppIntents.webAction);
        intent.setPackage(context.getPackageName());
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TRY_POST", tryPost);
        intent.putExtra("KEY_SHOW_TOOLBAR", showToolbar);
        intent.putExtra("KEY_ENABLE_JS", enableJS);
        intent.putExtra("KEY_USERAGENT_SUFFIX", userAgentSuffix);
        return intent;
    }

    /**
     * {@link #getGlobalDialogFullIntent(int, String, String, String, String, String)} 快捷方法；
     * param dialogType, title, message 参数可参考 {@link GlobalActivityDialog}
     */
    public static Intent getGlobalDialogIntent(int dialogType, String title, String message)
    {
        // Passes null for both button texts and for the checkbox text.
        return getGlobalDialogFullIntent(dialogType, title, message, null, null, null);
    }

    public static Intent getGlobalDialogWithButtonsIntent(int dialogType, String title, String message, String positiveBtn, String negativeBtn)
    {
        // Same as getGlobalDialogIntent but with button texts; the checkbox text stays null.
        return getGlobalDialogFullIntent(dialogType, title, message, positiveBtn, negativeBtn, null);
    }

    /**
     * 用于显示全局模态对话框
     * param dialogType, title, message 参数可参考 {@link GlobalActivityDialog}
     */
    public static Intent getGlobalDialogFullIntent(int dialogType, String title, String message, String positiveBtn, String negativeBtn, String checkBoxMsg)
    {
        // Null button or checkbox texts are still put as extras.
        Context context = RadioContext.getInstance().getApplication().getApplicationContext();
        Intent intent = new Intent(context, GlobalActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", dialogType);
        intent.putExtra("extra_dialog_title", title);
        intent.putExtra("extra_dialog_msg", message);
        intent.putExtra("extra_positive_button_text", positiveBtn);
        intent.putExtra("extra_negative_button_text", negativeBtn);
        intent.putExtra("extra_check_box_text", checkBoxMsg);
        return intent;
    }

    public static Intent getGlobalConfirmDialogIntent(String title, String message, String btn1, String btn2)
    {
        Context context = RadioContext.getInstance().getApplication().getApplicationContext();
        Intent intent = new Intent(context, GlobalActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Fixed dialog_type 15, and no checkbox extra is added.
        intent.putExtra("dialog_type", 15);
        intent.putExtra("extra_dialog_title", title);
        intent.putExtra("extra_dialog_msg", message);
        intent.putExtra("extra_positive_button_text", btn1);
        intent.putExtra("extra_negative_button_text", btn2);
        return intent;
    }

    /**
     * 用于显示礼物奖励对话框
     */
    public static Intent getGiftRewardDialogIntent(int level, String rewardWording, Gift gift)
    {
        Context context = RadioContext.getInstance().getApplication().getApplicationContext();
        Intent intent = new Intent(context, GlobalActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dialog_type", 16);
        // The gift is encoded to bytes and added only when present. Level and reward wording are
        // always set, the wording under extra_reward_id.
        if (gift != null) {
            intent.putExtra("extra_gift", WupCodec.encode(gift));
        }
        intent.putExtra("extra_level", level);
        intent.putExtra("extra_reward_id", rewardWording);
        return intent;
    }

    public static Intent getFileDamagedDialogIntent(String showID, String url)
    {
        Context context = RadioContext.getInstance().getApplication().getApplicationContext();
        Intent intent = new Intent(context, GlobalActivityDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Fixed dialog_type 17. Title, message and button texts come from string resources, so
        // only the show id and the url vary.
        intent.putExtra("dialog_type", 17);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_show_id", showID);
        intent.putExtra("extra_dialog_title", RadioUtil.getString(R.string.tips));
        intent.putExtra("extra_dialog_msg", RadioUtil.getString(R.string.local_file_damaged));
        intent.putExtra("extra_positive_button_text", RadioUtil.getString(R.string.ok));
        intent.putExtra("extra_negative_button_text", RadioUtil.getString(R.string.cancel));

        return intent;
    }

    public static Intent getLoginIntent(Context context)
    {
        // Starts from AppIntents.createAuthIntent and adds two boolean flags for the login screen.
        Intent intent = AppIntents.createAuthIntent(context);
        intent.putExtra("key_show_without_check_login", true);
        intent.putExtra("key_hide_wechat_login", true);
        return intent;
    }

    /**
     * 进入APP详情页，包括权限管理等
     */
    public static Intent getAppDetailsSettingsIntent()
    {
        Context context = RadioContext.getInstance().getApplication().getApplicationContext();
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI built from this app's package name selects which app's details page the
        // settings action opens.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return localIntent;
    }

    @Nullable
    public static Intent getRadioFragmentIntent(@NonNull Context context, @NonNull Class<? extends RadioBaseFragment> target)
    {
        // Delegates to RadioBaseFragment.createContainerIntent. The result is marked nullable, so
        // callers must check it before use.
        return RadioBaseFragment.createContainerIntent(context, target);
    }


}
