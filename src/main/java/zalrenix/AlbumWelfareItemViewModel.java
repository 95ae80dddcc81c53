package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReceiveNewUserPackageRsp;
import EVBEBEX.NewUserActivityModule;
import EVBEBEX.NewUserActivityPackage;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 新人福利的专辑礼包卡片：每项一个礼包（专辑），领取后按钮变为查看。
 * The first card of the album module also shows the module's picture and description.
 */
public class AlbumWelfareItemViewModel extends FragmentViewModel {
    private static final String TAG = "AlbumWelfareItemViewModel";

    private final NewUserActivityAdapter newUserActivityAdapter;

    private final ObservableField<String> picUrl = new ObservableField<>();
    private final ObservableField<String> desc = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> price = new ObservableField<>();
    private final ObservableField<String> packagePicture = new ObservableField<>();
    private final ObservableField<DrawableTransformation> picture = new ObservableField<>(
            new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.pic_corner)));
    private final ObservableBoolean received = new ObservableBoolean(false);
    private final ObservableBoolean hasCount = new ObservableBoolean(false);
    private final ObservableBoolean hasPackages = new ObservableBoolean(false);
    /**
     * True for the last card of several; the binding then shows the package label and a larger
     * bottom margin.
     */
    private final ObservableBoolean last = new ObservableBoolean(false);

    private Action action;
    private String packageId;
    private CommonInfo commonInfo;
    private int position = -1;

    public AlbumWelfareItemViewModel(NewUserActivityAdapter adapter, @NonNull RadioBaseFragment fragment) {
        super(fragment);
        this.newUserActivityAdapter = adapter;
    }

    /**
     * Shows the module's first package. The button can claim only while count is positive.
     */
    public void bindModule(@NonNull NewUserActivityModule module, int count, int position, boolean isLast) {
        this.position = position;
        picUrl.set(module.picurl);
        desc.set(module.desc);
        hasPackages.set(!RadioUtil.isCollectionEmpty(module.packages));
        last.set(isLast);
        hasCount.set(count > 0);
        if (!hasPackages.get()) {
            Logger3.warn(TAG, "packages is null");
            return;
        }
        NewUserActivityPackage nuap = module.packages.get(0);
        action = nuap.action;
        packageId = nuap.packageID;
        title.set(nuap.title);
        price.set(nuap.price > 0 ? RadioUtil.getString(R.string.charge_money_text_in_float, PriceUtils.toMoney((float) nuap.price)) : null);
        packagePicture.set(RadioUtil.isCollectionEmpty(nuap.pictures) ? null : nuap.pictures.get(0));
        received.set(nuap.state == 1);
    }

    /**
     * A claimed card opens the package's action; an unclaimed one sends a claim request.
     */
    @SingleClick
    public void receiveOnClick(View view) {
        if (received.get()) {
            if (action != null && RadioUtil.isProgramStateValid(mFragment)) {
                RadioContext.get().getFileManager().performAction(getContext(), action);
            }
        } else if (!TextUtils.isEmpty(packageId)) {
            NewUserActivityService service = RadioContext.get().findService(NewUserActivityService.class);
            if (service != null) {
                service.receivePackage(commonInfo, packageId, this);
            }
        }
    }

    @Override
    public void onBizResult(BizResult result) {
        // 47002: 领取新人礼包请求的回包
        if (result != null && result.getId() == 47002) {
            if (!result.getSucceed()) {
                Logger3.error(TAG, "failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
                BannerTips.showTip(getContext(), 1, result.getResultMsg(), 1000);
            } else {
                DoReceiveNewUserPackageRsp rsp = (DoReceiveNewUserPackageRsp) result.getData();
                if (rsp != null && TextUtils.equals(packageId, rsp.packageID)) {
                    commonInfo = rsp.commonInfo;
                    received.set(true);
                    newUserActivityAdapter.markClaimed(position);
                    BannerTips.showTip(getContext(), 0, RadioUtil.getString(R.string.new_user_activity_received_success_tips), 1000);
                    NewUserActivityReporter.reportPackage(String.valueOf(position), packageId);
                }
            }
        }
        super.onBizResult(result);
    }

    public ObservableField<String> getPicUrl() { return picUrl; }

    public ObservableField<String> getDesc() { return desc; }

    public ObservableField<String> getTitle() { return title; }

    public ObservableField<String> getPrice() { return price; }

    public ObservableField<String> getPackagePicture() { return packagePicture; }

    public ObservableField<DrawableTransformation> getPicture() { return picture; }

    public ObservableBoolean getReceived() { return received; }

    public ObservableBoolean getHasCount() { return hasCount; }

    public ObservableBoolean getHasPackages() { return hasPackages; }

    public ObservableBoolean getDarkTheme() { return last; }
}
