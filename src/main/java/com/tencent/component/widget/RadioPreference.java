package com.tencent.component.widget;

import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.widget.Checkable;

/**
 * A preference row with a radio mark in its widget frame (the widget layout's
 * {@code @android:id/checkbox}); the caller keeps one row of a group checked.
 */
public class RadioPreference extends Preference {
    private boolean radioChecked;

    public RadioPreference(Context context) {
        super(context);
    }

    public void setRadioChecked(boolean checked) {
        if (radioChecked != checked) {
            radioChecked = checked;
            notifyChanged();
        }
    }

    public boolean isRadioChecked() {
        return radioChecked;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View mark = view.findViewById(android.R.id.checkbox);
        if (mark instanceof Checkable) {
            ((Checkable) mark).setChecked(radioChecked);
        }
    }
}
