/*
 * Shows the KingCard activation web page supplied by the SDK inside this fragment's container.
 * When the view is created it also sets up the title bar, the status bar padding and a third-party
 * hint dialog. The back key first walks back through the web page's history before leaving, and
 * the SDK viewer is told to destroy itself along with the view.
 */
package com.tencent.radio.freeflow.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.RainbowOperationConfig;
import zalrenix.ThirdPartyUrlHelper;

import dualsim.common.IKcActivationViewer;
import dualsim.common.IKingCardInterface;

import pelmelix.common.KcSdkManager;

/**
 * 开卡激活页面
 */

public class KingCardActiveFragment extends RadioBaseFragment
{

    static {
        // Pairs this fragment with the activity that hosts it when the class loads.
        register(KingCardActiveFragment.class, KingCardActiveActivity.class);
    }

    private View contentView;
    private IKcActivationViewer activationViewer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        contentView = inflater.inflate(R.layout.king_card_active_webview_layout, container, false);

        Context context = getContext();

        // The SDK holds no KingCard manager while its licence is refused: the page then shows no activation view.
        IKingCardInterface kingCard = KcSdkManager.getInstance().getKingCardManager(context);
        activationViewer = kingCard != null ? kingCard.generateActivationView(context) : null;

        if (activationViewer != null)
        {
            LinearLayout ll = (LinearLayout) contentView.findViewById(R.id.webview_container);
            View w = activationViewer.getWebView();

            // -1 is MATCH_PARENT for width and height, so the web view fills the container;
            // loading starts only after it is attached.
            ll.addView(w, -1, -1);
            activationViewer.startLoad();
        }

        //init title bar
        initTitleBar();

        isContentRoot();

        // Shows the third-party dialog each time the view is created; without an H5 config the
        // title and message passed are null.
        onCountdownFinished();

        return contentView;
    }

    private void onCountdownFinished()
    {
        String tipTitle = null;
        String tipMsg = null;
        RainbowOperationConfig.ThirdPartyH5Config h5Config = RainbowOperationConfig.INSTANCE.getThirdPartyH5Config();
        if (h5Config != null)
        {
            tipTitle = h5Config.getHintTitle();
            tipMsg = h5Config.getHintMsg();
        }

        ThirdPartyUrlHelper.INSTANCE.showThirdPartyDialog(this.getActivity(), tipTitle, tipMsg);
    }


    /**
     * 初始化titlebar
     */
    private void initTitleBar()
    {
        deliverResult().restoreBackground();
        setTitle(RadioUtil.getString3(R.string.king_card_free_flow_fragment_title));
        setNavigateUp(true);
    }

    private void isContentRoot()
    {
        StatusBarUtils.applyTitleBarPadding(contentView);
    }

    @Override
    public boolean onBackPressed()
    {
        // The back press is consumed only while the web view has history. Otherwise the base class
        // handles it, as it also does when no viewer exists.
        if (activationViewer != null && activationViewer.getWebView().canGoBack())
        {
            activationViewer.getWebView().goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // The viewer is released after the base class tears down the view; it is null when the SDK
        // gave no manager.
        if (activationViewer != null)
        {
            activationViewer.onDestroy();
        }
    }
}
