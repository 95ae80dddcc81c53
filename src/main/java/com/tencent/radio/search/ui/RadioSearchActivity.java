package com.tencent.radio.search.ui;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * Container activity that SearchBaseFragment and the search result fragments register themselves
 * to open in. It keeps the word being searched, which all of them share.
 */
public class RadioSearchActivity extends RadioContainerActivity
{
    /**
     * Set by SearchFragment when a query is submitted and cleared before a retry.
     */
    public String currentQuery;
}
