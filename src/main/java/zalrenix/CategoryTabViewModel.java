/*
 * Loads the first-level category tabs into a CategoryAdapter in two passes. initAdapter asks
 * CategoryService for the copy cached under key 1111, and the database result fills the adapter
 * and then always triggers a network fetch. A successful network result replaces the items and is
 * saved back to the cache. handleResult routes the two result ids to those steps, and
 * onActivityResult returns the adapter's chosen category to the host when request 13 comes back
 * OK.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCategoryTabRsp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.category.model.CategoryTabBiz;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.publish.adapter.CategoryAdapter;

public class CategoryTabViewModel extends CategoryViewModel2
{

	/**
	 * Taken from the cached response and passed to the network request; it stays null when the
	 * cache has no usable list.
	 */
	private CommonInfo commonInfo;
	/**
	 * Assigned in initAdapter while the super constructor runs; adding an initializer to this
	 * field would run afterwards and wipe that value.
	 */
	private CategoryAdapter categoryAdapter2;

	public CategoryTabViewModel(@NonNull RadioBaseFragment fragment)
	{
		super(fragment);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
		case 13:
			if (Activity.RESULT_OK == resultCode && null != data)
			{
				// The category is read from categoryAdapter2 at this point; the incoming extras
				// are kept and the host finishes with RESULT_OK.
				data.putExtra("KEY_FIRST_CATEGORY_SELECT_RESULT", categoryAdapter2.getCategory());
				fragment.setHostResult(Activity.RESULT_OK, data);
				fragment.finishHost();
			}
			break;
		}
	}

	@Override
	protected void handleResult(@NonNull BizResult bizResult)
	{
		switch (bizResult.getId())
		{
		case 18001:
			onCategoryTabResult(bizResult);
			break;
		case 18004:
			onCategoryTabDbResult((DBResult) bizResult);
			break;
		}
	}

	@Override
	protected void initAdapter()
	{
		categoryAdapter2 = new CategoryAdapter(1, fragment);
		categoryAdapter.set(categoryAdapter2);
		CategoryService service = getCategoryTabTask();
		if (null != service)
		{
			service.getCategoryTabFromDb(1111, this);
		}
	}

	/**
	 * 分类列表数据结果
	 */
	private void onCategoryTabResult(BizResult bizResult)
	{
		if (bizResult.getSucceed())
		{
			GetCategoryTabRsp rsp = (GetCategoryTabRsp) bizResult.getData();
			if (null != rsp)
			{
				categoryAdapter2.setItems(rsp.categoryList);
				CategoryTabBiz categoryTabBiz = new CategoryTabBiz(1111, rsp);
				getCategoryTabTask().saveCategoryTabToDb(categoryTabBiz);
			}
		}
	}

	/**
	 * 分类列表DB查询结果
	 */
	private void onCategoryTabDbResult(DBResult bizResult)
	{
		if (bizResult.getSucceed())
		{
			CategoryTabBiz bizData = (CategoryTabBiz) bizResult.getData();
			if (null != bizData)
			{
				if (null != bizData.getCategoryTabRsp && !ResourceUtils.isCollectionEmpty(bizData.getCategoryTabRsp.categoryList))
				{
					categoryAdapter2.setItems(bizData.getCategoryTabRsp.categoryList);
					commonInfo = bizData.getCategoryTabRsp.commonInfo;
				}
			}
		}
		// Runs whether or not the cache read succeeded, so the network fetch happens even with an
		// empty cache.
		notifyCategoryTabLoaded();
	}

	private void notifyCategoryTabLoaded()
	{
		CategoryService service = getCategoryTabTask();
		if (null != service)
		{
			service.getCategoryTab2(commonInfo, this);
		}
	}

	private CategoryService getCategoryTabTask()
	{
		return RadioContext.getInstance().getService(CategoryService.class);
	}

}
