/*
 * Mirrors the playing program's name, artist and free-flow state into observable fields. onCreate
 * registers playListener so that every program change calls updateProgram, and onDestroy must
 * remove the listener again. Clicks are forwarded to an optional listener set from outside.
 */
package zalrenix

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.playback.model.program.IProgram

class PlayerProgramInfoVM(private val mPlayerManager: PlayerManager) : LifecycleObserver2

{
    /** 节目名称  */
    val playName = ObservableField<String>()
    /** 主播名称  */
    val artistName = ObservableField<String>()
    /** 是否免流生效  */
    val freeFlow = ObservableBoolean()

    private var clickListener: View.OnClickListener? = null

    private val playListener: PlayerListener = object : PlayerListenerAdapter() {
        override fun onProgramChanged(newProgram: IProgram) {
            updateProgram(newProgram)
        }
    }

    override fun onCreate() {
        mPlayerManager.playController.addListener(playListener)
    }

    override fun onDestroy() {
        mPlayerManager.playController.removeListener(playListener)
    }

    fun updateProgram(program: IProgram) {
        // The free-flow state is read only when a program is updated, so a change in free flow
        // between program changes is not reflected.
        val config = FreeFlowManager.getInstance().freeFlowConfig
        freeFlow.set(config.isInFreeFlowNow())
        playName.set(program.getPlayName())
        // When the artist name is empty, the container name is shown instead.
        if (TextUtils.isEmpty(program.getArtistName())) {
            artistName.set(program.getContainerName())
        } else {
            artistName.set(program.getArtistName())
        }
    }

    fun setClickListener(listener: View.OnClickListener) {
        this.clickListener = listener
    }

    fun onClick(view: View) {
        // With no listener set, the click is ignored.
        clickListener?.onClick(view)
    }
}
