/*
 * Keeps a process-wide log of recent playbacks, recorded only while the app's debug flag is on,
 * and shows it as text on a settings screen. addRecord appends to a static list capped at 100
 * entries and drops the oldest. Any thread may call it, because every access to the list holds the
 * list's lock. When the view is created, onCountdownFinished copies the list under that lock and
 * formats the copy into one string for a TextView.
 */
package com.tencent.radio.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AppConfig;
import zalrenix.ThemeUtils;
import zalrenix.TimeFormatUtils;
import zalrenix.TimeCheckManager;

import java.util.LinkedList;

public class SettingPlayDurationFragment extends RadioBaseFragment
{
    private static final LinkedList<PlayRecord2> records = new LinkedList<PlayRecord2>();
    private static final int MAX_RECORD_SIZE = 100;
    
    static class PlayRecord2
    {
        /**
         * Stamped with server time when the record is built, not when it is displayed.
         */
        long createdAt = TimeCheckManager.getInstance().getServerTimeMillis();
        String songName;
        String songId;
        long startTime;
        long completeTime;
        String playId;
        boolean hasSecondCache;
        String code;
        String msg;

        public PlayRecord2(String playId, String songId, String songName, long startTime, long completeTime,
                           boolean hasSecondCache, String code, String msg)
        {
            this.playId = playId;
            this.songId = songId;
            this.songName = songName;
            this.startTime = startTime;
            this.completeTime = completeTime;
            this.hasSecondCache = hasSecondCache;
            this.code = code;
            this.msg = msg;
        }
    }

    public static void addRecord(String playId, String songId, String songName, long startTime, long completeTime,
                                 boolean hasSecondCache, String code, String msg)
    {
        // When debug is off nothing is built or stored, so the screen shows an empty text.
        if (AppConfig.getInstance().getApp().isDebugEnabled())
        {
            PlayRecord2 record = new PlayRecord2(playId, songId, songName, startTime, completeTime, hasSecondCache, code, msg);

            synchronized (records)
            {
                records.add(record);
                // At most one entry is ever over the cap: the 101st add removes the first, leaving
                // 100.
                if (records.size() > MAX_RECORD_SIZE)
                {
                    records.removeFirst();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The up arrow with the themed back drawable is set only when the host is an
        // AppCompatActivity that has a support action bar; otherwise the bar is left unchanged.
        if (activity instanceof AppCompatActivity)
        {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null)
            {
                bar.setDisplayHomeAsUpEnabled(true);
                Context context = getContext();
                int resId = ThemeUtils.getAttrResourceId(context, R.attr.skin_navbar_back_drawable_selector);
                bar.setHomeAsUpIndicator(resId);
            }
        }
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.radio_setting_leak_trace, null);
        ((TextView) view.findViewById(R.id.text)).setText(onCountdownFinished());
        return view;
    }

    private static String onCountdownFinished()
    {
        LinkedList<PlayRecord2> backup;
        synchronized (records)
        {
            // Copying under the lock lets the slower string building run without blocking
            // addRecord callers.
            backup = new LinkedList<PlayRecord2>(records);
        }

        StringBuilder sb = new StringBuilder(1000);
        for (PlayRecord2 playRecord : backup)
        {
            sb.append("\r\n");
            sb.append(TimeFormatUtils.formatDateTime(playRecord.createdAt));
            sb.append("  s_time=");
            // Times are stored in milliseconds and shown as whole seconds by integer division, so
            // 2999 prints as 2s.
            sb.append(playRecord.startTime / 1000L);
            sb.append("s");
            sb.append("  s_name=");
            sb.append(playRecord.songName);
            sb.append("  s_id=");
            sb.append(playRecord.songId);
            sb.append("  c_time=");
            sb.append(playRecord.completeTime / 1000L);
            sb.append("s");
            sb.append("  p_id=");
            sb.append(playRecord.playId);
            // The cache flag, code and message appear only when set. A null song name or id prints
            // as the word null through StringBuilder.append.
            if (playRecord.hasSecondCache)
            {
                sb.append("  has_second_cache");
            }

            if (!TextUtils.isEmpty(playRecord.code))
            {
                sb.append("  code=");
                sb.append(playRecord.code);
            }

            if (!TextUtils.isEmpty(playRecord.msg))
            {
                sb.append("  msg=");
                sb.append(playRecord.msg);
            }
            // Each record is framed by a CRLF before it and two line feeds after it; an empty list
            // yields an empty string.
            sb.append("\n\n");
        }
        return sb.toString();
    }
}
