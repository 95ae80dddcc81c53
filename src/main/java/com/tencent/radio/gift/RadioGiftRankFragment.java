/*
 * Shows the gift-sender ranking for one show through a data-bound view model. Fragment arguments
 * supply an encoded ShowInfo and a show id, decoded in onCreate so they are ready before
 * onCreateView builds the view model with that id. Each onStart registers a local receiver for
 * sent-gift broadcasts, then either hands the decoded show to the view model or asks it to load by
 * id; onStop unregisters the receiver. A matching sent-gift broadcast makes the view model
 * refresh, and onWordSelected shows an error view whose retry repeats the onStart choice.
 */
package com.tencent.radio.gift;

import EVBEBEX.ShowInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CommandDispatcher;
import zalrenix.GiftSenderRankViewModel;
import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.SearchTabBinding;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;
import zalrenix.WupCodec;

public class RadioGiftRankFragment extends RadioBaseFragment
{

	public static final String RADIO_SHOW_INFO = "PARAM_SHOW_INFO_BYTE";
	public static final String RADIO_SHOW_ID = "PARAM_SHOW_ID";
	private static final String TAG = "RadioGiftRankFragment";
	private SearchTabBinding binding;
	private GiftSenderRankViewModel presenter;
	private ShowInfo showInfo;
	private String showId;

	static
	{
		register(RadioGiftRankFragment.class, RadioGiftRankActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setNonScrollableResult();
	}

	private void setNonScrollableResult()
	{
		// Without arguments both showInfo and showId stay null, and the view model is later
		// created with a null id.
		Bundle args = getArguments();
		if (args != null)
		{
			showInfo = WupCodec.decode(ShowInfo.class, args.getByteArray(RADIO_SHOW_INFO));
			showId = args.getString(RADIO_SHOW_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		StatusBarUtils.makeStatusBarTransparent(getActivity());
		binding = DataBindingUtil.inflate(inflater, R.layout.radio_gift_rank_layout, container, false);
		presenter = new GiftSenderRankViewModel(this, showId, 0);
		binding.setViewModel(presenter);

		isContentRoot();

		return binding.getRoot();
	}

	@Override
	public boolean isThemeEnabled()
	{
		return false;
	}

	private void isContentRoot()
	{
		ActionBar actionBar = deliverResult().getActionBar();
		// Without an action bar the title, back arrow and white tint are all skipped.
		if (actionBar == null)
		{
			Logger3.warn(TAG, "initTitleBar() actionbar is null");
			return;
		}

		deliverResult().setHomeAsUpEnabled(true);
		actionBar.show();

		setNavigateUp(true);
		actionBar.setHomeAsUpIndicator(ThemeUtils.getDrawableFromAttr(getContext(), R.attr.skin_navbar_back_drawable_selector));
		setTitleWithColor(RadioUtil.getString3(R.string.fans_rank_title), Color.WHITE);
		// The back icon's drawable is tinted white to match the white title, since this page opts
		// out of theming.
		ImageView backIcon = deliverResult().getNavButton();
		if (backIcon != null && backIcon.getDrawable() != null)
		{
			backIcon.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		// Registered here and unregistered in onStop, so registration follows visibility;
		// presenter must already exist, which onCreateView ensures.
		popOrFinish();

		// A decoded show that RadioUtil.hasShow accepts is shown directly; otherwise the view
		// model fetches by showId.
		if (RadioUtil.hasShow(showInfo))
		{
			presenter.setShowInfo(showInfo);
		} else
		{
			presenter.requestData3(showId);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();

		onCountdownFinished();
	}

	@Override
	public void finishHost()
	{
		CommandDispatcher.getInstance().dispatchCommand(10, null);
		super.finishHost();
	}

	private void popOrFinish()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(sendGiftReceiver, intentFilter);
	}

	BroadcastReceiver sendGiftReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if ("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift".equals(action))
			{
				Logger3.info(TAG, "SendGiftReceiver onReceive");
				String giftShowId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_show_id");
				// Compares with the view model's id, not the field. TextUtils.equals treats two
				// nulls as equal, so a broadcast without an id refreshes a page opened without
				// one.
				if (TextUtils.equals(giftShowId, presenter.getShowId()))
				{
					presenter.notifyDataChanged();
				}
			}
		}
	};

	public void onCountdownFinished()
	{

		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(sendGiftReceiver);
	}

	public void onWordSelected(String error)
	{
		showErrorTipWithAction(0, error, null, true, true,
				RadioUtil.getString3(R.string.show_click_retry), v -> {
					// The retry may fire after the view is gone, so it returns quietly when either
					// reference is missing.
					if (presenter == null || binding == null)
					{
						return;
					}

					if (RadioUtil.hasShow(showInfo))
					{
						hideErrorView((ViewGroup) binding.getRoot());
						presenter.setShowInfo(showInfo);
					} else
					{
						hideErrorView((ViewGroup) binding.getRoot());
						presenter.requestData3(showId);
					}

				});

		showErrorView((ViewGroup) binding.getRoot());

	}

}
