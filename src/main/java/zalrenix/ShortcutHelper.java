package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.IntentActivity;

import java.util.Arrays;

/**
 * 桌面长按快捷方式：搜索、最近收听、我的下载，各以 nextradio:// 链接经 IntentActivity 打开对应页面
 */
public final class ShortcutHelper {
    private ShortcutHelper() {
    }

    public static void createDynamicShortcuts(Activity activity) {
        if (activity == null) {
            return;
        }
        ShortcutManagerCompat.setDynamicShortcuts(activity, Arrays.asList(
                shortcut(activity, "search", R.string.search, R.drawable.ic_search_middle25),
                shortcut(activity, "minerecent", R.string.mine_recent, R.drawable.ic_recent_gold),
                shortcut(activity, "downloadbox", R.string.download_mine_download, R.drawable.ic_download_gold)));
    }

    private static ShortcutInfoCompat shortcut(Context context, String action, int label, int icon) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("nextradio://a/" + action), context, IntentActivity.class);
        return new ShortcutInfoCompat.Builder(context, action)
                .setShortLabel(context.getString(label))
                .setIcon(IconCompat.createWithResource(context, icon))
                .setIntent(intent)
                .build();
    }
}
