/*
 * Drives the gift sender rank page for one show: it displays the show's cover, names and a blurred
 * background, and hosts the user's own rank row and a tips header. A show arrives either through
 * setShowInfo or as a result handled in handleRankResult. Both keep the current ShowInfo when the
 * new one has no show or matches it; otherwise they store it and call refreshView. refreshView
 * clears the list, sets the empty view and own row from allowGift, and loads the cover. initialize
 * must run first, since it creates rankItem and the header that later steps use.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.AlbumSentRankInfo;
import EVBEBEX.GetSenderRankingRsp;
import EVBEBEX.GiftSender;
import EVBEBEX.ShowInfo;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.gift.RadioGiftRankFragment;
import com.tencent.radio.gift.RadioSendGiftFragment;

import java.util.List;

public class GiftSenderRankViewModel extends GiftSenderRankVM implements View.OnClickListener {

    private ObservableField<String> cover = new ObservableField<>();
    private ObservableField<String> showName = new ObservableField<>();
    private ObservableField<String> albumName = new ObservableField<>();
    private ObservableField<String> ownerName = new ObservableField<>();
    private ObservableField<Drawable> coverDrawable = new ObservableField<>();

    /**
     * These fields are filled by updateAlbumInfo from the rank response.
     */
    public final ObservableBoolean front = new ObservableBoolean();
    public final ObservableField<String> score = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    /**
     * Rounds the cover corners using the pic_corner dimension.
     */
    public final ObservableField<DrawableTransformation> imageOptions = new ObservableField<>(
            new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));

    private HintTextBinding tipsHeader;
    private GiftSenderRankItemViewModel rankItem;
    private ShowInfo showInfo;

    /**
     * Taken from the last album rank info and handed to the file manager by onActionClick; stays
     * null until such info arrives.
     */
    private Action action;

    public GiftSenderRankViewModel(@NonNull RadioBaseFragment fragment, String id, int type) {
        super(fragment, id, type);
    }

    /**
     * showId is stored before the service call, so getShowId returns the new id even when the
     * service is missing and only an error is logged.
     */
    public void requestData3(String id) {
        showId = id;
        GiftService giftService = RadioContext.getInstance().getService(GiftService.class);
        if (null != giftService) {
            giftService.getShow(showId, this);
        } else {
            Logger3.error("GiftSenderRankViewModel", "requestData() service is null");
        }
    }

    /**
     * Ignores a ShowInfo that RadioUtil.hasShow rejects or that RadioUtil.isSameShowInfo matches
     * to the current one, so repeated calls with the same show do not clear and reload the list.
     */
    public void setShowInfo(ShowInfo info) {
        if (!RadioUtil.hasShow(info)) {
            return;
        }

        if (RadioUtil.isSameShowInfo(info, showInfo)) {
            return;
        }

        showInfo = info;
        // showId follows the show id, so later loads target this show.
        showId = showInfo.show.showID;
        refreshView();
    }

    // 清空贡献者列表，按是否允许送礼设置空页面，然后加载封面
    private void refreshView() {
        // The adapter's list is cleared in place and the adapter notified before new data is
        // requested, so rows of the previous show do not linger.
        List<GiftSender> list = rankAdapter.getItems();
        if (list != null) {
            list.clear();
            rankAdapter.notifyDataSetChanged();
        }

        // An allowGift of 1 shows the own row and requests stored rank data. Any other value hides
        // the row, uses the forbidden empty text and makes no data request.
        if (showInfo.show.allowGift == 1) {
            rankItem.setVisible(true);
            rankView.setEmptyConfig(R.layout.radio_widget_nodata_empty_view,
                    R.drawable.ic_blank_gift,
                    RadioUtil.getString3(R.string.gift_rank_empty_title),
                    RadioUtil.getString3(R.string.gift_rank_empty));

            // Stored rank data is requested first, then notifyDataChanged runs; both come from the
            // base class.
            requestDataFromDb();
            notifyDataChanged();
        } else {
            rankItem.setVisible(false);
            rankView.setEmptyConfig(R.layout.radio_widget_nodata_empty_view,
                    R.drawable.ic_blank_gift,
                    RadioUtil.getString3(R.string.gift_rank_empty_title),
                    RadioUtil.getString3(R.string.gift_rank_empty_forbidden));
        }

        // Runs in both branches, so cover, names and background update even when gifts are off.
        loadCover2();
    }

    /**
     * Both callbacks move to the main thread and do nothing once the fragment is no longer active,
     * so a late image result does not touch a finished page.
     */
    private final RequestListener imageListener = new NoOpRequestListener() {
        @Override
        public void onRequestLoaded(ImageRequest request, boolean fromMemory) {
            final Drawable drawable = request.getDrawable();
            MainThreadUtils.runOnMain(() -> {
                if (!fragment.isActive()) {
                    return;
                }

                // Darkens the loaded drawable with a translucent black layer before it becomes the
                // page background.
                drawable.setColorFilter(RadioUtil.getAppResources().getColor(R.color.radio_color_black_a50p), PorterDuff.Mode.SRC_OVER);
                coverDrawable.set(drawable);
            });
        }

        @Override
        public void onRequestFailed(ImageRequest request) {
            MainThreadUtils.runOnMain(() ->
            {
                if (fragment.isActive()) {
                    // A failed load falls back to the default cover drawable.
                    coverDrawable.set(RadioUtil.getDrawable2(R.drawable.radio_cover_default));
                }
            });
        }
    };

    /**
     * Returns the cover thumbnail URL field.
     */
    public ObservableField<String> initView() {
        return cover;
    }

    /**
     * Returns the show name field.
     */
    public ObservableField<String> showLoading() {
        return showName;
    }

    /**
     * Returns the album title field, which is formatted with book_title.
     */
    public ObservableField<String> hideLoading() {
        return albumName;
    }

    public ObservableField<String> getOwnerName() {
        return ownerName;
    }

    public ObservableField<Drawable> getCoverDrawable() {
        return coverDrawable;
    }

    public GiftSenderRankItemViewModel getRankItem() {
        return rankItem;
    }

    public String getShowId() {
        return showId;
    }

    /**
     * Uses two sizes of the same cover: the three-in-a-row URL for the cover field and the
     * full-screen URL for the blurred background. The background is loaded only when its URL is
     * not empty. A missing album or owner puts an empty string in its field.
     */
    private void loadCover2() {
        if (showInfo != null && showInfo.show != null) {
            cover.set(RadioUtil.getPictureUrlByType(showInfo.show.cover,
                    ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
            showName.set(showInfo.show.name);
            albumName.set(String.format(RadioUtil.getString3(R.string.book_title), showInfo.album != null ? showInfo.album.name : ""));
            ownerName.set(showInfo.show.owner != null ? showInfo.show.owner.nickname : "");
            String coverPath = RadioUtil.getPictureUrlByType(showInfo.show.cover, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
            if (!TextUtils.isEmpty(coverPath)) {
                DisplayOptions.Builder builder = new DisplayOptions.Builder();
                // BlurTransformation serves as the cache key generator, and scaling crops from the
                // start of the image.
                builder.setKeyGenerator(new BlurTransformation());
                builder.setTransformation(new ScaleTransformation(ScaleDrawable.ScaleType.CROP_START));
                // The listener is wrapped in WeakListenerProxy before it goes to the image loader.
                RadioContext.getInstance().getImageLoader().loadImage(coverPath, new WeakListenerProxy(imageListener), builder.build());
            }
        } else {
            Logger3.error("GiftSenderRankViewModel", "loadCover() mShowInfo is invalid");
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The base class handles every result first; only id 26008 reaches handleRankResult, which
     * reads its data as a ShowInfo.
     */
    @Override
    protected void handleResult(@NonNull BizResult result) {
        super.handleResult(result);
        switch (result.getId()) {
            case 26008:
                handleRankResult(result);
                break;
        }
    }

    // 处理节目详情结果，节目有变化时刷新页面
    private void handleRankResult(BizResult result) {
        // Applies the same guards as setShowInfo, but showId is not updated. On failure the
        // fragment is cast to RadioGiftRankFragment, so this only works inside that fragment.
        if (result.getSucceed()) {
            ShowInfo newShowInfo = (ShowInfo) result.getData();
            if (!RadioUtil.hasShow(newShowInfo)) {
                return;
            }

            if (RadioUtil.isSameShowInfo(newShowInfo, showInfo)) {
                return;
            }

            showInfo = newShowInfo;
            refreshView();
        } else {
            // On failure a warning banner shows the result message.
            BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
            ((RadioGiftRankFragment) fragment).onWordSelected(result.getResultMsg());
        }
    }

    /**
     * rankItem is created here, so setShowInfo, handleRankResult and onRankLoaded must not run
     * before initialize. Its click opens the send-gift page only after the login check passes,
     * passing the current ShowInfo encoded with WupCodec and the static-page flag.
     */
    @Override
    protected void initialize() {
        super.initialize();
        rankItem = new GiftSenderRankItemViewModel(fragment);
        rankItem.setClickListener(v -> {
            if (!RadioUtil.startActivityWithLoginCheck(fragment.getActivity())) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("key_is_static_page", true);
            bundle.putByteArray("key_show_info_bytes", WupCodec.encode(showInfo));
            fragment.startHostActivity(RadioSendGiftFragment.class, bundle);
        });

        initTipsHeader();
    }

    private void initTipsHeader() {
        // Inflated without a parent, marked selected on hintView, and added to rankView as a
        // header.
        tipsHeader = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.radio_gift_rank_tips_header, null, false);
        tipsHeader.hintView.setSelected(true);
        View headerView = tipsHeader.getRoot();
        rankView.addHeaderView(headerView);
    }

    /**
     * Fills the header tip, the album rank figures and the own row from rsp.mine; when logged in,
     * a null rsp.mine only makes bindSender log an error.
     */
    @Override
    protected void onRankLoaded(GetSenderRankingRsp rsp) {
        tipsHeader.setText(rsp.tip);
        updateAlbumInfo(rsp.albumSentRankInfo);
        rankItem.bindSender(rsp.mine);
    }

    /**
     * A null argument leaves score, description, front and action at their previous values; an
     * isFront of 1 maps to true, and any other value to false.
     */
    private void updateAlbumInfo(AlbumSentRankInfo albumSentRankInfo) {
        if (albumSentRankInfo != null) {
            score.set(String.valueOf(albumSentRankInfo.score));
            description.set(albumSentRankInfo.desc);
            front.set(albumSentRankInfo.isFront == 1);
            action = albumSentRankInfo.action;
        }
    }

    /**
     * Hands the stored action, which may still be null, to the file manager together with the
     * fragment's activity.
     */
    public void onActionClick(View view) {
        RadioContext.getInstance().getFileManager().handleAction(fragment.getActivity(), action);
    }
}
