/*
 * Backs the live room's gift sender ranking screen, adding the anchor's header and a row for the
 * current user on top of GiftSenderRankVM. initialize creates that row; clicking it asks for
 * login, then broadcasts a request to open the gift panel and closes the fragment. setAnchor fills
 * in the anchor's thumbnail URL and nickname and loads a blurred full-screen picture.
 * imageCallback darkens the loaded drawable on the main thread, or falls back to a default cover
 * if loading fails. When the ranking arrives, onRankLoaded publishes the formatted score and binds
 * the user's own entry to the row.
 */
package zalrenix;

import EVBEBEX.GetSenderRankingRsp;
import EVBEBEX.User;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 直播间礼物排行榜view model
 */

public class LiveGiftSenderRankViewModel extends GiftSenderRankVM
{
    private GiftSenderRankItemViewModel panel;

    private User anchor;

    private ObservableField<String> anchorLogo = new ObservableField<>();

    private ObservableField<String> subtitle = new ObservableField<>();

    private ObservableField<String> anchorNickname = new ObservableField<>();

    private ObservableField<String> score = new ObservableField<>();

    private ObservableField<Drawable> logoDrawable = new ObservableField<>();

    public LiveGiftSenderRankViewModel(@NonNull RadioBaseFragment fragment, String title, int totalTag)
    {
        super(fragment, title, totalTag);
    }

    @Override
    protected void initialize()
    {
        // The superclass setup runs first; panel is non-null only after this, and onRankLoaded
        // dereferences it.
        super.initialize();
        // 初始化"自己"面板
        panel = new GiftSenderRankItemViewModel(this.fragment);
        panel.setClickListener((v) -> {
            // An anonymous row does nothing on click.
            if (panel.getAnonymous().get())
            {// 匿名忽略
                return;
            }
            // The gift panel is requested only when the login check passes, and the ranking
            // fragment is finished right after the broadcast.
            if (RadioUtil.startActivityWithLoginCheck(fragment.getActivity()))
            {
                openGiftPanel();
                fragment.finish();
            }
        });
        panel.setVisible(true);
    }

    public void setAnchor(User anchor)
    {
        // A null anchor leaves the previous anchor fields unchanged and only logs an error.
        if (anchor != null)
        {
            this.anchor = anchor;
            anchorLogo.set(RadioUtil.getPictureUrlByType(this.anchor.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            anchorNickname.set(this.anchor.nickname);
            // 高斯模糊展示封面
            String fullPic = RadioUtil.getPictureUrlByType(this.anchor.logoPic, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
            // With no full-screen URL no background load starts, and logoDrawable keeps its
            // current value.
            if (!TextUtils.isEmpty(fullPic))
            {
                DisplayOptions.Builder optionBuilder = new DisplayOptions.Builder();
                optionBuilder.setKeyGenerator(new BlurTransformation());
                optionBuilder.setTransformation(new ScaleTransformation(ScaleDrawable.ScaleType.CROP_START));
                ImageLoader imageLoader = RadioContext.getInstance().getImageLoader();
                imageLoader.loadImage(fullPic, new WeakListenerProxy(imageCallback), optionBuilder.build());
            }
        } else
        {
            Logger3.error("LiveGiftSenderRankVM", "setAnchor is invalid");
        }
    }

    public void setSubtitle(String subTitle)
    {
        this.subtitle.set(subTitle);
    }

    @Override
    protected void onRankLoaded(GetSenderRankingRsp rsp)
    {
        score.set(RadioUtil.formatCount(rsp.score));
        panel.bindSender(rsp.mine);
    }

    /**
     * Returns the anchor thumbnail URL field filled by setAnchor.
     */
    public ObservableField<String> initView()
    {
        return anchorLogo;
    }

    /**
     * Returns the subtitle field filled by setSubtitle.
     */
    public ObservableField<String> showLoading()
    {
        return subtitle;
    }

    /**
     * Returns the anchor nickname field filled by setAnchor.
     */
    public ObservableField<String> hideLoading()
    {
        return anchorNickname;
    }


    public ObservableField<String> getScore()
    {
        return this.score;
    }

    public ObservableField<Drawable> getLogoDrawable()
    {
        return this.logoDrawable;
    }

    public GiftSenderRankItemViewModel getPanel()
    {
        return this.panel;
    }

    private void openGiftPanel()
    {
        Intent mIntent = new Intent();
        // Sent through RadioContext's broadcast manager with no extras, so the action alone
        // identifies the request.
        mIntent.setAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_action_open_gift_panel");
        RadioContext.getInstance().getBroadcastManager().sendBroadcast(mIntent);
    }

    private final RequestListener imageCallback = new NoOpRequestListener()
    {
        @Override
        public void onRequestFailed(ImageRequest request)
        {
            // Image callbacks are moved to the main thread, and a fragment that is no longer alive
            // gets no update.
            MainThreadUtils.runOnMain(() -> {
                if (fragment.isAlive())
                {
                    logoDrawable.set(RadioUtil.getDrawable2(R.drawable.radio_cover_default));
                }
            });
        }

        @Override
        public void onRequestLoaded(ImageRequest request, boolean hit)
        {
            Drawable drawable = request.getDrawable();
            MainThreadUtils.runOnMain(() -> {
                if (fragment.isAlive())
                {
                    // SRC_OVER with the half-transparent black color lays a dark veil over the
                    // blurred picture; the filter is set on the loaded drawable itself.
                    drawable.setColorFilter(RadioUtil.getAppResources().getColor(R.color.radio_color_black_a50p), PorterDuff.Mode.SRC_OVER);
                    logoDrawable.set(drawable);
                }
            });
        }
    };
}
