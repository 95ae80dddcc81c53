/*
 * Holds the bindable state for the prompt row above a bought list. updateData copies the action
 * prompt from a list response and shows the action bar only when the response marks the action
 * valid and the text is non-empty. It also picks an empty-list hint by list type. onActionClick
 * hands the stored action to the file manager and sends a report keyed by the same list type.
 */
package zalrenix;

import EVBEBEX.GetBoughtListRsp;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class BoughtPromptViewModel extends FragmentViewModel
{
	// 是否显示操作栏
	public final ObservableBoolean actionVisible = new ObservableBoolean(false);
	// 操作栏文本
	public final ObservableField<String> promptText = new ObservableField<>();
	// 空列表时的提示文本
	public final ObservableField<String> emptyHint = new ObservableField<>();

	// 显示在此VM所在列表的提示信息对象
	private GetBoughtListRsp boughtList;
	/**
	 * Saved by updateData so that onActionClick reports for the same type the hint was chosen for.
	 * Only types 0 and 2 get a hint or a report.
	 */
	private int listType;

	public BoughtPromptViewModel(@NonNull RadioBaseFragment fragment)
	{
		super(fragment);
	}

	/**
	 * A null list leaves every field and the stored response unchanged.
	 */
	public void updateData(@Nullable GetBoughtListRsp list, int type)
	{
		if (list != null)
		{
			boughtList = list;
			listType = type;

			String promptText = boughtList.action != null ? boughtList.action.strPrompt : null;
			this.promptText.set(promptText);
			// For example, isActionValid 1 with an empty prompt hides the bar, and so does
			// isActionValid 0 with any text.
			this.actionVisible.set(list.isActionValid == 1 && !TextUtils.isEmpty(promptText));


			if (type == 0)
			{
				emptyHint.set(RadioUtil.getString3(R.string.radio_mine_bought_empty_hint));
			}
			else if (type == 2)
			{
				emptyHint.set(RadioUtil.getString3(R.string.radio_free_time_album_empty_hint));
			}
		}
	}

	public void onActionClick(View view)
	{
		RadioContext.getInstance().getFileManager().handleAction(getContext2(), boughtList.action);

		if (listType == 0)
		{
			BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("357", "1"));
		}
		else if (listType == 2)
		{
			BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("357", "6"));
		}
	}
}
