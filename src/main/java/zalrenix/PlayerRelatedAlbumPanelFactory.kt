/*
 * Creates the related album panel view. invoke casts its untyped arguments to LayoutInflater and
 * ViewGroup. createView inflates without attaching to the parent, sets the binding's data to the
 * view model and applies the sub-page item spacing as top margin.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.radio.R

class PlayerRelatedAlbumPanelFactory(private val viewModel: PlayerRelatedAlbumVM)
  : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return createView(p1 as LayoutInflater, p2 as ViewGroup)
  }

  fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
    val binding = RelatedAlbumPanelBinding.inflate(layoutInflater, parent, false)
    binding.data = viewModel
    ViewBindings.bindMarginTop(binding.root, parent.resources.getDimension(R.dimen.player_subpage_item_space))
    return binding.root
  }
}
