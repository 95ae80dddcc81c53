/*
 * Drives a floating button that reports the list position of the program now playing. It tracks
 * the current program id through a player listener, shows the button when the user starts dragging
 * a list whose map contains that id, and hides it three seconds after scrolling stops or the
 * button is tapped. A tap looks the id up in the provider's id-to-position map and passes that
 * position plus positionOffset to the position listener. The constructor registers with the
 * player, so release must be called to unregister it and cancel the pending hide.
 */
package zalrenix;

import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.common.widget.RadioFloatingButton;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;

import java.util.Map;

public class PlayListLocateButtonController {

	public interface IdMapProvider {
		@Nullable
		Map<String, Integer> getIdToPositionMap();
	}

	public interface PositionListener {
		void onPositionChanged(int index);
	}

	private RadioFloatingButton floatingButton;
	private IdMapProvider idMapProvider;
	private PositionListener positionListener;

	/**
	 * True from the start of a touch drag until the next idle state, so each drag shows the button
	 * once and each stop schedules one hide.
	 */
	private boolean isScrolling = false;
	private String currentProgramId;

	/**
	 * Added to every position sent to the listener; with offset 1, a program at map position 4 is
	 * reported as 5.
	 */
	private int positionOffset = 0;

	private Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			if (floatingButton != null) {
				floatingButton.hide();
			}
		}
	};

	public PlayListLocateButtonController() {
		// Seeds the id from whatever is already playing, so a tap works before any program change
		// arrives.
		updateProgramId(PlayControllerImpl.getInstance().getPlayProgram());
		PlayControllerImpl.getInstance().addListener(playerStateListener);
	}

	private void updateProgramId(IProgram program) {
		// Broadcast programs are matched by their show id and others by their program id; no
		// program gives a null id, which stops locateToCurrent early.
		if (BroadcastUtils.isBroadcastProgram(program)) {
			currentProgramId = ProgramBroadcast.from(program).getShowID();
		} else {
			currentProgramId = program != null ? program.getID() : null;
		}
	}

	private PlayerListener playerStateListener = new PlayerListener() {

		@Override
		public void onPlay() {

		}

		@Override
		public void onPause() {

		}

		@Override
		public void onProgramChanged(IProgram program) {
			// A null program notification keeps the previous id.
			if (program != null) {
				updateProgramId(program);
			}
		}

		@Override
		public void onStop() {

		}

		@Override
		public void onShowStateChanged(boolean showed) {

		}

		@Override
		public void onPlayStateChanged(int playState, int errorCode) {

		}

		@Override
		public void onProgressChanged(float ratio) {

		}

		@Override
		public void onBufferingUpdate(int loadPercent) {

		}

		@Override
		public void onError(MediaPlayerErrorCode errorCode) {

		}

	};

	public void setFloatingButton(@NonNull RadioFloatingButton floatingButton) {
		this.floatingButton = floatingButton;
		//初始化自动收起浮层
		this.floatingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				locateToCurrent();
				// Cancels any pending hide before scheduling a new one, so the button stays up
				// three seconds after the latest tap.
				MainThreadUtils.removeFromMain(hideTask);
				scheduleHide();
				LocateButtonHelper.reportLocateExposure();
			}
		});
	}

	public void setIdMapProvider(@NonNull IdMapProvider idMapProvider) {
		this.idMapProvider = idMapProvider;
	}

	public void setPositionListener(@NonNull PositionListener positionListener) {
		this.positionListener = positionListener;
	}

	public void release() {
		// After this the controller no longer follows program changes, and any later tap or scroll
		// finds no provider and returns early.
		floatingButton = null;
		idMapProvider = null;
		positionListener = null;
		MainThreadUtils.removeFromMain(hideTask);
		PlayControllerImpl.getInstance().removeListener(playerStateListener);
	}

	private void locateToCurrent() {
		if (currentProgramId == null || idMapProvider == null)
			return;
		Map<String, Integer> idToPositionMap = idMapProvider.getIdToPositionMap();
		if (idToPositionMap == null || idToPositionMap.size() <= 0) {
			Logger3.debug("PlayListFloatingButton", "locateToCurrent: idToPositionMap is empty");
			return;
		}
		// An id missing from the map leaves pos at -1, and the listener still receives -1 plus the
		// offset.
		int pos = -1;
		Integer pi = idToPositionMap.get(currentProgramId);
		if (pi != null) {
			pos = pi;
		}
		if (positionListener != null) {
			positionListener.onPositionChanged(pos + positionOffset);
		}
	}

	public void onListScrollStateChanged(AbsListView view, int scrollState) {
		if (view == null || idMapProvider == null)
			return;
		// Only the first touch scroll of a drag acts; the button is shown only if the playing
		// program is in the map, and the pending hide is cancelled so the button stays up while
		// dragging. setFloatingButton must have been called before this, because the button is
		// used without a null check.
		if (!isScrolling && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
			isScrolling = true;
			Map<String, Integer> idToPositionMap = idMapProvider.getIdToPositionMap();
			if (idToPositionMap != null && idToPositionMap.size() > 0) {
				if (idToPositionMap.containsKey(currentProgramId)) {
					MainThreadUtils.removeFromMain(hideTask);
					floatingButton.show();
					LocateButtonHelper.reportLocateClick();
				}
			}
		} else if (isScrolling && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			isScrolling = false;
			scheduleHide();
		}
	}

	private void scheduleHide() {
		// Hides the button 3000 ms later on the main thread.
		MainThreadUtils.postDelayedToMain(hideTask, 3000);
	}

	public void setPositionOffset(int positionOffset) {
		this.positionOffset = positionOffset;
	}

	/**
	 * Shows or hides the button right away and leaves any scheduled hide in place.
	 */
	public void updateButtonVisibility(boolean visible) {
		if (floatingButton != null) {
			if (visible)
				floatingButton.show();
			else
				floatingButton.hide();
		}
	}
}
