/*
 * Holds the discovery banner: a view, either passed in or inflated, with an auto-scrolling gallery
 * fed by BannerGalleryAdapter2 and a dot indicator. setBannerData stores the source tag, loads the
 * adapter and resets the indicator. Each later gallery page change updates the indicator page and
 * hands the shown banner, with that tag, to the onBannerClicked hook. onBannerClicked and
 * onBannerExposed are empty here for subclasses to override.
 */
package zalrenix;

import EVBEBEX.Banner;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.playback.ui.widget.IndicatorView;

import java.util.ArrayList;

public class DiscoveryBannerViewHolder extends BizResultHandler implements AutoScrollGallery.OnCurrentItemChangeListener
{
	private View rootView;
	private int bannerWidth;
	private int bannerHeight;
	private AutoScrollGallery bannerGallery;
	private BannerGalleryAdapter2 bannerAdapter;
	private IndicatorView indicatorView;
	private String sourceTag;

	public DiscoveryBannerViewHolder(BizContainerFragment fragment, int width, int height, View view)
	{
		super(fragment);
		// Both dimensions must be positive to be used. Otherwise the banner is screen width by 40%
		// of it, e.g. 1080 wide gives 432 high.
		if (height > 0 && width > 0)
		{
			bannerWidth = width;
			bannerHeight = height;
		}
		else
		{
			bannerWidth = DisplayUtils.getScreenWidth();
			bannerHeight = (int) (bannerWidth * 0.4f);
		}
		// Runs after the size is set, because applyBannerLayout reads bannerHeight.
		createBannerView(view);
	}

	@SuppressLint("InflateParams")
	private void createBannerView(View view)
	{
		// Inflating with a null parent gives a root that is not attached to any parent.
		rootView = (view == null) ? LayoutInflater.from(RadioContext.getInstance().getApplication()).inflate(R.layout.radio_discovery_banner, null) : view;
		bannerGallery = (AutoScrollGallery) rootView.findViewById(R.id.discovery_banner_gallery);
		bannerAdapter = new BannerGalleryAdapter2(this, host);
		bannerGallery.setGalleryAdapter(bannerAdapter);
		bannerGallery.setOnCurrentItemChangeListener(this);
		indicatorView = (IndicatorView) rootView.findViewById(R.id.discovery_banner_dot);
		applyBannerLayout(bannerGallery);
	}

	private void applyBannerLayout(View view)
	{
		// The gallery must already have layout params from its layout file; only width and height
		// are overwritten.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = getBannerHeight();
		view.setLayoutParams(lp);
	}

	public void setBannerData(ArrayList<Banner> bannerList, String sourceTag)
	{
		this.sourceTag = sourceTag;
		bannerAdapter.setItems(bannerList);
		updateIndicator();
	}

	private void updateIndicator()
	{
		int itemCount = bannerAdapter.getItemCount();
		if (itemCount <= 1)
		{
			indicatorView.setVisibility(View.GONE);
		}
		else
		{
			indicatorView.setVisibility(View.VISIBLE);
			// Starting at a multiple of the real count makes position % count land on page 0, e.g.
			// 4 banners start at position 4000, page 0.
			int startPosition = bannerAdapter.getRealCount() * 1000;
			indicatorView.setPageNumber(bannerAdapter.getRealCount());
			indicatorView.setCurrentPage(startPosition % bannerAdapter.getRealCount());
			bannerGallery.setCurrentItemPosition(startPosition);
		}

		// With exactly one item no indicator is shown, and that banner goes to onBannerClicked
		// straight away.
		if (itemCount == 1)
		{
			Banner banner = (Banner) bannerAdapter.getItem(0);
			if (banner != null)
			{
				onBannerClicked(sourceTag, banner);
			}
		}
	}

	@SuppressWarnings("unused")
	public int getBannerWidth()
	{
		return bannerWidth;
	}

	public int getBannerHeight()
	{
		return bannerHeight;
	}

	@Override
	public View createView()
	{
		return rootView;
	}

	@Override
	public void onItemChanged(int position)
	{
		int count = bannerAdapter.getRealCount();
		// Guards the modulo below, which would throw ArithmeticException on a zero count.
		if (count == 0)
		{
			LegacyLogger.error("BaseBannerViewHolder", "the banner data List is null, size=" + 0);
			return;
		}

		// E.g. 4 banners at position 4006 select page 2. getRealPosition maps the same position to
		// an adapter index.
		indicatorView.setCurrentPage(position % count);
		Banner banner = (Banner) bannerAdapter.getItem(bannerAdapter.getRealPosition(position));
		if (banner != null)
		{
			onBannerClicked(sourceTag, banner);
		}
	}

	public void exposeBanner(Banner banner)
	{
		onBannerExposed(sourceTag, banner);
	}

	@SuppressWarnings("unused")
	protected void onBannerClicked(String source, Banner banner)
	{
	}

	@SuppressWarnings("unused")
	protected void onBannerExposed(String source, Banner banner)
	{

	}
}
