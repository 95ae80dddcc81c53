package com.tencent.radio.ranking.ranklist;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RankDetailActiveTabFragment registers itself to open in.
 */
public class RankDetailActiveTabActivity extends RadioContainerActivity
{
}
