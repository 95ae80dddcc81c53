/*
 * Hosts the kid-mode home screen in a radio container activity and shows the minibar once created.
 */
package com.tencent.radio.kidmode.home

import android.os.Bundle
import com.tencent.radio.common.ui.RadioContainerActivity

class KidModeHomeActivity : RadioContainerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMinibarVisibility(true)
    }
}
