package com.tencent.radio.ugc.record.ui;

import android.content.Intent;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 录音相关页面的基类：页面显示/隐藏回调、等待登录完成、接收子页面返回的结果。
 */
public abstract class RecordBaseFragment extends RadioBaseFragment
{
    @Override
    public void onResume()
    {
        super.onResume();
        onShowPage();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        onHidePage();
    }

    /** 页面回到前台 */
    protected void onShowPage()
    {
    }

    /** 页面离开前台 */
    protected void onHidePage()
    {
    }

    /** 账号尚未登录时调用，登录完成后回调 onLoggedIn */
    protected void waitForLogin()
    {
        updateSubTitle();
    }

    @Override
    protected void onLoginFinished2()
    {
        super.onLoginFinished2();
        onLoggedIn();
    }

    public void onLoggedIn()
    {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        handleResult(requestCode, resultCode, data);
    }

    /** 子页面返回的结果 */
    public void handleResult(int requestCode, int resultCode, Intent intent)
    {
    }

    public void onCountdownFinished()
    {
    }

    public void onFakeShowsEmpty()
    {
    }
}
