package com.tencent.radio.pay.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AlbumAutoPurchaseFragment registers itself to open in.
 */
public class AlbumAutoPurchaseActivity extends RadioContainerActivity
{
}
