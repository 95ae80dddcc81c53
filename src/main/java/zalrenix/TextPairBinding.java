/*
 * Binds a BoughtPromptViewModel to a row of two text views. The label shows emptyHint; the action
 * view shows promptText, takes its visibility from actionVisible and forwards clicks to the
 * model's onActionClick. Each of the three observables has a dirty bit set through onFieldChange,
 * and replacing the model sets bit 8. executeBindings reads and clears the flags under the lock
 * and touches only the views whose masks match. Clicks go through one cached ClickHandler per
 * binding, which is repointed at each new model.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextPairBinding extends TextItemBinding
{

	    @Nullable
	    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	    @Nullable
	    private static final SparseIntArray viewIdMap = null;
	    /**
	     * The handler is created on the first bind with a non-null model and reused afterwards;
	     * only its target model changes.
	     */
	    private ClickHandler mViewModelOnActionClickAndroidCustomViewViewOnClickListener;
	    // Dirty bits: 1 emptyHint, 2 actionVisible, 4 promptText, 8 view model, 16 full rebind.
	    private long mDirtyFlags = -1L;
	    @NonNull
	    private final LinearLayout rootLayout;
	    @NonNull
	    private final TextView labelView;
	    @NonNull
	    private final TextView actionView;

	    public TextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	    {
	        // There are three slots: 0 is the root, 1 the label and 2 the action view, all found
	        // by tag since there is no id map.
	        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
	    }

	    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	    {
	        // Three is the number of observables that can be registered, matching localFieldIds 0
	        // to 2.
	        super(bindingComponent, root, 3);
	        rootLayout = (LinearLayout)bindings[0];
	        rootLayout.setTag(null);
	        labelView = (TextView)bindings[1];
	        labelView.setTag(null);
	        actionView = (TextView)bindings[2];
	        actionView.setTag(null);
	        setRootTag(root);
	        invalidateAll();
	    }

	    @Override
	    public void invalidateAll()
	    {
	        synchronized (this)
	        {
	            // Bit 16 is part of every mask in executeBindings, so it alone forces every view
	            // to rebind.
	            mDirtyFlags = 16L;
	        }
	        requestRebind();
	    }

	    @Override
	    public boolean hasPendingBindings()
	    {
	        synchronized (this)
	        {
	            return mDirtyFlags != 0L;
	        }
	    }

	    @Override
	    public boolean setVariable(int variableId, @Nullable Object variable)
	    {
	        boolean variableSet = true;
	        // Only id 24 is handled, and other ids return false. A non-BoughtPromptViewModel
	        // object fails the cast.
	        if (24 == variableId)
	        {
	            setViewModel((BoughtPromptViewModel)variable);
	        } else
	        {
	            variableSet = false;
	        }
	        return variableSet;
	    }

	    @Override
	    public void setViewModel(@Nullable BoughtPromptViewModel viewModel)
	    {
	        mViewModel = viewModel;
	        synchronized (this)
	        {
	            // Bit 8 is in every mask, so a new model rebinds text, visibility and listener and
	            // moves the three registrations to its fields.
	            mDirtyFlags |= 8L;
	        }
	        notifyPropertyChanged(24);
	        super.requestRebind();
	    }

	    @Override
	    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	    {
	        // The id is the slot given to updateRegistration: 0 is emptyHint, handled by
	        // onChangeTitle; 1 is actionVisible; 2 is promptText, handled by onChangeSubtitle.
	        switch (localFieldId)
	        {
	        case 0:
	            return onChangeTitle((ObservableField)object, fieldId);

	        case 1:
	            return onChangeVisible((ObservableBoolean)object, fieldId);

	        case 2:
	            return onChangeSubtitle((ObservableField)object, fieldId);
	        }
	        return false;
	    }

	    private boolean onChangeTitle(ObservableField<String> title, int fieldId)
	    {
	        // fieldId 0 means the whole value changed. Other ids are ignored and return false, so
	        // no rebind is scheduled.
	        if (fieldId == 0)
	        {
	            synchronized (this)
	            {
	                mDirtyFlags |= 1L;
	            }
	            return true;
	        } else
	        {
	            return false;
	        }
	    }

	    private boolean onChangeVisible(ObservableBoolean visible, int fieldId)
	    {
	        if (fieldId == 0)
	        {
	            synchronized (this)
	            {
	                mDirtyFlags |= 2L;
	            }
	            return true;
	        } else
	        {
	            return false;
	        }
	    }

	    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId)
	    {
	        if (fieldId == 0)
	        {
	            synchronized (this)
	            {
	                mDirtyFlags |= 4L;
	            }
	            return true;
	        } else
	        {
	            return false;
	        }
	    }

	    @Override
	    public void executeBindings()
	    {
	        long dirtyFlags;
	        synchronized (this)
	        {
	            dirtyFlags = mDirtyFlags;
	            // Clearing under the lock the setters share means a change made during this pass
	            // is kept for the next one.
	            mDirtyFlags = 0L;
	        }
	        ObservableField<String> title = null;
	        int viewModelActionVisibleGetVisibility = 0;
	        String viewModelEmptyHintGet = null;
	        String viewModelPromptTextGet = null;
	        ClickHandler viewModelOnActionClickAndroidCustomViewViewOnClickListener = null;
	        ObservableBoolean actionVisible = null;
	        BoughtPromptViewModel viewModel = mViewModel;
	        // Each mask adds 8 (model) and 16 (full) to a field bit: 25 for emptyHint, 26 for
	        // actionVisible, 28 for promptText, 24 for the listener. For example, if only
	        // promptText changes the flags are 4, so only the action view's text is set.
	        if ((31L & dirtyFlags) != 0L)
	        {
	            // With a null model this block is skipped, the listener stays null, and the action
	            // view's click listener is cleared below.
	            if ((24L & dirtyFlags) != 0L && viewModel != null)
	            {
	                if (mViewModelOnActionClickAndroidCustomViewViewOnClickListener == null)
	                {
	                    viewModelOnActionClickAndroidCustomViewViewOnClickListener = new ClickHandler();
	                    mViewModelOnActionClickAndroidCustomViewViewOnClickListener = viewModelOnActionClickAndroidCustomViewViewOnClickListener;
	                } else
	                {
	                    viewModelOnActionClickAndroidCustomViewViewOnClickListener = mViewModelOnActionClickAndroidCustomViewViewOnClickListener;
	                }
	                // For a non-null model, setViewModel returns the handler itself, so the same
	                // instance is handed to the view each time.
	                viewModelOnActionClickAndroidCustomViewViewOnClickListener = viewModelOnActionClickAndroidCustomViewViewOnClickListener.setViewModel(viewModel);
	            }
	            if ((25L & dirtyFlags) != 0L)
	            {
	                if (viewModel != null)
	                {
	                    title = viewModel.emptyHint;
	                } else
	                {
	                    title = null;
	                }
	                // Registering null here unregisters the previous model's observable from slot
	                // 0.
	                updateRegistration(0, title);
	                if (title != null)
	                {
	                    viewModelEmptyHintGet = title.get();
	                } else
	                {
	                    viewModelEmptyHintGet = null;
	                }
	            }
	            if ((26L & dirtyFlags) != 0L)
	            {
	                if (viewModel != null)
	                {
	                    actionVisible = viewModel.actionVisible;
	                } else
	                {
	                    actionVisible = null;
	                }
	                updateRegistration(1, actionVisible);
	                boolean actionVisibleGet = false;
	                if (actionVisible != null)
	                {
	                    actionVisibleGet = actionVisible.get();
	                }
	                // A null model or field counts as false before conversion through
	                // BindingUtils.booleanToVisibility.
	                viewModelActionVisibleGetVisibility = BindingUtils.booleanToVisibility(actionVisibleGet);
	            }
	            if ((28L & dirtyFlags) != 0L)
	            {
	                if (viewModel != null)
	                {
	                    // The title local is reused for promptText; the emptyHint value was
	                    // already copied into its own string above.
	                    title = viewModel.promptText;
	                } else
	                {
	                    title = null;
	                }
	                updateRegistration(2, title);
	                if (title != null)
	                {
	                    // A null promptText field leaves the text null.
	                    viewModelPromptTextGet = title.get();
	                }
	            }
	        }
	        if ((25L & dirtyFlags) != 0L)
	        {
	            // TextViewBindingAdapter.setText leaves the view alone when the new text equals
	            // the current one.
	            TextViewBindingAdapter.setText(labelView, viewModelEmptyHintGet);
	        }
	        if ((28L & dirtyFlags) != 0L)
	        {
	            TextViewBindingAdapter.setText(actionView, viewModelPromptTextGet);
	        }
	        if ((24L & dirtyFlags) != 0L)
	        {
	            actionView.setOnClickListener(viewModelOnActionClickAndroidCustomViewViewOnClickListener);
	        }
	        if ((26L & dirtyFlags) != 0L)
	        {
	            actionView.setVisibility(viewModelActionVisibleGetVisibility);
	        }
	    }

	    
	    public static class ClickHandler implements android.view.View.OnClickListener
	    {

	        private BoughtPromptViewModel value;

	        /**
	         * Stores the model and returns null when it is null, so no listener is installed;
	         * otherwise it returns this handler.
	         */
	        public ClickHandler setViewModel(BoughtPromptViewModel value)
	        {
	            this.value = value;
	            return value == null ? null : this;
	        }

	        @Override
	        public void onClick(View arg0)
	        {
	            // value is non-null whenever this handler is installed, because setViewModel
	            // returns it only for a non-null model.
	            value.onActionClick(arg0);
	        }
	    }
}
