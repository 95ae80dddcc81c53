/*
 * Runnable wrapper that keeps a ChangeTabPresenter and calls its start() each time run() is
 * invoked.
 */
package com.tencent.radio.changetab.ui

import zalrenix.ChangeTabPresenter

internal class PresenterStartTask(presenter: ChangeTabPresenter) : Runnable {

    private var presenter: ChangeTabPresenter? = null
    init {
        this.presenter = presenter
    }

    override fun run() {
        presenter?.start()
    }
}
