/*
 * Shows and hides a loading spinner with a message, and a separate text tip, inside a screen's
 * view, keeping the two mutually exclusive. Each requested state is stored in a field as well as
 * applied, so show and hide calls may come before bindViews and are replayed when the views are
 * bound. The spinner is started through a posted runnable that rechecks the flag, so a hide issued
 * before the runnable runs keeps it stopped.
 */
package zalrenix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

/**
 * 加载提示的view的显示隐藏控制器
 */

public class LoadingViewController
{

    private FrameLoading loadingView;//加载提示的view

    private ViewGroup loadingContainer;
    private TextView messageView;//加载提示的文字

    private boolean loadingVisible = false;
    /**
     * Message from the latest showLoading. The runnable posted by bindViews reads it when it runs,
     * so it shows the newest text.
     */
    private String pendingMessage;

    private ViewGroup tipsContainer;

    private TextView tipsView;

    private boolean tipsVisible = false;

    private String tipsMessage;

    /**
     * @param rootView 所在父组件的View
     */
    public void bindViews(View rootView)
    {
        loadingView = (FrameLoading) rootView.findViewById(R.id.loading);
        messageView = (TextView) rootView.findViewById(R.id.tv_loading_msg);
        loadingContainer = (ViewGroup) rootView.findViewById(R.id.loading_container);
        // Replays a show that came before binding. Posting defers startLoading until the view is
        // attached.
        if (loadingVisible)
        {
            loadingContainer.setVisibility(View.VISIBLE);
            loadingView.post(() ->
            {
                if (loadingVisible)
                {
                    loadingView.startLoading();
                    messageView.setText(pendingMessage);
                }
            });
        }
        else
        {
            loadingContainer.setVisibility(View.GONE);
        }

        tipsContainer = (ViewGroup) rootView.findViewById(R.id.tips_container);
        tipsView = (TextView) rootView.findViewById(R.id.tv_tips);
        if (tipsVisible)
        {
            tipsContainer.setVisibility(View.VISIBLE);
            tipsView.setText(tipsMessage);
        }
        else
        {
            tipsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载提示和设置文字
     *
     * @param message 提示的文字
     */
    public void showLoading(String message)
    {
        // Hiding the tip first means only one of the two panels is ever visible.
        hideTips();
        loadingVisible = true;
        pendingMessage = message;
        // Before bindViews only the state is stored.
        if (loadingContainer != null)
        {
            loadingContainer.setVisibility(View.VISIBLE);
            // If the spinner is already running, only the text changes. Otherwise the start is
            // posted, and the lambda uses its own captured message rather than pendingMessage.
            if (loadingView.isLoading())
            {
                messageView.setText(message);
            }
            else
            {
                loadingView.post(() ->
                {
                    if (loadingVisible)
                    {
                        loadingView.startLoading();
                        messageView.setText(message);
                    }
                });
            }
        }
    }

    /**
     * 隐藏加载提示
     */
    public void hideLoading()
    {
        // The flag is cleared even before views are bound, so a hide cancels an earlier
        // pending show.
        loadingVisible = false;
        if (loadingContainer != null)
        {
            loadingContainer.setVisibility(View.GONE);
            loadingView.stopLoading();
        }
    }

    /**
     * 提示文字
     *
     * @param message 提示的文字
     */
    public void showTips(String message)
    {
        // Showing a tip stops the spinner, just as showLoading hides the tip.
        hideLoading();
        tipsVisible = true;
        tipsMessage = message;
        if (tipsContainer != null)
        {
            tipsContainer.setVisibility(View.VISIBLE);
            tipsView.setText(message);
        }
    }

    public void hideTips()
    {
        tipsVisible = false;
        if (tipsContainer != null)
        {
            tipsContainer.setVisibility(View.GONE);
        }
    }
}
