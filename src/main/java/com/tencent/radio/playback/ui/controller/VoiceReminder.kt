/*
 * Plays short spoken reminder clips for playback situations, one at a time, through
 * SoundEffectPlayer. play() and stop() both do their work on the main thread via MainThreadUtils.
 * The scene being voiced is kept in currentScene, which the completion callback and stop() clear,
 * so callers can ask whether a given reminder is the one in progress.
 */
package com.tencent.radio.playback.ui.controller

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.tencent.radio.R
import zalrenix.Logger3
import zalrenix.MainThreadUtils
import zalrenix.SoundEffectPlayer

class VoiceReminder {
    /**
     * Written from main-thread tasks but read by isCurrentScene() on whatever thread calls it;
     * null means no reminder is being tracked.
     */
    @Volatile
    private var currentScene: Scene? = null

    fun isCurrentScene(scene: Scene): Boolean {
        return scene == currentScene
    }

    /**
     * A request made while SoundEffectPlayer reports playing is only logged and dropped, not
     * queued. currentScene is set inside the main-thread task, so isCurrentScene() checked right
     * after this call may still see the old value.
     */
    fun play(scene: Scene, audioFocusType: Int) {
        MainThreadUtils.runOnMain(object : Runnable {
            override fun run() {
                if (!SoundEffectPlayer.isPlaying()) {
                    Logger3.info("VoiceReminder", "play $scene audioFocusType = $audioFocusType")
                    currentScene = scene
                    SoundEffectPlayer.play(scene.resId, true, true, audioFocusType, scene.toString(), null, object : MediaPlayer.OnCompletionListener {
                        override fun onCompletion(mp: MediaPlayer) {
                            currentScene = null
                        }
                    })
                    return
                }
                Logger3.info("VoiceReminder", "play $scene canceled due to conflict")
            }
        })
    }

    fun stop() {
        MainThreadUtils.runOnMain(object : Runnable {
            override fun run() {
                Logger3.info("VoiceReminder", "stop curr-scene = ${this@VoiceReminder.currentScene}")
                this@VoiceReminder.currentScene = null
                SoundEffectPlayer.stop()
            }
        })
    }

    /**
     * Each scene maps to the raw audio clip it plays; the enum name is also passed to
     * SoundEffectPlayer as a tag and used in logs.
     */
    enum class Scene(@RawRes val resId: Int) {
        MOBILE_NET(R.raw.voice_mobile_net),
        NO_NET(R.raw.voice_no_net),
        BALANCE_NOT_ENOUGH(R.raw.voice_balance_not_enough),
        NO_MORE_PROGRAMS(R.raw.voice_no_more_programs),
        RECOMMEND_ALBUMS(R.raw.voice_recommend_album),
        NO_COPYRIGHT(R.raw.voice_no_copyright),
        ERROR_OCCURRED(R.raw.voice_error_occurred),
        NO_MEMBER_TRIAL_END(R.raw.voice_no_member_pay_trail_end_tip),
        MEMBER_FREE_TRIAL_END(R.raw.voice_member_free_free_pay_trail_end_tip),
        MEMBER_DISCOUNT_TRIAL_END(R.raw.voice_member_discount_pay_trail_end_tip),
        REWARD_TRIAL_END(R.raw.reward_trail_end_tip);
    }

    companion object
}
