package com.tencent.radio.discovery.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that AlbumListFragment, AnchorListFragment and DiscoveryColumnFragment register themselves to open in.
 */
public class DiscoveryColumnActivity extends RadioContainerActivity
{
}
