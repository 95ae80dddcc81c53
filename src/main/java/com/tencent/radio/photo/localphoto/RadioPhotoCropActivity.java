package com.tencent.radio.photo.localphoto;

import android.content.Intent;

import com.tencent.radio.common.ui.RadioFragmentActivity;

/**
 * Crop screen that SelectPhotoTask and TakePhotoTask start for a result; the extras, with
 * "key_in_image_uri", become RadioPhotoCropFragment's arguments.
 */
public class RadioPhotoCropActivity extends RadioFragmentActivity
{
    @Override
    public Class getFragmentClass()
    {
        return RadioPhotoCropFragment.class;
    }

    /**
     * Returns the cropped image path under "key_out_image_uri", the key both callers read.
     */
    public void setDataAndFinish(String outputPath)
    {
        Intent data = new Intent();
        data.putExtra("key_out_image_uri", outputPath);
        setResult(RESULT_OK, data);
        finish();
    }
}
