/*
 * Debug screen that builds a vertical list of tappable text rows in code, with no layout resource.
 * onCreate turns on the action bar and options menu. onCreateView then creates the container and
 * fills it through addMenuItem.
 */
package com.tencent.radio.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

import zalrenix.DisplayUtils;

public class DebugFragment extends RadioBaseFragment {

    static{
        // Runs once when the class loads, passing this class and UserProfileActivity to the base
        // class's registerFragment.
        registerFragment(DebugFragment.class,UserProfileActivity.class);
    }

    /**
     * Assigned in onCreateView, where a parameter of the same name shadows it. addMenuItem uses
     * this field, so it can only run after the field is assigned.
     */
    LinearLayout container;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupOptions();
    }

    private void setupOptions() {
        // Needed for the framework to call onCreateOptionsMenu at all.
        setHasOptionsMenu(true);
        setHasActionBar(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.container = new LinearLayout(getActivity());
        // The top padding reserves one row height above the first item.
        this.container.setPadding(0, DisplayUtils.itemHeight, 0, 0);
        this.container.setOrientation(LinearLayout.VERTICAL);
        addMenuItem("sh", new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        addMenuItem("的浪费的的了", new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return this.container;
    }

    /**
     * Each call appends two children, a row of itemHeight and a divider of dividerHeight below it.
     * The two calls above therefore produce four children.
     */
    private void addMenuItem(final CharSequence title, final OnClickListener listener){
        final TextView titleView = new TextView(getActivity());
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setText(title);
        titleView.setBackgroundResource(R.drawable.app_bg_list);
        titleView.setOnClickListener(listener);
        LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.itemHeight);

        container.addView(titleView, lp);
        final View divider = new View(getActivity());
        divider.setBackgroundResource(R.drawable.app_list_divider);
        lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dividerHeight);

        container.addView(divider, lp);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

}
