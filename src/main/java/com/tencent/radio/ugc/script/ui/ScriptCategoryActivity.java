package com.tencent.radio.ugc.script.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that ScriptSecondaryCategoryFragment registers itself to open in.
 */
public class ScriptCategoryActivity extends RadioContainerActivity
{
}
