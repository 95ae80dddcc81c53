/*
 * Declares a full-screen activity that hosts LocalAlbumFragment as its content and returns a page
 * rank of 0. Its static open method starts the activity with an explicit Intent.
 */
package com.tencent.radio.photo.localphoto;

import android.content.Context;
import android.content.Intent;

import com.tencent.radio.common.ui.RadioFragmentActivity;

import zalrenix.Preconditions2;

public class LocalAlbumActivity extends RadioFragmentActivity
{
    @Override
    public int myPageRank()
    {
        return 0;
    }

    @Override
    public Class getFragmentClass()
    {
        return LocalAlbumFragment.class;
    }

    /**
     * 打开相册选照片页，相册来源：用户本地相册
     *
     * @param context context
     */
    public static void open(Context context)
    {
        // A context is needed both to build the explicit Intent and to start the activity.
        Preconditions2.checkArgument(context != null);
        Intent intent = new Intent();
        intent.setClass(context, LocalAlbumActivity.class);
        context.startActivity(intent);
    }
}
