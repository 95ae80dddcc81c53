package zalrenix;

import androidx.fragment.app.Fragment;

/**
 * UI action fragment hosted by UIActionFragmentHostActivity; it gets the back press as
 * onResultReady (ResultHostCallback) and hands its result back itself.
 */
public abstract class TaskFragment extends Fragment implements ResultHostCallback {
}
