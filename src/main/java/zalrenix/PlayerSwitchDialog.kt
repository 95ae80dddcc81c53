/*
 * Debug menu action offering two players in a single-choice dialog with the current setting
 * preselected. Picking a different entry switches the player through AudioPlayerProxy, stopping
 * and resuming playback around the swap when getPlayState reports 1. The choice is persisted only
 * on success, and then the dialog is dismissed.
 */
package zalrenix

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.annotation.StringRes
import com.tencent.component.media.PlayerType
import com.tencent.radio.R

class PlayerSwitchDialog : DebugEntryController.DebugMenuAction {
	override fun apply(controller: DebugEntryController) {
		val playerTypes = arrayOf<CharSequence>(
				RadioUtil.getString(R.string.setting_player_switch_exo),
				RadioUtil.getString(R.string.setting_player_switch_system)
		)
		val playerTypeValues = arrayOf(
				PlayerType.EXO_PLAYER,
				PlayerType.SYSTEM_PLAYER
		)

		val curType = SettingService.getPlayerType()
		// This stays -1 when the saved type matches neither entry, so no item starts checked.
		var checked = -1
		var i = 0
		var size = playerTypeValues.size
		while (i < size) {
			if (playerTypeValues[i] === curType) {
				checked = i
				break
			}
			++i
		}

		val builder = AlertDialog.Builder(controller.context)
		builder.setTitle(R.string.setting_choose_player)
		val finalChecked = checked
		builder.setSingleChoiceItems(playerTypes, checked, DialogInterface.OnClickListener { dialog, which ->
			if (which != finalChecked) {
				switchPlayer(playerTypeValues[which])
				DialogUtils.dismissDialog(dialog)
			}
		})
		val dialog = builder.create()
		// The dialog is registered with the controller before it is shown.
		controller.setSecondaryDialog(dialog)
		dialog.show()
	}

	private fun switchPlayer(type: PlayerType) {
		val resCode: Boolean
		// When getPlayState(null) is 1, playback stops and the source read before the swap is
		// played again afterwards.
		if (PlayController.getInstance().getPlayState(null) == 1) {
			val portalPlay = PlayController.getInstance()
			val source = portalPlay.getPlaySource()
			PlayController.getInstance().stop(false)
			resCode = AudioPlayerProxy.getInstance().changeMediaPlayer(type)
			// With no source captured, the switch still happens but nothing resumes.
			if (source != null) {
				PlayController.getInstance().playFromSource(source)
			}
		} else {
			resCode = AudioPlayerProxy.getInstance().changeMediaPlayer(type)
		}

		// The new type is saved only when changeMediaPlayer succeeded. The log reads the title
		// after saving, so it names the new player.
		if (resCode) {
			SettingService.setPlayerType(type)
			Logger.info("SelectPlayerDebugEntry", "change player to :" + RadioUtil.getString(getPlayerSwitchTitle()))
		}
	}

	@StringRes
	private fun getPlayerSwitchTitle(): Int {
		// Any type other than SYSTEM_PLAYER, including null, maps to the exo label.
		var stringId = R.string.setting_player_switch_exo
		val curType = SettingService.getPlayerType()
		if (curType == PlayerType.SYSTEM_PLAYER) {
			stringId = R.string.setting_player_switch_system
		}
		return stringId
	}

	companion object
}
