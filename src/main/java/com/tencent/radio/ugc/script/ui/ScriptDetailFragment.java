/*
 * Shows a script's detail list whose title bar fades in as the list header scrolls away. A scroll
 * listener measures the header once a touch scroll starts and turns the header's upward offset
 * into a value from 0 to 250. checkRequestCode maps that value to a nav icon tint and a
 * translucent title bar background carrying the script title. The view model refetches the detail
 * on each resume after the first.
 */
package com.tencent.radio.ugc.script.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.ListLoadingBinding4;
import zalrenix.ThemeManager;
import zalrenix.ScriptDetailViewModel;

@SuppressWarnings("deprecation")
public class ScriptDetailFragment extends RadioBaseFragment {

    private ScriptDetailViewModel presenter;

    private ImageView titleBarIcon;

    /**
     * Cleared by the first onResume, so that resume makes no request; each later resume calls
     * requestDetail(true).
     */
    private boolean firstResume = true;

    static
    {
        register(ScriptDetailFragment.class, ScriptDetailActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ListLoadingBinding4 binding = DataBindingUtil.inflate(inflater, R.layout.radio_script_detail_layout, container,
                false);

        presenter = new ScriptDetailViewModel(this);
        binding.setViewModel(presenter);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            private View headerView;

            private int headerHeight;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                {
                    // The header height is measured lazily at a touch scroll and cached. While it
                    // is still 0, each new touch scroll retries, and onScroll does nothing.
                    if (headerHeight == 0)
                    {
                        headerView = presenter.getHeaderView();
                        if (headerView != null)
                        {
                            headerHeight = headerView.getMeasuredHeight();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (headerView != null)
                {
                    if (headerHeight == 0)
                    {
                        return;
                    }


                    // Reacts only once the header has moved above the list top. Alpha is the
                    // scrolled-off fraction of the header height, capped at 1.
                    if (headerView.getY() < -1)
                    {
                        float alpha = Math.abs(headerView.getY() / headerHeight);
                        if (alpha > 1)
                        {
                            alpha = 1;
                        }

                        // Example: a header 200 high at y -100 gives alpha 0.5, so the value is
                        // 125; a fully hidden header gives 250.
                        int requestCode = Math.round(alpha * 250.0f);
                        checkRequestCode(requestCode);
                    }
                }
            }
        });

        onCountdownFinished();

        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (firstResume)
        {
            firstResume = false;
            return;
        }

        presenter.requestDetail(true);
    }

    private void onCountdownFinished()
    {
        deliverResult().setEmptyBackground();
        setNavigateUp(true);

        titleBarIcon = deliverResult().getNavButton();
        if (titleBarIcon != null && titleBarIcon.getDrawable() != null)
        {
            // Starts the nav icon white, matching the state checkRequestCode uses below 125.
            titleBarIcon.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void checkRequestCode(int requestCode)
    {
        if (!ThemeManager.getInstance().isDarkTheme())
        {
            // On a light theme the icon turns black once the header is at least half scrolled off
            // (125 or more) and white below that. On a dark theme the tint is left unchanged.
            if (requestCode >= 125)
            {
                if (titleBarIcon != null && titleBarIcon.getDrawable() != null)
                {
                    titleBarIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                }
            }
            else if (requestCode < 125)
            {
                if (titleBarIcon != null && titleBarIcon.getDrawable() != null)
                {
                    titleBarIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }

        // Rescales so the background appears only past the halfway point. An input of 125 gives a
        // small negative value, which is clamped to 0; the maximum input of 250 gives 245.
        requestCode = (int) ((requestCode / 255.0f - 0.5f) * 255 / 0.5f);
        if (requestCode < 0)
        {
            requestCode = 0;
        }

        int alphaTitleBackgroundColor;
        // The bar is translucent white on the dark theme and translucent black otherwise. Its
        // alpha is the rescaled value, which is also passed to applyBarStyleWithColor.
        if (ThemeManager.getInstance().isDarkTheme())
        {
            alphaTitleBackgroundColor = Color.argb(requestCode, 255, 255, 255);
        }
        else
        {
            alphaTitleBackgroundColor = Color.argb(requestCode, 0, 0, 0);
        }

        deliverResult().applyBarStyleWithColor(requestCode, alphaTitleBackgroundColor, presenter.getScriptTitle());
    }
}
