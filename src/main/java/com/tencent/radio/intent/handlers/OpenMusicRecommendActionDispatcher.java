/*
 * Handles the open-music-recommend action by wrapping the incoming intent as an extra and starting
 * a nested relay activity. In onCreate, that activity unwraps the intent and asks
 * RecommendPlayManager to play the recommendation named by its "cid" extra. It then finishes at
 * once and shows no content.
 */
package com.tencent.radio.intent.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;

import zalrenix.Logger;
import zalrenix.RadioUtil;
import zalrenix.RecommendPlayManager;

public class OpenMusicRecommendActionDispatcher implements RadioIntentHandler.ActionDelegate {
    @Override
    public void performAction(@NonNull AppBaseActivity activity, @NonNull Intent intent) {
        Intent intentPlayRecommend = new Intent(activity, AfterLoginActivity.class);
        // setPackage limits resolution to this app; the original Intent is Parcelable, so it
        // travels whole as the extra.
        intentPlayRecommend.setPackage(activity.getPackageName());
        intentPlayRecommend.putExtra(AfterLoginActivity.KEY_INTENT_FOR_MUSICE_RECCOMEND, intent);
        activity.startActivity(intentPlayRecommend);
    }

    public static class AfterLoginActivity extends AppBaseActivity {
        /**
         * value: android.content.Intent
         */
        public static final String KEY_INTENT_FOR_MUSICE_RECCOMEND = "KEY_INTENT_FOR_MUSICE_RECCOMEND";

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Intent holder = getIntent();
            Intent intent = holder.getParcelableExtra(KEY_INTENT_FOR_MUSICE_RECCOMEND);
            handleRecommendIntent(intent);
            // Finishing right after the hand-off makes the activity act purely as a relay.
            finish();
        }

        private void handleRecommendIntent(Intent intent) {
            if (intent != null) {
                String cid = intent.getStringExtra("cid");
                // True only when the "from" extra equals "launcher"; a missing extra gives false,
                // since TextUtils.equals accepts null.
                boolean fromLauncher = TextUtils.equals("launcher", intent.getStringExtra("from"));
                RecommendPlayManager.getInstance().playRecommend(cid, false, fromLauncher, true, null);
            } else {
                // Reached when the wrapped extra is absent; the case is only logged and nothing
                // plays.
                Logger.e("RadioIntentHandler", "Intent is null");
            }
        }
    }
}
