/*
 * Opens MineDownloadActivity hosting the download fragment and always asks it to select tab index
 * 1. None of the incoming intent's extras are read.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.intent.handlers.RadioIntentHandler;
import com.tencent.radio.local.ui.MineDownloadActivity;
import com.tencent.radio.local.ui.MineDownloadFragment;

public class MineDownloadIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        final Intent startIntent = new Intent();
        startIntent.setClass(activity, MineDownloadActivity.class);
        startIntent.putExtra(AppContainerActivity.INTENT_FRAGMENT, MineDownloadFragment.class.getName());
        // The tab is fixed here rather than taken from the link, unlike AlbumDetailIntentHandler,
        // which reads its tab from an extra.
        startIntent.putExtra("_select_tab_index", 1);
        activity.startActivity(startIntent);
    }
}
