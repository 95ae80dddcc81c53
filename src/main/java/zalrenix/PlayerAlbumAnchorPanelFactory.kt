/*
 * Creates the album anchor panel view for the player sub page. invoke casts its two untyped
 * arguments to LayoutInflater and ViewGroup, so other types throw. createView then inflates
 * without attaching to the parent, binds the view model and applies the item-space top margin.
 */
package zalrenix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.radio.R

class PlayerAlbumAnchorPanelFactory(private val viewModel: PlayerAlbumAnchorPanelViewModel) :
    Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return createView(p1 as LayoutInflater, p2 as ViewGroup)
  }

  fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
    val binding = AlbumAnchorPanelBinding.inflate(layoutInflater, parent, false)
    binding.model = viewModel
    ViewBindings.bindMarginTop(binding.root, parent.resources.getDimension(R.dimen.player_subpage_item_space))
    return binding.root
  }
}
