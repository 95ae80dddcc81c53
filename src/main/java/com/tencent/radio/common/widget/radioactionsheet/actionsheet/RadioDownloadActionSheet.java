package com.tencent.radio.common.widget.radioactionsheet.actionsheet;

import EVBEBEX.ShowInfo;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import java.util.ArrayList;

import zalrenix.BannerTips;
import zalrenix.BaseActionSheet;
import zalrenix.MainThreadUtils;
import zalrenix.RadioUtil;
import zalrenix.ShowObserverManager;

/**
 * 下载面板：列出要下载的节目（一个节目或一组节目，可全选），确认后把它们交给下载队列。
 * source 是下载来源，随任务记录下来。确认或取消后回调 callback。
 */
public class RadioDownloadActionSheet extends BaseActionSheet {
    private final int source;
    private final LinearLayout showList;
    private final CheckBox selectAll;
    private final ArrayList<ShowInfo> shows = new ArrayList<>();
    private final ArrayList<CheckBox> checks = new ArrayList<>();
    private Runnable callback;

    public RadioDownloadActionSheet(@NonNull Context context, int source) {
        super(context);
        this.source = source;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        selectAll = new CheckBox(context);
        selectAll.setText(R.string.select_all);
        selectAll.setOnClickListener(v -> setSelectAll(selectAll.isChecked()));
        root.addView(selectAll);
        showList = new LinearLayout(context);
        showList.setOrientation(LinearLayout.VERTICAL);
        root.addView(showList);
        Button download = new Button(context);
        download.setText(R.string.download);
        download.setOnClickListener(v -> startDownload());
        root.addView(download);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
    }

    public void setShowInfo(ShowInfo showInfo) {
        ArrayList<ShowInfo> list = new ArrayList<>();
        list.add(showInfo);
        setShowList(list);
        // 单个节目默认选中，不需要全选
        setSelectAll(true);
        selectAll.setVisibility(View.GONE);
    }

    public void setShowList(ArrayList<ShowInfo> showInfos) {
        shows.clear();
        checks.clear();
        showList.removeAllViews();
        selectAll.setVisibility(View.VISIBLE);
        if (showInfos != null) {
            for (ShowInfo info : showInfos) {
                if (!RadioUtil.hasShow(info)) {
                    continue;
                }
                CheckBox check = new CheckBox(showList.getContext());
                check.setText(info.show.name);
                check.setOnClickListener(v -> selectAll.setChecked(isAllSelected()));
                shows.add(info);
                checks.add(check);
                showList.addView(check);
            }
        }
    }

    public void setSelectAll(boolean selected) {
        for (CheckBox check : checks) {
            check.setChecked(selected);
        }
        selectAll.setChecked(selected && !checks.isEmpty());
    }

    private boolean isAllSelected() {
        for (CheckBox check : checks) {
            if (!check.isChecked()) {
                return false;
            }
        }
        return !checks.isEmpty();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void setListener(Runnable listener) {
        setCallback(listener);
    }

    /**
     * The base sheet makes its content visible again through its show animation, so both forms
     * slide in.
     */
    public void show(View anchor, boolean animated) {
        showWithAnimation(anchor);
    }

    private void startDownload() {
        ArrayList<Pair<ShowInfo, Integer>> selected = new ArrayList<>();
        for (int i = 0; i < shows.size(); i++) {
            if (checks.get(i).isChecked()) {
                selected.add(new Pair<>(shows.get(i), source));
            }
        }
        if (!selected.isEmpty()) {
            ShowObserverManager.getInstance().addTaskList(selected, success -> MainThreadUtils.runOnMain(() -> {
                if (success) {
                    BannerTips.broadcastTip(0, R.string.already_begin_download, 2000, null, null);
                }
            }));
        }
        finish();
    }

    private void finish() {
        Runnable c = callback;
        if (c != null) {
            c.run();
        } else if (isShowing()) {
            dismiss();
        }
    }
}
