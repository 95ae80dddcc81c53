package com.tencent.radio.ugc.script.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that ScriptCategorySubTabFragment and ScriptEntranceFragment register themselves to open in.
 */
public class ScriptActivity extends RadioContainerActivity
{
}
