package com.tencent.radio.gloryofking.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that HeroesListFragment and GloryOfKingFragment register themselves to open in.
 */
public class GloryOfKingActivity extends RadioContainerActivity
{
}
