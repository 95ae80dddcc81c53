/*
 * Shows the push settings list. A configuration cached in the database is shown first, then a
 * fresh one is fetched from the network. onCreateView shows the loading state and asks the push
 * setting service for the stored configuration. That reply arrives as result 31009, and whatever
 * it contains, it triggers the network request, whose reply arrives as 31007. A network response
 * is bound to the view model and saved back to the database. An error view appears only when
 * neither source has produced a configuration. The service is looked up lazily and cached in
 * msgConfService.
 */
package com.tencent.radio.setting;

import EVBEBEX.GetMsgConfRsp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.FrameLoadingRecyclerBinding;
import zalrenix.Logger3;
import zalrenix.PushSettingService;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.SettingViewModel;
import zalrenix.StatusBarUtils;

public class PushSettingsFragment extends RadioBaseFragment {
    private FrameLoadingRecyclerBinding binding;
    private SettingViewModel viewModel;
    private GetMsgConfRsp msgConfRsp;
    private ViewGroup rootView48;
    private PushSettingService msgConfService;

    static{
        // Registered when the class loads, so this fragment opens inside RadioSettingActivity.
        registerHostActivity(PushSettingsFragment.class,RadioSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = (FrameLoadingRecyclerBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.push_setting_layout, container, false);
        this.viewModel=new SettingViewModel(this);
        binding.setViewModel(viewModel);
        rootView48 = (ViewGroup) binding.getRoot();
        this.initRootView(rootView48);
        ((SimpleItemAnimator)this.binding.list.getItemAnimator()).setSupportsChangeAnimations(false);
        onFakeShowsEmpty();
        return rootView48;
    }

    protected PushSettingService onCountdownFinished() {
        // Returns the cached service, or fetches it from the account services when none is cached
        // yet. Each caller stores the result in msgConfService.
        return msgConfService==null?(PushSettingService)RadioContext.getInstance().getAccountService(PushSettingService.class):msgConfService;
    }

    private void onFakeShowsEmpty(){
        this.showLoading();
        hideErrorView(rootView48);
        isContentRoot();
    }

    private void isContentRoot(){
        this.msgConfService=this.onCountdownFinished();
        if(null!=msgConfService){
            // The reply comes back through onBizResultReceived. If no service is found, no query
            // is sent.
            this.msgConfService.queryMsgConfFromDb(this);
        }
    }

    private void popOrFinish(){
        this.msgConfService=this.onCountdownFinished();
        if(null!=msgConfService){
            // The first argument is passed as null, and the reply comes back as result 31007.
            this.msgConfService.requestMsgConf(null,this);
        }
        Logger3.debug("PushSettingsFragment","start service");
    }

    private void initRootView(View rootView) {
        StatusBarUtils.applyTitleBarPadding(rootView48);
        setupTitle();
    }

    private void setupTitle() {
        this.setNavigateUp(true);
        this.setTitle(RadioUtil.getString3(R.string.push_setting_title));
    }

    @Override
    public void onBizResultReceived(BizResult bizResult){
        switch (bizResult.getId()) {
            case 31007:
                handleWebMsgConf(bizResult);
                break;
            case 31009:
                handleLocalMsgConf(bizResult);
                break;

            default:
                break;
        }
    }

    private void handleLocalMsgConf(BizResult bizResult) {
        // A cached configuration is bound only when it exists and has at least one item. Otherwise
        // loading stays on until the network replies.
        if(null!=bizResult&&bizResult.getSucceed()&&null!=bizResult.getData()){
            MsgConfBiz msgConfBiz= (MsgConfBiz) bizResult.getData();
            GetMsgConfRsp conf= msgConfBiz.getMsgConfRsp;
            if(null!=conf&&!RadioUtil.isCollectionEmpty(conf.vecItem)){
                hideLoading();
                this.viewModel.visibility.set(View.VISIBLE);
                this.viewModel.bindMsgConf(conf);
                Logger3.debug("PushSettingsFragment","onGetPushMsgConfFromDB success");
                msgConfRsp=conf;

            }
        }
        Logger3.debug("PushSettingsFragment","start requestDataFromWeb");
        // Runs whether or not the database had data, so cached data is always followed by a
        // network refresh.
        popOrFinish();
    }

    private void handleWebMsgConf(BizResult bizResult) {
        // Loading is hidden on every network reply, whether it succeeded or failed.
        hideLoading();
        if(null!=bizResult&&bizResult.getSucceed()){
            GetMsgConfRsp conf= (GetMsgConfRsp) bizResult.getData();
            if(null!=conf){
                this.viewModel.visibility.set(View.VISIBLE);
                this.viewModel.bindMsgConf(conf);
                Logger3.debug("PushSettingsFragment","onGetPushMsgConf success");
                msgConfRsp = conf;
                this.refreshMsgConfUi();
            }
        }
        // This checks the field, not this reply. If the database already supplied a configuration,
        // a failed network request leaves that data on screen with no error shown.
        if(null==msgConfRsp){
            Logger3.debug("PushSettingsFragment","onGetPushMsgConf failed from web");
            this.handleWebFailure(bizResult);
        }
    }

    private void refreshMsgConfUi() {
        this.msgConfService=this.onCountdownFinished();
        if(null!=msgConfService){
            // Saves the latest network response so the next visit can show it from the database.
            this.msgConfService.saveMsgConfToDb(msgConfRsp);
        }
    }

    private void handleWebFailure(BizResult bizResult) {
        if(null!=bizResult){
            // The message is only shown when a result exists. The error view is shown either way.
            this.showErrorMessage(bizResult.getResultMsg());
        }
        this.showErrorView(rootView48);
    }

    private void showLoading() {
        this.viewModel.loading.set(true);
    }

    private void hideLoading() {
        this.viewModel.loading.set(false);
    }
}
