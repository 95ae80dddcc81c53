/*
 * Container activity whose only added behaviour is turning the title bar on after the base
 * activity is created.
 */
package com.tencent.radio.category.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class CategoryActivity extends RadioContainerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the base setup is done before the title bar is
        // enabled.
        setTitleBarEnabled(true);
    }
}
