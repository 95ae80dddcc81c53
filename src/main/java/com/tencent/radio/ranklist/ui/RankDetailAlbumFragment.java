/*
 * Rank detail page for albums: it lists rows through RankAlbumAdapter and opens the album detail
 * page for a tapped row.
 */
package com.tencent.radio.ranklist.ui;

import EVBEBEX.Album;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;

import zalrenix.ItemRankInfoBinding;
import zalrenix.RankAlbumAdapter;
import zalrenix.RankListAdapter;
import zalrenix.RankReportHelper;
import zalrenix.WupCodec;

/**
 * A simple {@link RankDetailBaseFragment} subclass.
 */
public class RankDetailAlbumFragment extends RankDetailBaseFragment
{

    @Override
    protected RankListAdapter createAdapter(RankDetailTabFragment.EnumRankType rankType, int displayType)
    {
        // This is called from the base class's initViews, so displayType and rankType have already
        // been read from the fragment arguments.
        return new RankAlbumAdapter(displayType, rankType, this);
    }

    @Override
    protected void onRankItemClick(AdapterView<?> adapterView, View itemView, int i, long l)
    {
        Object tag = itemView.getTag();
        // The click is reported before the row is inspected, so rows without a binding tag or
        // album are still counted.
        RankReportHelper.reportEvent98Short();
        // Only rows whose view tag is an ItemRankInfoBinding carry an album; other rows are
        // ignored after reporting.
        if (tag instanceof ItemRankInfoBinding)
        {
            Album album = ((ItemRankInfoBinding)tag).getItem().getAlbum();
            if (album != null)
            {
                // open AlbumDetailFragment
                Bundle bundle = new Bundle();
                // The album is serialized with WupCodec and passed as bytes under "KEY_ALBUM" in
                // the new fragment's arguments.
                bundle.putByteArray("KEY_ALBUM", WupCodec.encode(album));
                startFragment(AlbumDetailFragment.class, bundle);
            }
        }
    }
}
