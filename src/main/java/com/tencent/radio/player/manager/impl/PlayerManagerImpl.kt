/*
 * Builds the player page's helper managers, owns them, and exposes them through the PlayerManager
 * interface. Every manager it creates shares one IPlayController taken from the PlayController
 * singleton. The control panel, top panel provider and callback objects are passed in and returned
 * unchanged. Registering as a lifecycle observer ties the danmu receiver to onCreate, and the
 * release of the control manager, ad holder and danmu manager to onDestroy.
 */
package com.tencent.radio.player.manager.impl

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.ui.controller.IPlayController
import com.tencent.radio.player.manager.IPlayerInitialManager
import zalrenix.PanelDataSource
import zalrenix.NativeAdHolder
import zalrenix.PlayController
import zalrenix.AdModel
import zalrenix.PlayerCallback
import zalrenix.PlayerControlPanel
import zalrenix.PlayerEventSource
import zalrenix.PlayerInitialManagerImpl
import zalrenix.PlayerManager
import zalrenix.PlayerProgramStateManager
import zalrenix.PlayerTopPanelProvider

class PlayerManagerImpl(
    lifecycleOwner: LifecycleOwner,
    private val mPageManager: PlayerControlPanel,
    private val mCrossModuleManager: PlayerTopPanelProvider,
    private val mRouterManager: PlayerCallback
) : PlayerManager, DefaultLifecycleObserver {
    @Suppress("UNCHECKED_CAST")
    private val playController: IPlayController<IProgram> = PlayController.getInstance() as IPlayController<IProgram>
    private val controlManager: PlayerProgramStateManager = PlayerProgramStateManager(this.playController)
    private val playerModule: NativeAdHolder = NativeAdHolder()
    private val initialManager: PlayerInitialManagerImpl = PlayerInitialManagerImpl(this.playController)
    private val danmuManager: PlayerDanMuManagerImpl = PlayerDanMuManagerImpl(this.playController)

    /**
     * addObserver() replays lifecycle events the observer missed, so if the owner is already
     * created, onCreate() still runs and registers the danmu receiver.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The interface getters return the concrete managers under role types: the ad holder as
     * AdModel, the danmu manager as PanelDataSource, the state manager as PlayerEventSource and
     * the initial manager as IPlayerInitialManager.
     */
    override fun getAdModel(): AdModel {
        return this.getPlayerModule()
    }

    override fun getPlayerInitialManager(): IPlayerInitialManager {
        return this.getInitialManager()
    }

    override fun getDataSource(): PanelDataSource {
        return this.getDanmuManager()
    }

    override fun getPlayerAction(): PlayerEventSource {
        return this.getControlManager()
    }

    override fun getPanelModel(): PlayerTopPanelProvider {
        return this.mCrossModuleManager
    }

    override fun getPlayerState(): PlayerControlPanel {
        return this.mPageManager
    }

    override fun getPlayController(): IPlayController<IProgram> {
        return this.playController
    }

    override fun getPlayerView(): PlayerCallback {
        return this.mRouterManager
    }

    fun getDanmuManager(): PlayerDanMuManagerImpl {
        return this.danmuManager
    }

    fun getControlManager(): PlayerProgramStateManager {
        return this.controlManager
    }

    fun getPlayerModule(): NativeAdHolder {
        return this.playerModule
    }

    fun getInitialManager(): PlayerInitialManagerImpl {
        return this.initialManager
    }

    override fun onCreate(owner: LifecycleOwner) {
        this.danmuManager.start()
    }

    /**
     * Undoes onCreate() by unregistering the danmu receiver, and also releases the control manager
     * and disposes the ad holder.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        this.controlManager.release()
        this.playerModule.dispose()
        this.danmuManager.release()
    }
}
