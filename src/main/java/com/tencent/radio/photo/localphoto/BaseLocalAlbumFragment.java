package com.tencent.radio.photo.localphoto;

import com.tencent.component.utils.image.BucketInfo;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 选图页里可替换的内容页（相册列表、单个相册、预览）。宿主 LocalAlbumFragment 是它的 target fragment，
 * 切换页面时用 get/setScrollPosition 记住并恢复列表位置，选择变化后调用 refresh 重绘。
 */
public abstract class BaseLocalAlbumFragment extends RadioBaseFragment
{
    private int initialPosition;
    private BucketInfo bucketInfo;

    public void setScrollPosition(int position)
    {
        setInitialPosition(position);
    }

    public int getScrollPosition()
    {
        return getFirstVisiblePosition();
    }

    /**
     * 列表首次显示时滚到的位置。
     */
    public void setInitialPosition(int position)
    {
        initialPosition = position;
    }

    /**
     * 当前第一个可见项；没有列表的页面返回初始位置。
     */
    public int getFirstVisiblePosition()
    {
        return initialPosition;
    }

    public void setBucketInfo(BucketInfo bucketInfo)
    {
        this.bucketInfo = bucketInfo;
    }

    public BucketInfo getBucketInfo()
    {
        return bucketInfo;
    }

    public void refresh()
    {
        refreshView();
    }

    public void refreshView()
    {
    }
}
