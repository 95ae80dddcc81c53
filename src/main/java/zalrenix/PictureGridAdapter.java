/*
 * Fills a grid of poster pictures. Each row keeps a PicGridItemViewModel in its view tag and is
 * bound to the Picture at its position. While the fragment's poster helper has no picture, binding
 * the row after a "PIC_ID_PHOTO" entry makes that row the chosen picture.
 */
package zalrenix;

import EVBEBEX.Picture;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

/**
 * 图片 Grid 列表适配器
 */
public class PictureGridAdapter extends FragmentListAdapter<Picture> {
    private PosterFragment fragment;

    public PictureGridAdapter(PosterFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PicGridItemViewModel viewModel;

        if (convertView == null) {
            viewModel = new PicGridItemViewModel(fragment);
            AsyncImageBinding2 binding = DataBindingUtil.inflate(
                    LayoutInflater.from(fragment.getContext()), R.layout.radio_poster_pic_grid_item, null, false);
            binding.setItem(viewModel);
            convertView = binding.getRoot();
            convertView.setTag(viewModel);
        } else {
            viewModel = (PicGridItemViewModel) convertView.getTag();
        }

        Picture data = getItem(position);
        if (data != null) {
            // Runs before bindPicture on every bind, recycled rows included.
            selectFirstPicture(position, viewModel, data);
            viewModel.bindPicture(data);
        } else {
            Logger.e("PicGridAdapter", "getView() is error, data is null");
        }

        return convertView;
    }

    /**
     * 判断默认是否选中第一张图片
     */
    private void selectFirstPicture(int position, PicGridItemViewModel itemViewModel, Picture data) {
        if (fragment.getPosterHelper().getPicture() != null) {
            return;
        }
        Picture preData = getItem(position - 1);
        if (position == 1 && preData != null && "PIC_ID_PHOTO".equals(preData.picId)) {
            fragment.getPosterHelper().setPicture(data, itemViewModel);
        }
    }
}
