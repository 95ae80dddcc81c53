/*
 * Holds the PicTabAdapter for a category list, created for the poster fragment; setCategories
 * passes the given list unchanged to the adapter.
 */
package zalrenix;

import EVBEBEX.CategoryResource;

import androidx.annotation.NonNull;

import com.tencent.radio.poster.ui.PosterFragment;

import java.util.ArrayList;

//分类列表ViewModel
public class CategoryListViewModel2 extends BaseViewModel
{
    //分类adapter
    public PicTabAdapter adapter;

    public CategoryListViewModel2(@NonNull PosterFragment fragment)
    {
        super(fragment);
        adapter = new PicTabAdapter(fragment);
    }

    public void setCategories(ArrayList<CategoryResource> list)
    {
        adapter.setItems(list);
    }
}
