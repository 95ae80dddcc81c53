package com.tencent.radio.mine.model;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import zalrenix.MsgCenterRedPointProcess;
import zalrenix.RadioContext;
import zalrenix.RedPointManager;
import zalrenix.RedPointProcess;

/**
 * 首页右上角消息入口：消息中心红点的未读数，点击进入消息中心（未登录先登录）。
 */
public class MineMessageViewModel extends ViewModel implements DefaultLifecycleObserver
{
    private final ObservableField<CharSequence> unreadText = new ObservableField<>();
    private final ObservableBoolean multiDigit = new ObservableBoolean();
    private final ObservableBoolean unreadVisible = new ObservableBoolean();
    private final MutableLiveData<Boolean> needLogin = new MutableLiveData<>();
    private final MutableLiveData<Bundle> msgEntranceBundle = new MutableLiveData<>();

    @Override
    public void onCreate(@NonNull LifecycleOwner owner)
    {
        RedPointProcess process = RedPointManager.getProcess(MsgCenterRedPointProcess.class);
        if (process != null)
        {
            process.getLiveData().observe(owner, info -> {
                int num = info == null ? 0 : info.getUnReadNum();
                String text = num > 99 ? "99+" : String.valueOf(num);
                unreadText.set(text);
                multiDigit.set(text.length() > 1);
                unreadVisible.set(info != null && info.isShowRedPoint() && num > 0);
            });
        }
    }

    public void onMessageClick(View view)
    {
        // One-shot events: the value is reset at once so a new observer does not replay it.
        if (!RadioContext.getInstance().getAccountContext().isLogin())
        {
            needLogin.setValue(true);
            needLogin.setValue(false);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_NEED_REFRESH_REDPOINT", true);
        msgEntranceBundle.setValue(bundle);
        msgEntranceBundle.setValue(null);
    }

    public ObservableField<CharSequence> getUnreadText()
    {
        return unreadText;
    }

    public ObservableBoolean getMultiDigit()
    {
        return multiDigit;
    }

    public ObservableBoolean getUnreadVisible()
    {
        return unreadVisible;
    }

    public LiveData<Boolean> getNeedLogin()
    {
        return needLogin;
    }

    public LiveData<Bundle> getMsgEntranceBundle()
    {
        return msgEntranceBundle;
    }
}
