/*
 * Drives a row of two small-picture items: the constructor creates both child view models,
 * bindItems copies the first two list entries into them, and click callbacks and exposure reports
 * are forwarded to each child.
 */
package zalrenix;

import EVBEBEX.IssueSmallPictureStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class IssueSmallPictureGroupViewModel extends FragmentViewModel {
	public final ObservableBoolean visible = new ObservableBoolean(true);
	public final ObservableInt leftVisibility = new ObservableInt(View.VISIBLE);
	public final ObservableInt rightVisibility = new ObservableInt(View.VISIBLE);

	private IssueSmallPictureViewModel firstItem;
	private IssueSmallPictureViewModel secondItem;

	public IssueSmallPictureGroupViewModel(@NonNull RadioBaseFragment fragment) {
		super(fragment);
		firstItem = createItem(fragment);
		secondItem = createItem(fragment);
	}

	/**
	 * A null or empty list leaves both children untouched; a single entry hides the second picture
	 * as INVISIBLE so it keeps its space, and entries past the second are ignored.
	 */
	public void bindItems(List<IssueSmallPictureStyle> list) {
		if (list != null && list.size() > 0) {
			final int c = list.size();
			if (c >= 1) {
				firstItem.bindData(list.get(0));
			}
			if (c >= 2) {
				secondItem.bindData(list.get(1));
			} else {
				secondItem.pictureVisibility.set(View.INVISIBLE);
			}
		}
	}

	public IssueSmallPictureViewModel getFirstItem() {
		return firstItem;
	}

	public IssueSmallPictureViewModel getSecondItem() {
		return secondItem;
	}

	public void setClickCallbacks(StyleReporter handler1, StyleReporter handler2) {
		if (handler1 != null) {
			firstItem.setClickCallback(handler1);
		}


		if (handler2 != null) {
			secondItem.setClickCallback(handler2);
		}
	}

	/**
	 * Called from the constructor, so an override runs before any subclass field initializers.
	 */
	public IssueSmallPictureViewModel createItem(RadioBaseFragment fragment) {
		return new IssueSmallPictureViewModel(fragment);
	}

	/**
	 * Both children report with the same start position and are told apart by their hash codes.
	 */
	public void bindExposure(ListExposureReporter.ExposureChecker checker, int startPos) {
		firstItem.getClickCallback().reportExpose(checker, firstItem.hashCode(), startPos);
		secondItem.getClickCallback().reportExpose(checker, secondItem.hashCode(), startPos);
	}
}
