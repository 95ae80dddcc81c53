/*
 * Declares player actions for the main thread: one standing listener, and play calls that bring
 * their own listener for that program.
 */
package zalrenix

import androidx.annotation.MainThread

import com.tencent.radio.playback.model.program.IProgram

/**
 * 播放器行为
 */
@MainThread
interface PlayerEventSource {

  /**
   * 设置监听
   */
  fun setListener(listener: PlayerListener)

  /**
   * 播放
   */
  fun play(program: IProgram, listener: PlayerListener)

  /**
   * 监听
   */
  interface PlayerListener {
    /**
     * 停止
     */
    fun onProgramStop(program: IProgram)

    // The empty default means implementers need only provide onProgramStop.
    fun onProgramStart(program: IProgram) {
    }
  }
}
