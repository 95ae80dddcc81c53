package com.tencent.radio.poster.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that PosterFragment registers itself to open in.
 */
public class PosterActivity extends RadioContainerActivity
{
}
