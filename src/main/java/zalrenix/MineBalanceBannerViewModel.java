/*
 * Backs a balance page's banner and entry links. setBanner copies the description and picture URL
 * from a Banner. The open methods start the gift, auto-purchase and coupon-list fragments or
 * dispatch the banner's action, recording a report event when they do. openGuidePage launches a
 * web guide at most once until a NameData event carrying this screen's tag arrives. The three
 * fragment openers first check that the fragment is alive and only log a warning otherwise, while
 * banner clicks go to a BannerCallback set through setCallback.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Banner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.component.graphics.drawable.ScaleDrawable;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.coupon.MineCouponListFragment;
import com.tencent.radio.pay.ui.AutoPurchaseSettingFragment;
import com.tencent.radio.pay.ui.GiftApplyFragment;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class MineBalanceBannerViewModel extends BaseViewModel {

    /**
     * titleText, balanceText and jindouText start at "0", so a zero shows before any value is set.
     */
    public final ObservableField<String> titleText = new ObservableField<>("0");
    public final ObservableField<String> subtitleText = new ObservableField<>();
    public final ObservableField<String> balanceText = new ObservableField<>("0");
    public final ObservableField<String> couponText = new ObservableField<>();
    public final ObservableField<String> jindouText = new ObservableField<>("0");
    public final ObservableField<String> autoPurchaseText = new ObservableField<>();
    public final ObservableField<String> picUrl = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    /**
     * The banner image is scaled with CROP_START.
     */
    public final ObservableField<DrawableTransformation> imageModel = new ObservableField<>
            (new ScaleTransformation(ScaleDrawable.ScaleType.CROP_START));

    private Banner banner;
    private BannerCallback callback;
    /**
     * Stays false from a guide launch until the matching close event arrives.
     */
    private boolean canOpenGuide = true;

    public MineBalanceBannerViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        EventBus.getInstance().registerWeak(this);
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
        if (banner != null) {
            desc.set(banner.desc);
            String picUrl = RadioUtil.getPictureUrlByType(banner.pic, ImageChooseStrategy
                    .ImageType.TYPE_THREE_IN_A_ROW);
            // A record is added only when the URL goes from empty to non-empty; a second setBanner
            // with a URL already shown adds none.
            if (TextUtils.isEmpty(this.picUrl.get()) && !TextUtils.isEmpty(picUrl)) {
                BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecordType1
                        ("369", "5"));
            }
            this.picUrl.set(picUrl);
        } else {
            // Clearing the URL means the next banner with a picture is recorded again.
            desc.set(null);
            picUrl.set(null);
        }
    }

    public void onBannerClick() {
        // A banner click only reaches the callback's onCountdownFinished, and nothing happens when
        // no callback is set.
        if (callback!= null) {
            callback.onCountdownFinished();
        }
    }

    public void openGiftApply() {
        if (RadioUtil.isAlive(fragment)) {
            fragment.startFragment(GiftApplyFragment.class, (Bundle) null);
            PayReportUtils.reportEvent("369", "2");
        } else {
            Logger3.warn("MineBalanceFragmentVM", " fragment is not alive");
        }
    }

    public void openAutoPurchase() {
        if (RadioUtil.isAlive(fragment)) {
            fragment.startFragment(AutoPurchaseSettingFragment.class, (Bundle) null);
            PayReportUtils.reportEvent("369", "4");
        } else {
            Logger3.warn("MineBalanceFragmentVM", " fragment is not alive");
        }
    }

    public void openCouponList() {
        if (RadioUtil.isAlive(fragment)) {
            fragment.startFragment(MineCouponListFragment.class, (Bundle) null);
            BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord
                    ("369", "6"));
        } else {
            Logger3.warn("MineBalanceFragmentVM", " fragment is not alive");
        }
    }

    public void openBannerAction() {
        if (null != banner) {
            Action action = banner.action;
            // A missing action or scheme, a null fragment, or an inactive fragment skips both the
            // report and the dispatch without logging.
            boolean invalid = null == action || null == action.scheme || null == fragment
                    || !fragment.isActive();
            if (!invalid) {
                BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecord
                        ("369", "5"));
                RadioIntentDispatcher fileManager = AppRuntime.getInstance().getFileManager();
                fileManager.dispatchAction(fragment.getActivity(), action);
            }
        }
    }

    public void openGuidePage() {
        if (canOpenGuide) {
            // The flag is cleared before dispatch so repeated taps open one page; only
            // handleWebViewDestory sets it back.
            canOpenGuide = false;
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://static.example/touch/proj-radio/html/others/dots-guide.html"));
            // This extra carries the same tag that handleWebViewDestory compares, which ties the
            // close event to this screen.
            intent.putExtra("KEY_REQUEST_CODE", "MineBalanceFragmentVM");
            RadioIntentDispatcher fileManager = AppRuntime.getInstance().getFileManager();
            fileManager.dispatch(fragment.getActivity(), intent);
        }
    }

    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    @Subscribe(a = EventMode.MAIN)
    public void handleWebViewDestory(@NonNull RadioEventModels.BundleOrName.NameData data) {
        // Names from other screens leave the flag unchanged.
        if (TextUtils.equals(data.name, "MineBalanceFragmentVM")) {
            canOpenGuide = true;
        }
    }

    public interface BannerCallback {
        void onCountdownFinished();
    }

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
    }
}
