package zalrenix;

import EVBEBEX.ShowGroup;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.pay.ui.viewmodel.BuyItemSelectPurchaseAreaVM;

import java.util.ArrayList;
import java.util.Collection;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 单集购买对话框（radio_buy_album_item_dialog）：选择购买方式（本集、后 10 集、后 30 集、全集、剩余全部、自选），
 * 按所选方式、优惠券和余额计算价格，点击购买交给 BuyItemListener。页面与布局绑定对同一个子模型用了不同的名字
 * （如 headerModel 即 titleBarVM），两者指向同一对象。
 */
public class BuyItemData extends BaseViewModel implements PayBalanceManager.BalanceListener
{
    public final TitleBarViewModel titleBarVM;
    public final TitleBarViewModel headerModel;
    public final AnthologyData anthologyVM;
    public final AlbumItemViewModel childListVM;
    public final AutoPurchaseSwitchViewModel autoBuyVM;
    public final AutoPurchaseSwitchViewModel autoPurchaseModel;
    public final CouponSelectViewModel couponModel;
    public final BuyItemSelectPurchaseAreaVM purchaseAreaVM;
    public final BuyItemSelectPurchaseAreaVM purchaseTypeModel;
    public final MemberDiscountViewModel memberDiscountVM;
    public final QqMemberGuideVM memberGuideVM;
    public final BottomPanelData bottomPanelData;
    public final AdvertImageViewModel advertImageVM;
    /** 专辑项在列表中的位置 */
    public final ObservableInt count = new ObservableInt();

    private ShowInfo showInfo;
    private int itemType;
    private PayItemInfo payItemInfo;
    private boolean needPayDialog;
    private BalanceInfo balance;
    private BuyItemListener listener;

    public BuyItemData(@NonNull RadioBaseFragment fragment, AdvertImageViewModel advertImageVM)
    {
        super(fragment);
        titleBarVM = new TitleBarViewModel(fragment);
        headerModel = titleBarVM;
        anthologyVM = new AnthologyData(RadioUtil.getString(R.string.buy_item_name));
        childListVM = new AlbumItemViewModel(fragment);
        autoBuyVM = new AutoPurchaseSwitchViewModel((AppBaseActivity) fragment.getActivity());
        autoPurchaseModel = autoBuyVM;
        couponModel = new CouponSelectViewModel(fragment);
        purchaseAreaVM = new BuyItemSelectPurchaseAreaVM(fragment, autoBuyVM, couponModel);
        purchaseTypeModel = purchaseAreaVM;
        memberDiscountVM = new MemberDiscountViewModel();
        memberGuideVM = new QqMemberGuideVM(fragment);
        bottomPanelData = new BottomPanelData(fragment, couponModel);
        bottomPanelData.setPriceHelper(memberDiscountVM);
        this.advertImageVM = advertImageVM;

        titleBarVM.visible.set(true);
        couponModel.visible.set(true);
        purchaseAreaVM.setBuyTypeListener(buyType -> refreshPrice());
        couponModel.setChangeListener(coupon -> refreshPrice());
        bottomPanelData.setButtonClickListener(this::onPayClick);
        EventBus.getInstance().registerWeak(this);
    }

    public void setBuyItemListener(BuyItemListener listener)
    {
        this.listener = listener;
    }

    /**
     * 绑定要买的节目及其付费信息；之后每次购买方式或优惠券变化都重新计算价格
     */
    public void setData(ShowInfo showInfo, int itemType, PayItemInfo payItemInfo, boolean isAlbumPurchased, boolean needPayDialog)
    {
        this.showInfo = showInfo;
        this.itemType = itemType;
        this.payItemInfo = payItemInfo;
        this.needPayDialog = needPayDialog;

        titleBarVM.title.set(RadioUtil.getString(needPayDialog ? R.string.buy_item_need_pay_dialog_title : R.string.buy_item_name));
        anthologyVM.itemTitle.set(RadioUtil.getShowName(showInfo));
        anthologyVM.itemVisible.set(showInfo != null && showInfo.show != null);
        childListVM.onStart4();
        if (showInfo != null && showInfo.album != null) {
            childListVM.bindStyle(AlbumStyleMapper.convertAlbumToLeftTextRightStyle(showInfo.album));
        }
        String albumId = RadioUtil.getAlbumId(showInfo);
        autoBuyVM.updateState(!isAlbumPurchased, AutoPurchaseManager.getInstance().isAutoPurchase(albumId), false);
        purchaseAreaVM.updateShowInfo(showInfo, payItemInfo, true);
        memberGuideVM.bindItemStatus(payItemInfo == null ? null : payItemInfo.itemStatus, 0);
        bottomPanelData.setItemId(RadioUtil.getShowId(showInfo));
        bottomPanelData.setAlbum(albumId);
        balance = PayBalanceManager.getInstance().getBalanceInfoSync2();
        refreshPrice();
    }

