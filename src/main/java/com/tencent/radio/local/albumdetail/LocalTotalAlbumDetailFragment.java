package com.tencent.radio.local.albumdetail;

/**
 * The local album page opened for the "all downloads" entry: the same page as
 * LocalAlbumDetailFragment, reached with the total entry's album id and KEY_LOCALTYPE 4.
 */
public class LocalTotalAlbumDetailFragment extends LocalAlbumDetailFragment
{
    static
    {
        register(LocalTotalAlbumDetailFragment.class, LocalAlbumDetailActivity.class);
    }
}
