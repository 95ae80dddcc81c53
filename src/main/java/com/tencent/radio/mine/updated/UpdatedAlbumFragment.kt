/*
 * Hosts the updated-albums screen. Each onCreateView builds a fresh UpdatedAlbumViewModel and
 * registers it on the fragment's lifecycle, which lets it receive onCreate and onResume. It also
 * binds the view model to the layout with this fragment as lifecycle owner. onDestroyView
 * unregisters and drops it, so a recreated view gets a new view model.
 */
package com.tencent.radio.mine.updated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tencent.radio.common.ui.RadioBaseFragment

import zalrenix.UpdatedAlbumFragmentBinding

class UpdatedAlbumFragment : RadioBaseFragment() {
    private var updatedViewModel: UpdatedAlbumViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = UpdatedAlbumViewModel(this)
        updatedViewModel = viewModel
        // Adding an observer to a lifecycle already past CREATED replays onCreate to it. The view
        // model therefore starts its first load here even when the view is recreated.
        lifecycle.addObserver(viewModel)
        val binding = UpdatedAlbumFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregisters before super so the discarded view model gets no further lifecycle
        // callbacks.
        updatedViewModel?.let { lifecycle.removeObserver(it) }
        updatedViewModel = null
        super.onDestroyView()
    }
}
