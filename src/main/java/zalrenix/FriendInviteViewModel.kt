/*
 * Mirrors a friend-invite card from the server into bindable fields and opens the card's schema
 * when its button is clicked. bindData must run before a click does anything, because the schema
 * starts as null.
 */
package zalrenix

import EVBEBEX.FriendInvite
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.common.ui.RadioBaseFragment

class FriendInviteViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment){

    // "好友邀请"卡片是否显示
    val canDisplay: ObservableBoolean = ObservableBoolean()
    val title: ObservableField<String> = ObservableField<String>()
    val content: ObservableField<String> = ObservableField<String>()
    val buttonContent: ObservableField<String> = ObservableField<String>()
    val background: ObservableField<String> = ObservableField<String>()

    private var schema: String? = null

    fun bindData(data: FriendInvite) {
        // Any nonzero flag shows the card: 0 hides it, while 1 or 2 both show it.
        canDisplay.set(data.canDisplay != 0)
        title.set(data.title)
        content.set(data.content)
        buttonContent.set(data.buttonContent)
        background.set(data.background)
        schema = data.schema
    }

    fun onActionClick(view: View) {
        schema?.let {
            SchemaRouter.openInviteWebPage(it, false)
        }
    }
}
