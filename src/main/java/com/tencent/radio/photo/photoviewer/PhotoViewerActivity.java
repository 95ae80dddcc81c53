package com.tencent.radio.photo.photoviewer;

import com.tencent.radio.common.ui.RadioFragmentActivity;

/**
 * Shows SimplePhotoViewerFragment; RadioIntents.getPhotoViewerIntent passes "key_urls" and
 * "key_savable", which reach the fragment as its arguments.
 */
public class PhotoViewerActivity extends RadioFragmentActivity
{
    @Override
    public Class getFragmentClass()
    {
        return SimplePhotoViewerFragment.class;
    }
}
