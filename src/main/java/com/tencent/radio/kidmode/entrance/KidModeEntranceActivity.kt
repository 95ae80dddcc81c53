package com.tencent.radio.kidmode.entrance

import com.tencent.radio.common.ui.RadioContainerActivity

/**
 * 少年版入口页
 */
class KidModeEntranceActivity : RadioContainerActivity()
