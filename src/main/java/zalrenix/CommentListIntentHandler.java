/*
 * Opens the comment list fragment for the show in the "showid" extra, passing the source info
 * resolved by RadioIntentHandler.getSourceInfo under the key "si".
 */
package zalrenix;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.danmu.RadioCommentListFragment;
import com.tencent.radio.intent.handlers.RadioIntentHandler;

public class CommentListIntentHandler implements RadioIntentHandler.ActionDelegate
{
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent)
    {
        Bundle bundle = new Bundle();
        bundle.putString("showid", intent.getStringExtra("showid"));
        bundle.putString("si", RadioIntentHandler.getSourceInfo(intent));
        activity.startFragment(RadioCommentListFragment.class, bundle);
    }
}
