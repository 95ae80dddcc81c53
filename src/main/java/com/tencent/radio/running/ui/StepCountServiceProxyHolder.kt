/*
 * Keeps a connection to the step-counter service inside a ViewModel, opened once when the holder
 * is created.
 */
package com.tencent.radio.running.ui

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import zalrenix.AppServiceManager

class StepCountServiceProxyHolder @Keep constructor() : ViewModel() {

    val service: AppServiceManager.StepCounterService



    init {
        service = AppServiceManager.getInstance().connectService()
    }
}
