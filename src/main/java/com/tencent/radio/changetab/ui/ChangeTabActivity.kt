/*
 * Activity that reports theme support, uses AppTheme_RadioLight_NoActionBar as its light theme,
 * and calls initContainer(false) after the base onCreate.
 */
package com.tencent.radio.changetab.ui

import android.os.Bundle
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioContainerActivity

class ChangeTabActivity:RadioContainerActivity() {

    override fun isThemeSupport(): Boolean {
        return true
    }

    override fun getLightThemeId(): Int {
        return R.style.AppTheme_RadioLight_NoActionBar
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initContainer(false)
    }
}
