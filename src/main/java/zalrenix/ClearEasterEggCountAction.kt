/*
 * Menu action that clears CaiDanViewModel's stored preferences directly, with no dialog or
 * feedback.
 */
package zalrenix

import com.tencent.radio.caidan.viewmodel.CaiDanViewModel

class ClearEasterEggCountAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        CaiDanViewModel.clearPreferences()
    }
}
