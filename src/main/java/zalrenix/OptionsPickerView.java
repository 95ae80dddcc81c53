/*
 * Drives up to three cascading WheelView columns found in a root view. bindData sets the option
 * lists, where the second level is indexed by the first wheel's position and the third by the
 * first two, sizes the wheels and hides any level without data. With linkage on, moving an upper
 * wheel reloads the lower ones and resets them to 0; getCurrentItems and setCurrentItems read and
 * set the three positions.
 */
package zalrenix;

import android.view.View;

import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.widget.picker.WheelView;

import java.util.ArrayList;

public class OptionsPickerView
{
	private ArrayList<String> firstItems;
	private ArrayList<ArrayList<String>> secondItems;
	private ArrayList<ArrayList<ArrayList<String>>> thirdItems;

	//规定显示区域条目个数
	private int visibleCount = 4;
	private WheelView optionWheel1;
	private WheelView optionWheel2;
	private WheelView optionWheel3;

	public int fontScale;

	private View rootView;

	public OptionsPickerView(View rootView)
	{
		this.rootView = rootView;
		setView(rootView);
	}

	public void setView(View rootView)
	{
		this.rootView = rootView;
	}
	public void bindData(ArrayList<String> firstItems, ArrayList<ArrayList<String>> secondItems, ArrayList<ArrayList<ArrayList<String>>> thirdItems,
						 boolean isLinkage)
	{
		this.firstItems = firstItems;
		this.secondItems = secondItems;
		this.thirdItems = thirdItems;

		// The second check runs last, so with no second level the count is 12 even if the third is
		// missing too; only a missing third level alone gives 8.
		if (this.thirdItems == null)
		{
			visibleCount = 8;
		}
		if (this.secondItems == null)
		{
			visibleCount = 12;
		}

		// rootView must contain WheelViews with ids options1, options2 and options3; the first
		// list is always bound, and the initial lower lists come from index 0 of the upper levels.
		optionWheel1 = (WheelView) rootView.findViewById(R.id.options1);
		optionWheel1.setAdapter(new ArrayWheelAdapter(this.firstItems, visibleCount));// 设置显示数据
		optionWheel1.setCurrentItem(0);// 初始化时显示的数据

		optionWheel2 = (WheelView) rootView.findViewById(R.id.options2);
		if (this.secondItems != null)
		{
			optionWheel2.setAdapter(new ArrayWheelAdapter(this.secondItems.get(0), visibleCount));
		}
		optionWheel2.setCurrentItem(optionWheel1.getCurrentItem());

		optionWheel3 = (WheelView) rootView.findViewById(R.id.options3);
		if (this.thirdItems != null)
		{
			optionWheel3.setAdapter(new ArrayWheelAdapter(this.thirdItems.get(0).get(0), visibleCount));
		}
		optionWheel3.setCurrentItem(optionWheel3.getCurrentItem());

		// Integer arithmetic, and fontScale must be set before bindData: 150 gives 1 * 3 = 3, 250
		// gives 6, anything under 100 gives 0.
		int textSize = fontScale / 100 * 3;
		optionWheel1.setTextSize(textSize);
		optionWheel2.setTextSize(textSize);
		optionWheel3.setTextSize(textSize);

		if (this.secondItems == null)
		{
			optionWheel2.setVisibility(View.GONE);
		}
		if (this.thirdItems == null)
		{
			optionWheel3.setVisibility(View.GONE);
		}

		// 联动监听器
		final OnItemSelectedListener optionsChangedListener0 = new OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(WheelView wheelView, int index, int optionIndex)
			{
				if (secondItems != null)
				{
					optionWheel2.setAdapter(new ArrayWheelAdapter(secondItems.get(optionWheel1
							.getCurrentItem()), visibleCount));
					// The second wheel is reset to 0 before the third list is chosen, so the third
					// wheel loads thirdItems[first][0].
					optionWheel2.setCurrentItem(0);
				}
				if(thirdItems != null)
				{
					optionWheel3.setAdapter(new ArrayWheelAdapter(thirdItems.get(optionWheel1
							.getCurrentItem()).get(optionWheel2.getCurrentItem()), visibleCount));
					optionWheel3.setCurrentItem(0);
				}

			}
		};

		final OnItemSelectedListener optionsChangedListener1 = new OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(WheelView wheelView, int index, int optionIndex)
			{
				if(thirdItems != null)
				{
					optionWheel3.setAdapter(new ArrayWheelAdapter(thirdItems.get(optionWheel1
							.getCurrentItem()).get(optionWheel2.getCurrentItem()), visibleCount));
					optionWheel3.setCurrentItem(0);
				}
			}
		};

		// Without linkage the lower wheels keep their initial lists whatever the upper wheels
		// show.
		if (secondItems != null && isLinkage)
		{
			optionWheel1.setOnItemSelectedListener(optionsChangedListener0);
		}
		if (thirdItems != null && isLinkage)
		{
			optionWheel2.setOnItemSelectedListener(optionsChangedListener1);
		}

	}

	public int[] getCurrentItems()
	{
		int[] currentOptions = new int[3];
		currentOptions[0] = optionWheel1.getCurrentItem();
		currentOptions[1] = optionWheel2.getCurrentItem();
		// Hidden wheels still report a position.
		currentOptions[2] = optionWheel3.getCurrentItem();
		return currentOptions;
	}

	public void setCurrentItems(int option1, int option2, int option3)
	{
		// Only positions are set; the lower wheels' lists are not reloaded here.
		optionWheel1.setCurrentItem(option1);
		optionWheel2.setCurrentItem(option2);
		optionWheel3.setCurrentItem(option3);
	}

}
