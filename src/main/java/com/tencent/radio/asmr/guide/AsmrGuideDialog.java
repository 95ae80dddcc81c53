/*
 * Runs a full-screen guide as a non-cancelable dialog with three steps. Each tap on the content
 * moves it one step, and the third tap closes it. Tapping the skip text closes it at any step. The
 * constructor sets up the window and writes a "guide shown" flag to the default preferences before
 * it inflates the views. The static show builds the dialog and returns false if the constructor
 * throws. getIsHasShowAsmrGuide reads the same preference key, so callers can check whether the
 * guide was already shown.
 */
package com.tencent.radio.asmr.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import zalrenix.Logger3;
import zalrenix.RadioContext;

import javax.annotation.Nonnull;

public class AsmrGuideDialog extends Dialog
{
    private static final String TAG = "AsmrGuideDialog";

    /**
     * Step values used by the tap handler. mStep starts at one, and each tap either moves it
     * forward or dismisses the dialog.
     */
    private static final int GUIDE_STEP_ONE = 1;
    private static final int GUIDE_STEP_TWO = 2;
    private static final int GUIDE_STEP_THREE = 3;

    private int mStep = GUIDE_STEP_ONE;
    
    private TextView mGuideText1;
    private TextView mGuideText2;
    private TextView mGuideText3;
    
    private ImageView mIcon;
    private ImageView mCircle;
    
    private ImageView mGuideGesture1;
    private ImageView mGuideGesture2;
    private ImageView mGuideGesture3;
    
    /**
     * Throws IllegalStateException when the dialog has no window. The static show catches that
     * exception and reports failure instead of crashing.
     */
    public AsmrGuideDialog(@NonNull Context context)
    {
        super(context);
        Window window = getWindow();
        if (window == null)
        {
            throw new IllegalStateException("cannot obtain window");
        }
        // Android requires requestFeature to run before any content is added. It therefore has to
        // come before initView, which calls setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.FILL);
        
        // The flag is written as soon as the dialog is built, before it is shown. Constructing the
        // dialog is enough to mark the guide as seen.
        saveHasShowAsmrGuide();
        // Back and outside touches do not dismiss the dialog. The only ways out are the skip text
        // or the tap after step three.
        setCancelable(false);
        initView(context);
        // MATCH_PARENT in both directions makes the window cover the whole screen. The transparent
        // background lets the screen behind show around the guide views.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.asmr_guide_dialog_layout, null, false);
        mGuideText1 = (TextView)layout.findViewById(R.id.asmr_guide_text1);
        mGuideText2 = (TextView)layout.findViewById(R.id.asmr_guide_text2);
        mGuideText3 = (TextView)layout.findViewById(R.id.asmr_guide_text3);
        mIcon = (ImageView)layout.findViewById(R.id.asmr_guide_icon);
        mCircle = (ImageView)layout.findViewById(R.id.asmr_guide_circle);
        
        mGuideGesture1 = (ImageView)layout.findViewById(R.id.asmr_guide_gesture1);
        mGuideGesture2 = (ImageView)layout.findViewById(R.id.asmr_guide_gesture2);
        mGuideGesture3 = (ImageView)layout.findViewById(R.id.asmr_guide_gesture3);
        
        TextView jump = (TextView)layout.findViewById(R.id.asmr_jump_guide);
        
        // A tap from step one shows the circle, the icon, gesture2 and text2, hides the rest, and
        // moves to step two. A tap from step two leaves only gesture3 and text3 visible and moves
        // to step three. The next tap dismisses the dialog. The views shown before the first tap
        // come from the layout XML.
        layout.setOnClickListener(view -> {
            if(mStep == GUIDE_STEP_ONE)
            {
                mCircle.setVisibility(View.VISIBLE);
                mIcon.setVisibility(View.VISIBLE);
              
                mGuideGesture2.setVisibility(View.VISIBLE);
                mGuideText2.setVisibility(View.VISIBLE);
                
                mGuideGesture1.setVisibility(View.INVISIBLE);
                mGuideGesture3.setVisibility(View.INVISIBLE);
                mGuideText1.setVisibility(View.INVISIBLE);
                mGuideText3.setVisibility(View.INVISIBLE);

                mStep = GUIDE_STEP_TWO;
            }
            else if(mStep == GUIDE_STEP_TWO)
            {
                mGuideGesture3.setVisibility(View.VISIBLE);
                mGuideText3.setVisibility(View.VISIBLE);
                
                mGuideGesture1.setVisibility(View.INVISIBLE);
                mGuideGesture2.setVisibility(View.INVISIBLE);
                mGuideText2.setVisibility(View.INVISIBLE);
                mGuideText1.setVisibility(View.INVISIBLE);
                mIcon.setVisibility(View.INVISIBLE);
                mCircle.setVisibility(View.INVISIBLE);
                
                mStep = GUIDE_STEP_THREE;
            }
            else
            {
                this.dismiss();
            }
        });
        
        jump.setOnClickListener(v->this.dismiss());
        
        this.setContentView(layout);
    }

    /**
     * Returns true when the dialog was built and shown. Returns false when the constructor threw
     * IllegalStateException, which is logged.
     */
    public static boolean show(@Nonnull Activity activity)
    {
        try
        {
            AsmrGuideDialog dialog = new AsmrGuideDialog(activity);
            dialog.show();
            return true;
        }
        catch (IllegalStateException e)
        {
            Logger3.e(TAG, "failed to show dialog", e);
            return false;
        }
    }
    
    public static boolean getIsHasShowAsmrGuide()
    {
        // Defaults to false until a constructed dialog writes true under the same key.
        return RadioContext.getInstance().getPreferenceHelper().getDefaultPreferences().getBoolean("asmr_has_show_guide", false);
    }
    
    private void saveHasShowAsmrGuide()
    {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read right after this sees true.
        RadioContext.getInstance().getPreferenceHelper().getDefaultPreferences().edit().putBoolean("asmr_has_show_guide", true).apply();
    }
}
