/*
 * Groups three picture-over-text item view models in one row, creating them in the constructor and
 * binding them from the first three list entries. The width, divider and click setters apply one
 * setting to each child, and bindExposure reports each child's exposure keyed by its hash code.
 */
package zalrenix;

import EVBEBEX.PictureUponTextBelowStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class PictureUponTextBelowGroupViewModel extends FragmentViewModel {
	public final ObservableInt itemCount = new ObservableInt();
	public final ObservableInt pageIndex = new ObservableInt();
	protected StylePictureUponTextBelowViewModel firstItem;
	protected StylePictureUponTextBelowViewModel secondItem;
	protected StylePictureUponTextBelowViewModel thirdItem;

	public PictureUponTextBelowGroupViewModel(@NonNull RadioBaseFragment fragment) {
		super(fragment);
		firstItem = createItem(fragment);
		secondItem = createItem(fragment);
		thirdItem = createItem(fragment);
	}

	/**
	 * Slots without an entry are hidden as INVISIBLE, keeping their space: two entries bind the
	 * first two and hide the third, one entry hides the second and third. A null or empty list
	 * changes nothing, and entries past the third are ignored.
	 */
	public void bindItems(List<PictureUponTextBelowStyle> list) {
		if (list != null && list.size() > 0) {
			final int c = list.size();
			if (c >= 1) {
				firstItem.bindStyle(list.get(0));
			}
			if (c >= 2) {
				secondItem.bindStyle(list.get(1));
			} else {
				secondItem.visibility.set(View.INVISIBLE);
			}
			if (c >= 3) {
				thirdItem.bindStyle(list.get(2));
			} else {
				thirdItem.visibility.set(View.INVISIBLE);
			}
		}

	}

	public StylePictureUponTextBelowViewModel getFirstItem() {
		return firstItem;
	}

	public StylePictureUponTextBelowViewModel getThirdItem() {
		return thirdItem;
	}

	public StylePictureUponTextBelowViewModel getSecondItem() {
		return secondItem;
	}

	/**
	 * Overridable factory called from the constructor for all three children, so an override runs
	 * before subclass fields are initialized.
	 */
	public StylePictureUponTextBelowViewModel createItem(RadioBaseFragment fragment) {
		return new StylePictureUponTextBelowViewModel(fragment);
	}


	/**
	 * Writes the same value to both pictureWidth and pictureSize of every child.
	 */
	public void setItemWidth(int widthRatio) {
		firstItem.pictureWidth.set(widthRatio);
		firstItem.pictureSize.set(widthRatio);

		secondItem.pictureWidth.set(widthRatio);
		secondItem.pictureSize.set(widthRatio);

		thirdItem.pictureWidth.set(widthRatio);
		thirdItem.pictureSize.set(widthRatio);
	}


	public void setClickCallbacks(StyleReporter callback1, StyleReporter callback2,
	                                       StyleReporter callback3) {
		// A null callback keeps that child's current click handler.
		if (callback1 != null) {
			firstItem.setClickHandler(callback1);
		}
		if (callback2 != null) {
			secondItem.setClickHandler(callback2);
		}
		if (callback3 != null) {
			thirdItem.setClickHandler(callback3);
		}
	}

	/**
	 * Sets hasButton on all three children to the given flag.
	 */
	public void setDividerVisible(boolean show) {
		firstItem.hasButton.set(show);
		secondItem.hasButton.set(show);
		thirdItem.hasButton.set(show);
	}

	public void bindExposure(ListExposureReporter.ExposureChecker checker, int startPos) {
		firstItem.getClickHandler().reportExpose(checker, firstItem.hashCode(), startPos);
		secondItem.getClickHandler().reportExpose(checker, secondItem.hashCode(), startPos);
		thirdItem.getClickHandler().reportExpose(checker, thirdItem.hashCode(), startPos);
	}
}
