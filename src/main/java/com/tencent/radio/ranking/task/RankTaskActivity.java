package com.tencent.radio.ranking.task;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that RankTaskFragment registers itself to open in.
 */
public class RankTaskActivity extends RadioContainerActivity
{
}
