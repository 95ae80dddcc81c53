package com.tencent.radio.player.manager

import com.tencent.radio.marktime.MarkTimeTag
import com.tencent.radio.playback.model.program.IProgram

/**
 * 播放器初始化管理: starts the player on a program and remembers that program.
 */
interface IPlayerInitialManager {

    /** An init that could not start because the program or its play list is invalid. */
    class PlayerIllegalInitArgumentException(message: String?) : IllegalArgumentException(message)

    fun init(initProgram: IProgram, autoPlay: Boolean, force: Boolean, markTime: MarkTimeTag?)

    fun getInitProgram(): IProgram

    fun isAutoPlay(): Boolean

    /** Same as init, but an invalid program or play list ends in PlayerIllegalInitArgumentException. */
    fun initPlayer(initProgram: IProgram, autoPlay: Boolean, force: Boolean, markTime: MarkTimeTag?) {
        try {
            init(initProgram, autoPlay, force, markTime)
        } catch (e: PlayerIllegalInitArgumentException) {
            throw e
        } catch (e: IllegalArgumentException) {
            throw PlayerIllegalInitArgumentException(e.message)
        }
    }

    fun getInitialProgram(): IProgram = getInitProgram()

    fun getProgram(): IProgram = getInitProgram()

    fun getCurrentProgram(): IProgram = getInitProgram()
}
