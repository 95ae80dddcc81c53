package com.tencent.radio.mine.ui;

import android.database.DataSetObserver;

/**
 * Shows the manage menu item of the recent shows page only while the list has rows.
 */
class AlbumDataSetObserver extends DataSetObserver {
    private final MineRecentAlbumFragment fragment;

    AlbumDataSetObserver(MineRecentAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        boolean show = !fragment.adapter.isEmpty();
        if (fragment.showManageMenu != show && fragment.getActivity() != null) {
            fragment.showManageMenu = show;
            fragment.getActivity().invalidateOptionsMenu();
        }
    }
}
