package com.tencent.radio.mine.ui;

import com.tencent.radio.R;
import com.tencent.radio.mine.adapter.MineRecentBaseEditAdapter;

import zalrenix.RadioUtil;

/**
 * Keeps the edit screen's count text, delete button and select-all state in step with the
 * adapter's selection.
 */
class AdapterSelectionListener implements MineRecentBaseEditAdapter.SelectionListener {
    private final MineRecentBaseEditFragment<?> fragment;

    AdapterSelectionListener(MineRecentBaseEditFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int selectedCount, boolean allSelected) {
        if (fragment.selectDetailText == null) {
            return;
        }
        fragment.selectDetailText.setText(String.format(RadioUtil.getString(R.string.mine_recent_edit_selected_detail), selectedCount));
        fragment.deleteButton.setEnabled(selectedCount > 0);
        fragment.selectAllLayout.setSelected(allSelected);
    }
}
