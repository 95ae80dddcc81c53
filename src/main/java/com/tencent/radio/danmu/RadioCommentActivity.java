package com.tencent.radio.danmu;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioCommentFragment registers itself to open in.
 */
public class RadioCommentActivity extends RadioContainerActivity
{
}
