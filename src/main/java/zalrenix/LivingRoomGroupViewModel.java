/*
 * Pairs two living-room item view models in one row: both are created up front, bindItems fills
 * them from the first two list entries, and callbacks and exposure reports go to each child.
 */
package zalrenix;

import EVBEBEX.LivingRoomStyle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class LivingRoomGroupViewModel extends FragmentViewModel {
	private LivingRoomViewModel firstItem;
	private LivingRoomViewModel secondItem;
	public final ObservableInt firstVisibility = new ObservableInt(View.VISIBLE);
	public final ObservableInt secondVisibility = new ObservableInt(View.VISIBLE);


	public LivingRoomGroupViewModel(@NonNull RadioBaseFragment fragment) {
		super(fragment);
		firstItem = createItem(fragment);
		secondItem = createItem(fragment);
	}

	/**
	 * Null or empty input changes nothing; with one entry the second child's own visibility
	 * becomes INVISIBLE, and entries past the second are ignored.
	 */
	public void bindItems(List<LivingRoomStyle> list) {
		if (list != null && list.size() > 0) {
			final int c = list.size();
			if (c >= 1) {
				firstItem.bindData(list.get(0));
			}
			if (c >= 2) {
				secondItem.bindData(list.get(1));
			} else {
				secondItem.visibility.set(View.INVISIBLE);
			}
		}

	}

	/**
	 * A null handler keeps that child's current callback rather than clearing it.
	 */
	public void setClickCallbacks(StyleReporter handler1, StyleReporter handler2) {
		if (handler1 != null) {
			firstItem.setClickCallback(handler1);
		}

		if (handler2 != null) {
			secondItem.setClickCallback(handler2);
		}
	}

	public LivingRoomViewModel getFirstItem() {
		return firstItem;
	}

	public LivingRoomViewModel getSecondItem() {
		return secondItem;
	}

	private LivingRoomViewModel createItem(RadioBaseFragment fragment) {
		return new LivingRoomViewModel(fragment);
	}

	/**
	 * Each child reports its exposure keyed by its hash code at the shared start position.
	 */
	public void bindExposure(ListExposureReporter.ExposureChecker checker, int startPos) {
		firstItem.getClickCallback().reportExpose(checker, firstItem.hashCode(), startPos);
		secondItem.getClickCallback().reportExpose(checker, secondItem.hashCode(), startPos);
	}
}
