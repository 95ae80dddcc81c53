package com.tencent.radio.anthology.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AnthologyListFragment registers itself to open in.
 */
public class AnthologyListActivity extends RadioContainerActivity
{
}
