/*
 * Safe-mode screen. On creation it turns off and clears the crash records kept by SafeModePrefs,
 * then shows a view built in code with a title bar, a tips text and two buttons. The clear-data
 * button wipes the "<package>-ext" directory found by clearAppData and then, like the enter
 * button, calls exitToBackground. exitToBackground moves the task back, schedules a restart after
 * one second and kills the app's other processes. Subclasses may replace buildContentView, but
 * onCreate, clearAppData and exitToBackground are final.
 */
package com.tencent.app.safemode.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zalrenix.AppResources;
import zalrenix.SafeModePrefs;
import zalrenix.UiHandler;
import zalrenix.ProcessUtils;

import java.io.File;

public class SafeModeActivity extends Activity
{
    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // disable and clear crash records
        SafeModePrefs.setCrashRecordEnabled(SafeModeActivity.this, false);
        // onCreate is final, so subclasses cannot skip disabling and clearing the records.
        SafeModePrefs.clearCrashRecords(SafeModeActivity.this);

        View contentView = buildContentView(savedInstanceState);
        setContentView(contentView);
    }

    // can be overridden by derived class
    protected View buildContentView(Bundle savedInstanceState)
    {
        // The root fills the screen and holds both the title bar and the centred card as children.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(0xFFFFFFFF);
        setContentView(layout);

        LinearLayout layout3 = new LinearLayout(this);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Screens wider than 320 px get 50 dp side margins and narrower ones get 15 dp. At density
        // 2.0 that is 100 px or 30 px.
        int margin = getResources().getDisplayMetrics().widthPixels > 320 ? 50 : 15;
        params4.leftMargin = dpToPx(margin);
        params4.rightMargin = dpToPx(margin);
        layout3.setLayoutParams(params4);
        layout3.setOrientation(LinearLayout.VERTICAL);
        int padding3 = dpToPx(15);
        layout3.setPadding(padding3, padding3, padding3, padding3);
        layout.addView(layout3);

        TextView textView2 = new TextView(this);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(47));
        // ALIGN_PARENT_TOP pins the 47 dp title bar to the top of the root, apart from the centred
        // card.
        params3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        textView2.setLayoutParams(params3);
        textView2.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView2.setPadding(dpToPx(20), 0, 0, 0);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView2.setTextColor(0xFFFFFFFF);
        textView2.setBackgroundColor(0xFF44B7DD);
        textView2.setText(AppResources.string.safe_mode_title);
        layout.addView(textView2);

        TextView textView = new TextView(this);
        // A height of 0 with weight 1 makes the LinearLayout size the tips text and both buttons
        // by weight rather than by content.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        param.gravity = Gravity.LEFT;
        param.weight = 1.0f;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTextColor(0xFFAAAAAA);
        textView.setLayoutParams(param);
        textView.setText(AppResources.string.safe_mode_tips);
        layout3.addView(textView);

        Button button2 = new Button(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params2.weight = 1.0f;
        params2.topMargin = dpToPx(15);
        params2.gravity = Gravity.CENTER;
        button2.setLayoutParams(params2);
        button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button2.setText(AppResources.string.clear_app_data);
        button2.setTextColor(0xFFFFFFFF);
        button2.setBackgroundColor(0xFF72C24D);
        button2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Data is cleared first; the screen is then left the same way as with the enter
                // button.
                clearAppData();
                exitToBackground();
            }
        });
        layout3.addView(button2);

        Button button = new Button(this);
        // Reuses params2, so this button gets the same weight, top margin and centring as the
        // clear button.
        button.setLayoutParams(params2);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setTextColor(0xFFFFFFFF);
        button.setText(AppResources.string.enter_app);
        button.setBackgroundColor(0xFF72C24D);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                exitToBackground();
            }
        });
        layout3.addView(button);

        return layout;
    }

    // clear application data
    protected final void clearAppData()
    {
        // Stays null when the external cache directory or either of its two parents is missing,
        // and that null is still passed to clearDirectory.
        String libDirPath = null;

        // build the "<package>-ext" path two levels above the external cache directory
        do
        {
            File dir = getExternalCacheDir();

            if (dir != null)
            {
                dir = dir.getParentFile();
            }
            else
            {
                break;
            }

            if (dir != null)
            {
                dir = dir.getParentFile();
            }
            else
            {
                break;
            }

            if (dir != null)
            {
                libDirPath = dir + File.separator + getPackageName() + "-ext";
            }
        } while (false);

        UiHandler.sDirectoryCleaner.clearDirectory(getApplicationContext(), libDirPath);
    }

    // exit the safe mode activity
    protected final void exitToBackground()
    {
        // Moves the whole task to the back instead of finishing, then asks UiHandler for a restart
        // after 1000 ms.
        moveTaskToBack(true);
        UiHandler.scheduleRestart(getApplicationContext(), 1000L);
        ProcessUtils.killOtherProcesses(getApplicationContext());
    }

    private int dpToPx(int dp)
    {
        float density = getResources().getDisplayMetrics().density;
        // Rounds half up: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (density * dp + 0.5f);
    }
}
