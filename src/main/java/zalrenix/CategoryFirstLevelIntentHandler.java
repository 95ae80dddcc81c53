/*
 * Opens the first-level category fragment in the current activity. It copies "cid" and "n" into
 * its arguments under the same keys that CategoryAlbumIntentHandler uses, but reads no filter
 * defaults.
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.category.ui.CategoryFirstLevelFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class CategoryFirstLevelIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        Bundle arguments = new Bundle();
        arguments.putString("KEY_ACNHOR_CATEGORY_ID", intent.getStringExtra("cid"));
        arguments.putString("KEY_TITLE", intent.getStringExtra("n"));
        activity.startFragment(CategoryFirstLevelFragment.class, arguments);
    }
}
