package com.tencent.radio.ugc.script.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that ScriptDetailFragment registers itself to open in.
 */
public class ScriptDetailActivity extends RadioContainerActivity
{
}
