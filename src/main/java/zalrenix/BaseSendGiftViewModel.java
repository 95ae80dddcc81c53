/*
 * Drives a gift-sending panel. It loads the gift list from the local database first and then from
 * the network, and tracks the chosen gift and quantity. It shows the coin balance and checks a
 * send before passing it to the subclass's doSendGift. Service results come in through
 * handleResult, which routes them by id to the database-list, network-list and send handlers.
 * Balance changes come in through onBalanceUpdated. The constructor runs init and then registers
 * as a balance listener, so release is needed to unregister. The selectedQuantity and balance
 * fields are shared between the tap handlers and performSend2.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetGiftListRsp;
import EVBEBEX.Gift;
import EVBEBEX.PayParam;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.gift.RadioQuantityEditFragment;
import com.tencent.radio.gift.model.GiftListBiz;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.ui.BuyJinDouDialogActivity;

public abstract class BaseSendGiftViewModel extends BaseViewModel implements View.OnClickListener, View.OnTouchListener, PayBalanceManager.BalanceListener
{
    /**
     * Quick quantity options in display order. Index 0 is the default quantity, and the trailing 0
     * fills the last slot, which the quantity listener treats as the custom-entry item.
     */
    private static int[] quickQuantities = {1,9,99,520,1314, 0};

    protected GiftListAdapter giftList;
    protected GiftGridViewModel gridViewModel;
    protected int giftType;
    protected GiftQuantityAdapter quantityAdapter;
    protected GiftLoadingStateViewModel loadingState;
    protected TitleBarViewModel titleViewModel;
    protected ObservableField<String> balanceText = new ObservableField<>();
    protected ObservableBoolean sendEnabledFlag = new ObservableBoolean(true);
    protected ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    protected ObservableBoolean panelVisible = new ObservableBoolean(false);

    private View.OnClickListener chargeClickListener;
    private View.OnClickListener sendClickListener;
    private DismissCallback dismissCallback;
    /**
     * Quantity that performSend2 sends. A value of 0 makes performSend2 stop with a "select
     * quantity" tip.
     */
    private int selectedQuantity;
    /**
     * Written only by setSendEnabled. When false, gift-grid taps and quantity taps are ignored,
     * but performSend2 itself does not check it.
     */
    private boolean clickEnabled = true;

    /**
     * Last known coin balance. It is replaced by onBalanceUpdated and lowered locally by the gift
     * cost after a successful send.
     */
    private int balance;
    /**
     * Taken from the latest gift list response, whether from the database or the network, and
     * passed back with the next network request.
     */
    private CommonInfo commonInfo;

    /**
     * Updates the bound visibility first and then tells the dismiss callback, if one is set.
     * onTouch calls it with false when the dismiss area is pressed.
     */
    public void setPanelVisible(boolean visible) {
        panelVisible.set(visible);
        if (dismissCallback != null) {
            dismissCallback.onVisibilityChanged(visible);
        }
    }

    /**
     * Order matters: init needs fragment and giftType, and the balance listener is registered only
     * after the adapters exist.
     */
    public BaseSendGiftViewModel(RadioBaseFragment fragment, int giftType)
    {
        super(fragment);
        titleViewModel = new TitleBarViewModel(fragment);
        titleViewModel.title.set(RadioUtil.getString3(R.string.gift_dialog_title));

        this.giftType = giftType;
        init();
        registerListener();
    }

    /**
     * Called by performSend2 only after every check has passed. price is 0 when the gift has
     * stock, otherwise the unit price times quantity.
     */
    protected abstract void doSendGift(Gift gift, int quantity, int price, PayParam payData);

    public void release() {
        unregisterListener();
    }

    /**
     * Builds the adapters and grid (2 rows by 4 columns), resets the quantity to the first option,
     * asks for a balance refresh and starts the database load. The result of that load comes back
     * through handleResult.
     */
    public void init() {
        // The quantity adapter is created only once, so calling init again reuses it and only
        // resets its values. The gift list, grid and loading state are rebuilt on each call.
        if (quantityAdapter == null) {
            quantityAdapter = new GiftQuantityAdapter(fragment);
            quantityAdapter.setListener(quantityItemListener);
        }
        quantityAdapter.setValues(quickQuantities);
        selectedQuantity = quickQuantities[0];

        giftList = new GiftListAdapter(fragment, giftType);
        gridViewModel = new GiftGridViewModel(fragment);
        gridViewModel.setRowCount(2);
        gridViewModel.setColumnCount(4);
        gridViewModel.setAdapter(giftList);
        // Tapping a grid cell selects that gift and then lets onStart4 reset the quantity if the
        // new gift is free with no stock.
        gridViewModel.setPageListener((parent, view, position, id, index) -> {
            if (clickEnabled) {
                giftList.selectPosition(index);
                onStart4();
            }
        });

        loadingState = new GiftLoadingStateViewModel(fragment);
        onBuffering();
        GiftService service = getPresenter();
        if (service != null)
        {
            // 先获取数据库中的礼物列表，然后再去请求礼物列表
            service.getGiftListFromDB(AppContext.getInstance().createAccountManager().getUid(), giftType, this);
            loadingState.showLoading();
            loadingVisibility.set(View.INVISIBLE);
        }
    }

    /**
     * Example: if 99 is selected and the user taps a free gift whose stocknum is 0, the adapter
     * goes back to position 0 and the quantity becomes 1. If the quantity is already 1, or the
     * gift costs something or has stock, nothing changes.
     */
    private boolean onStart4() {
        boolean changed = false;
        Gift gift = giftList.getCurrentGift();
        if (gift != null && gift.price == 0 && selectedQuantity != 1 && gift.stocknum <= 0) {
            // 对于0元礼物，其余数量选项需要取消选中状态
            quantityAdapter.setSelectedPosition(0);
            selectedQuantity = quickQuantities[0];
        } else {
            changed = true;
        }

        return changed;
    }

    /**
     * Non-positive values are ignored. The field is updated even when the adapter does not exist
     * yet.
     */
    public void setSelectedQuantity(int quantity) {
        if (quantity > 0) {
            selectedQuantity = quantity;
            if (quantityAdapter != null) {
                quantityAdapter.updateLastValue(quantity);
            }
        }
    }

    /**
     * Handles taps on the quantity options. Free gifts with no stock block every quantity change
     * with a tip.
     */
    private GiftQuantityAdapter.ItemClickListener quantityItemListener = new GiftQuantityAdapter.ItemClickListener() {
        @Override
        public void onItemClick(View view, int index, RecyclerView.ViewHolder holder) {
            if (!clickEnabled) {
                return;
            }

            Gift gift = giftList.getCurrentGift();
            if (gift != null && gift.price == 0 && gift.stocknum <= 0) {
                // 注意：当礼物不需要付费且没有库存时，不许弹出键盘
                BannerTips.showInfoTip(getContext2(), R.string.gift_gift_free_quantity_tip);
                return;
            }

            // The last slot opens the quantity editor with request code 1, passing the slot's
            // current value as EXTRA_QUANTITY. It is selected and adopted only if that value is
            // already positive, for example after a custom quantity was set.
            if (index == quantityAdapter.getItemCount() - 1) {
                // 最后一个元素为"其他..."，点击的时候不需要保持选中状态，并且需要有相应逻辑弹出键盘
                int selectedQuantity = quantityAdapter.getValue(index);
                if (selectedQuantity > 0) {
                    quantityAdapter.setSelectedPosition(index);
                    BaseSendGiftViewModel.this.selectedQuantity = selectedQuantity;
                }
                Bundle extra = new Bundle();
                extra.putInt("EXTRA_QUANTITY", quantityAdapter.getValue(index));
                fragment.startHostActivityForResult(RadioQuantityEditFragment.class, extra, 1);
            } else {
                // 先保存点击的数量，再调用clearQuantity
                selectedQuantity = quantityAdapter.getValue(index);
                quantityAdapter.setSelectedPosition(index);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The external charge and send listeners run after the built-in action. For send, that
        // happens even when performSend2 stopped at one of its checks.
        switch (v.getId()) {
            case R.id.buy_item_close:
                fragment.finishHost();
                break;
            case R.id.radio_gift_charge_open_layout:
                // The buy dialog opens with amount 0 only while the fragment is alive. The charge
                // listener is still notified either way.
                if (RadioUtil.isFragmentAlive(fragment)) {
                    BuyJinDouDialogActivity.gotoBuyJinDouDialogActivity(fragment.getActivity(), 0);
                } else {
                    Logger3.warn("BaseSendGiftVM", "fragment is not alive");
                }
                if (chargeClickListener != null) {
                    chargeClickListener.onClick(v);
                }
                break;
            case R.id.radio_gift_send:
                performSend2();
                if (sendClickListener != null) {
                    sendClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Stores the new balance and re-renders the balance text.
     */
    @Override
    public void onBalanceUpdated(@NonNull BalanceInfo balanceInfo) {
        balance = balanceInfo.getBalance();
        onCompletion();
    }

    private void onBuffering() {
        PayBalanceManager.getInstance().refreshBalance(false, true);
    }

    /**
     * Formats the balance into the gift_money_left string resource.
     */
    private void onCompletion() {
        balanceText.set(String.format(RadioUtil.getString3(R.string.gift_money_left), balance));
    }

    public ObservableField<String> getBalanceText()
    {
        return balanceText;
    }

    public GiftGridViewModel getGridViewModel()
    {
        return gridViewModel;
    }

    public TitleBarViewModel getTitleViewModel()
    {
        return titleViewModel;
    }

    public GiftLoadingStateViewModel getLoadingState() {
        return loadingState;
    }

    public ObservableBoolean getSendEnabled() {
        return sendEnabledFlag;
    }

    public ObservableInt getLoadingVisibility() {
        return loadingVisibility;
    }

    public GiftQuantityAdapter getQuantityAdapter() {
        return quantityAdapter;
    }

    protected GiftService getPresenter()
    {
        return RadioContext.getInstance().getService(GiftService.class);
    }

    /**
     * The base handling runs first. Then ids 26005, 26002 and 26003 go to the database-list,
     * network-list and send handlers; any other id is left to the base class.
     */
    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        super.handleResult(result);
        switch (result.getId())
        {
            case 26005:
            {
                onGiftListReceived(result);
                break;
            }

            case 26002: {
                onGiftListResult(result);
                break;
            }

            case 26003: {
                onGiftSent(result);
                break;
            }

        }
    }

    /**
     * The cost is read before the success check. On failure, the warning shows the result message
     * with the result code appended.
     */
    protected void onGiftSent(BizResult result) {
        int deltaPrice = result.getInt("key_gift_cost", 0);
        if (!result.getSucceed()) {
            BannerTips.showWarningTip(getContext2(), result.getResultMsg() + result.getResultCode());
        } else {
            // 支付成功，修改跟金斗数量
            balance -= deltaPrice;
            PayBalanceManager.getInstance().onBuyItemSuccess(deltaPrice);
            onCompletion();

            // 使用库存时需要更新stock
            updateStockFromResult(result);
        }
    }

    /**
     * Stock is reduced only when the result says stock was used, by key_gift_quantity on the gift
     * named by key_gift_id.
     */
    private void updateStockFromResult(BizResult result) {
        boolean useStock = result.getBoolean("key_use_stock", false);
        if (useStock) {
            int quantity = result.getInt("key_gift_quantity", 0);
            String giftId = result.getString("key_gift_id");
            giftList.reduceStock(giftId, quantity);
        }
    }

    /**
     * Cached gifts are shown only if the load succeeded and the list is non-empty. The network
     * request is sent in every case, with commonInfo still null if nothing was cached.
     */
    private void onGiftListReceived(BizResult result)
    {
        if (result.getSucceed()) {
            GiftListBiz biz = (GiftListBiz)result.getData();
            if (biz != null && biz.rsp != null && !RadioUtil.isCollectionEmpty(biz.rsp.gifts)) {
                loadingState.hideLoading();
                loadingState.stopLoading();
                loadingVisibility.set(View.VISIBLE);

                commonInfo = biz.rsp.commonInfo;
                giftList.setGifts(biz.rsp.gifts);
                // After 300 ms the first available gift is selected, so the selection happens
                // after the adapter has taken the new list.
                MainThreadUtils.postDelayedToMain(DelayedGiftClearTask.createTask(giftList), 300L);
            }
        }

        // 继续拉取网络上最新的礼物列表
        requestGiftList();
    }

    /**
     * Does nothing when no gift service is registered. The response comes back through
     * handleResult.
     */
    public void requestGiftList() {
        GiftService service = getPresenter();
        if (service != null)
        {
            service.getGiftList(giftType, commonInfo, this);
        }
    }

    /**
     * Loading is hidden before anything else. The list, commonInfo and the database cache are
     * replaced only by a successful response whose commonInfo has noUpdate other than 1 and which
     * has gifts. Otherwise whatever is already shown, cached or empty, stays.
     */
    private void onGiftListResult(BizResult result)
    {
        loadingState.hideLoading();
        loadingVisibility.set(View.VISIBLE);
        if (result.getSucceed()) {
            GetGiftListRsp rsp = (GetGiftListRsp)result.getData();
            if (rsp != null && rsp.commonInfo != null && rsp.commonInfo.noUpdate != 1)
            {
                if (!RadioUtil.isCollectionEmpty(rsp.gifts))
                {
                    giftList.setGifts(rsp.gifts);
                    commonInfo = rsp.commonInfo;
                    MainThreadUtils.postDelayedToMain(DelayedGiftRefreshTask.createTask(giftList), 300L);

                    GiftService service = getPresenter();
                    if (service != null) {
                        String uid = AppContext.getInstance().createAccountManager().getUid();
                        GiftListBiz biz = new GiftListBiz(uid, giftType, rsp);

                        // 缓存到数据库
                        service.saveGiftList(biz);
                    }
                }
            }
        }

        // The final state depends only on whether the adapter holds gifts. If the network fails
        // after a cached list was shown, the content stays visible; with nothing at all, the empty
        // state is shown and the content is hidden.
        if (giftList.isEmpty()) {
            loadingState.showEmpty();
            loadingVisibility.set(View.INVISIBLE);
        } else {
            loadingState.stopLoading();
            loadingVisibility.set(View.VISIBLE);
        }
    }

    /**
     * Checks run in order: a gift is selected, a quantity is set, stock is enough, the network is
     * up, pay parameters exist, and the balance is enough. The first failure shows a tip or logs,
     * and stops.
     */
    public void performSend2() {
        Gift gift = giftList.getCurrentGift();
        if (gift == null) {
            // 未选择礼物，取消发送
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.gift_select_gift_tip);
            return;
        }

        if (selectedQuantity == 0) {
            // 未选中数量，取消发送
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.gift_select_quantity_tip);
            return;
        }

        // Only gifts with stock are limited. Example: stocknum 3 with quantity 9 is refused, while
        // stocknum 0 is not checked here.
        if (gift.stocknum > 0 && selectedQuantity > gift.stocknum) {
            // 库存不够
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.deposit_not_enough);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(RadioContext.getInstance().getContext())) {
            // 网络不可用，取消发送
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.common_network_unavailable);
            Logger3.error("BaseSendGiftVM", "performSend() network is unavailable, cancel.");
            return;
        }

        PayParam payData = getPayParam();
        if (payData == null) {
            Logger3.info("BaseSendGiftVM", "performSend() payData is null, cancel.");
            return;
        }

        // Gifts with stock are sent at price 0. Example: a price of 10 with quantity 99 and no
        // stock gives 990.
        int price = gift.stocknum > 0 ? 0 : gift.price * selectedQuantity;
        // Free gifts skip the balance check. Example: a price of 990 against a balance of 500
        // fails, and the buy dialog opens asking for 490.
        if (gift.price > 0 && !checkBalance(price)) {
            Logger3.info("BaseSendGiftVM", "performSend() balance is not enough, cancel.");
            return;
        }

        doSendGift(gift, selectedQuantity, price, payData);
    }

    /**
     * When PayUtils returns null, an auth screen is started with key_show_without_check_login, and
     * the null makes performSend2 stop.
     */
    private PayParam getPayParam() {
        PayParam payData = PayUtils.buildPayParam();
        if (payData == null) {
            Intent intent =  AppIntents.createAuthIntent(fragment.getActivity());
            intent.putExtra("key_show_without_check_login", true);
            fragment.getActivity().startActivity(intent);
        }

        return payData;
    }

    /**
     * The shortfall price minus balance is passed to the buy dialog only when the balance is below
     * the price.
     */
    private boolean checkBalance(int price) {
        boolean balanceEnough = balance >= price;
        if (!balanceEnough) {
            // 余额不足，跳出Dialog购买跟金斗
            BuyJinDouDialogActivity.gotoBuyJinDouDialogActivity(fragment.getActivity(), price - balance);
        }

        return balanceEnough;
    }

    /**
     * Paired with unregisterListener, which release calls.
     */
    protected void registerListener()
    {
        PayBalanceManager.getInstance().addBalanceListener(this, true);
    }

    protected void unregisterListener()
    {
        PayBalanceManager.getInstance().removeBalanceListener(this);
    }

    /**
     * A press in the dismiss area hides the panel. The touch is consumed only for
     * radio_gift_layout, so touches on the panel body don't reach the list below.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.dismiss_area) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Logger3.verbose("BaseSendGiftVM", "Touch to close RadioCommentFragment");

                setPanelVisible(false);
            }
        }

        // 为了不让点击事件到底下的列表中
        return v.getId() == R.id.radio_gift_layout;
    }

    /**
     * Sets both the internal tap gate and the bound send-button state.
     */
    public void setSendEnabled(boolean enabled) {
        clickEnabled = enabled;
        sendEnabledFlag.set(enabled);
    }

    public void setChargeClickListener(View.OnClickListener listener) {
        chargeClickListener = listener;
    }

    public void setSendClickListener(View.OnClickListener listener) {
        sendClickListener = listener;
    }

    public void setDismissCallback(DismissCallback callback) {
        dismissCallback = callback;
    }

    public ObservableBoolean getPanelVisible() {
        return panelVisible;
    }

    public interface DismissCallback {
        void onVisibilityChanged(boolean visible);
    }
}
