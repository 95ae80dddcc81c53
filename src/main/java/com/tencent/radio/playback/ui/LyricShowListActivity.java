/*
 * Starts a fragment-hosting activity that shows a list of music items passed in through the launch
 * intent's extras.
 */
package com.tencent.radio.playback.ui;

import EVBEBEX.QQMusicItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioFragmentActivity;

import java.util.ArrayList;

public class LyricShowListActivity extends RadioFragmentActivity {
    public static void open(@NonNull Context context, ArrayList<QQMusicItem> musicItems) {
        Intent intent = new Intent(context, LyricShowListActivity.class);
        // NEW_TASK lets open be called with a non-activity Context, such as an application
        // context, which Android otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        // The list is stored as a Serializable under this key, so whatever reads it back must use
        // the same key.
        bundle.putSerializable("KEY_LYRIC_SHOWLIST", musicItems);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setImmersive(true);
    }

    @Override
    public Class getFragmentClass()
    {
        return LyricShowListFragment.class;
    }
}
