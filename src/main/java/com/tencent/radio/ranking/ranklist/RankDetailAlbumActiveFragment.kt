/*
 * Builds one page of the album active ranking. It sets the title bar, inflates a data-bound layout
 * and hands both the fragment and the binding to a RankDetailPresenter, which becomes the layout's
 * view model.
 */
package com.tencent.radio.ranking.ranklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import zalrenix.RankDetailBindingBase
import zalrenix.RankDetailPresenter

class RankDetailAlbumActiveFragment : RadioBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Layout的基本配置
        setNavigateUp(true)
        setTitleRes(R.string.album_active_rank_title)
        // Inflated with no parent view, so the layout root's own layout parameters are not applied
        // against a container.
        val binding = DataBindingUtil.inflate<RankDetailBindingBase>(inflater,
                R.layout.radio_ranklist_album_active, null, false)
        binding.setViewModel(RankDetailPresenter(this, binding))

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
