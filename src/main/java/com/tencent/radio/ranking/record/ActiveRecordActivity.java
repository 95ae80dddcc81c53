package com.tencent.radio.ranking.record;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that ActiveRecordFragment registers itself to open in.
 */
public class ActiveRecordActivity extends RadioContainerActivity
{
}
