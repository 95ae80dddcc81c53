package com.tencent.radio.danmu;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RadioCommentListFragment registers itself to open in.
 */
public class RadioCommentListActivity extends RadioContainerActivity
{
}