    /**
     * 拉取余额与可用优惠券，结果回来后重新计算价格
     */
    public void load()
    {
        PayBalanceManager.getInstance().addBalanceListener(this, true);
        String albumId = RadioUtil.getAlbumId(showInfo);
        if (albumId != null) {
            couponModel.requestCouponsByKey(albumId);
        }
    }

    public void release()
    {
        PayBalanceManager.getInstance().removeBalanceListener(this);
        EventBus.getInstance().unregister(this);
        memberGuideVM.release();
    }

    @Override
    public void onBalanceUpdated(BalanceInfo balanceInfo)
    {
        balance = balanceInfo;
        refreshPrice();
    }

    /**
     * 选中会员选项时用会员标题，否则用购买区当前的标题
     */
    public String getTitleText(boolean vipOptionSelected, boolean switchViewShown)
    {
        return vipOptionSelected ? RadioUtil.getString(R.string.buy_item_select_purchase_title_member_free)
                : purchaseAreaVM.titleText.get();
    }

    private void refreshPrice()
    {
        int buyType = purchaseAreaVM.getBuyType();
        int price = purchaseAreaVM.getPriceByType(payItemInfo, buyType);
        couponModel.setPayAmount(price);
        bottomPanelData.updatePrice(price, balance);
        int originPrice = purchaseAreaVM.getAmountByType(payItemInfo, buyType);
        if (originPrice > price) {
            bottomPanelData.showOriginPrice(originPrice, ItemStatusUtil.isVip(payItemInfo));
        } else {
            bottomPanelData.hideOriginPrice();
        }
    }

    private void onPayClick()
    {
        if (listener == null) {
            return;
        }
        int buyType = purchaseAreaVM.getBuyType();
        int need = bottomPanelData.getNeedAmount();
        boolean enough = need <= 0;
        boolean autoPurchase = autoBuyVM.isSwitchChecked.get();
        String couponId = couponModel.getSelectedCouponId();
        ShowGroup group = null;
        switch (buyType) {
            case 1:
                if (payItemInfo != null) {
                    listener.onClickPayNow(payItemInfo, enough, balance, Math.max(0, need), autoPurchase, couponId);
                }
                return;
            case 4:
                PayItemInfo albumItem = PayCacheManager.getInstance().getItem(0, RadioUtil.getAlbumId(showInfo));
                if (albumItem != null) {
                    listener.onClickPayNow(albumItem, enough, balance, Math.max(0, need), autoPurchase, couponId);
                }
                return;
            case 2:
                group = purchaseAreaVM.getNextTenShowGroup();
                break;
            case 3:
                group = purchaseAreaVM.getNextThirtyShowGroup();
                break;
            case 5:
                group = purchaseAreaVM.getAllRemainShowGroup();
                break;
            default:
                return;
        }
        if (group != null) {
            ArrayList<BuyGroup> groups = new ArrayList<>();
            groups.add(new BuyGroup(group, true));
            listener.onClickBuyBulk(groups, bottomPanelData.getPayPrice(), group.noPayNum, autoPurchase, couponId);
        }
    }

    /**
     * 会员限时免费到期后刷新付费状态，由页面重新绑定数据
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleUpdateData(@NonNull RadioEventModels.EmptyState.Placeholder event)
    {
        if (payItemInfo != null && PayItemChecker.hasVipState(payItemInfo.itemStatus)
                && PayItemChecker.isFreeExpired(payItemInfo.itemStatus)) {
            PayItemChecker.updateVipState(payItemInfo);
            if (listener != null) {
                listener.onReload();
            }
        }
    }

    public interface BuyItemListener
    {
        void onReload();

        void onClickPayNow(@NonNull PayItemInfo payItemInfo, boolean isBalanceEnough, BalanceInfo balanceInfo, int needMoreMoney, boolean autoPurchase, String couponId);

        void onClickBuyBulk(Collection<BuyGroup> collection, int totalPrice, int totalCount, boolean isAutoPurchase, String couponId);
    }
}
