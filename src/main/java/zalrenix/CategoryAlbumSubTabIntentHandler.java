/*
 * Starts CategoryAlbumActivity hosting the sub-tab fragment and forwards the "cid" and "n" extras
 * under lowercase keys. Unlike CategoryAlbumIntentHandler, it opens a new activity rather than a
 * fragment inside the current one.
 */
package zalrenix;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.category.ui.CategoryAlbumActivity;
import com.tencent.radio.category.ui.CategoryAlbumSubTabFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class CategoryAlbumSubTabIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        Intent intentAlbum = new Intent(activity, CategoryAlbumActivity.class);
        intentAlbum.putExtra(AppContainerActivity.INTENT_FRAGMENT, CategoryAlbumSubTabFragment.class
                .getName());
        intentAlbum.putExtra("key_category_id", intent.getStringExtra("cid"));
        intentAlbum.putExtra("key_title", intent.getStringExtra("n"));
        // This marker is always true here, whatever the incoming intent holds.
        intentAlbum.putExtra("key_is_from_three_level_label", true);
        activity.startActivity(intentAlbum);
    }
}
