/*
 * Wires a five-icon share dialog to a ShareHandler, giving each icon a click listener that
 * forwards the clicked View to one share method of the handler. Setting the model or calling
 * invalidateAll sets a dirty bit. b later copies and clears those bits under the object lock, and
 * when either bit was set it reattaches all five listeners in one pass. Listener objects are
 * created on first use and then reused; on later passes only their model is replaced.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public class ShareDialogBindingImpl extends ShareDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The arrow and share-row ids take slots 6 and 7 of the bindings array. Slots 0 to 5 hold the
     * root container and the five icons, as the private constructor's casts show.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.share_layout, 7);
    }
    // views
    @NonNull
    private final ImageView firstIcon;
    @NonNull
    private final ImageView secondIcon;
    @NonNull
    private final ImageView thirdIcon;
    @NonNull
    private final ImageView fourthIcon;
    @NonNull
    private final ImageView fifthIcon;
    private ThirdActionListener thirdActionListener;
    private SecondActionListener secondActionListener;
    private FourthActionListener fourthActionListener;
    private FifthActionListener fifthActionListener;
    private FirstActionListener firstActionListener;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means invalidateAll was called. Starting at -1
     * sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ShareDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slots 0 through 7, which the private constructor reads.
        this(bindingComponent, root, a(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShareDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[7]
            );
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[2];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[3];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) bindings[4];
        this.fourthIcon.setTag(null);
        this.fifthIcon = (ImageView) bindings[5];
        this.fifthIcon.setTag(null);
        this.containerLayout.setTag(null);
        a(root);
        // Makes sure a first pass happens even if setModel is never called; with a null model that
        // pass sets every icon's click listener to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. The only other bit is 0x1, and b tests both bits with
                // mask 0x3, so overwriting a pending 0x1 loses no work.
                mDirtyFlags = 0x2L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts, so a model set since the last pass reports as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the binding variable id of the model
        if (24 == variableId) {
            setModel((ShareHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShareHandler model) {
        // Stores the model, marks bit 0x1 and announces property 24, the same id that setVariable
        // accepts.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        // The super constructor was given local field count 0, so there are no observable slots
        // and no change ever marks the binding dirty here.
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        // The copy and the clear happen in one synchronized block. A setModel that arrives during
        // this pass therefore sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareHandler modelModel = model;
        ThirdActionListener modelThirdListener = null;
        SecondActionListener modelSecondListener = null;
        FourthActionListener modelFourthListener = null;
        FifthActionListener modelFifthListener = null;
        FirstActionListener modelFirstListener = null;

        // Mask 0x3 matches either a model change or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every listener local stays null, so the block below removes
                // the click listeners from all five icons.
                if (modelModel != null) {
                    // The listener is kept in its field and reused across passes. Its setModel
                    // returns the listener itself, because modelModel is non-null here.
                    modelThirdListener = (((thirdActionListener == null) ? (thirdActionListener = new ThirdActionListener()) : thirdActionListener).setModel(modelModel));
                    modelSecondListener = (((secondActionListener == null) ? (secondActionListener = new SecondActionListener()) : secondActionListener).setModel(modelModel));
                    modelFourthListener = (((fourthActionListener == null) ? (fourthActionListener = new FourthActionListener()) : fourthActionListener).setModel(modelModel));
                    modelFifthListener = (((fifthActionListener == null) ? (fifthActionListener = new FifthActionListener()) : fifthActionListener).setModel(modelModel));
                    modelFirstListener = (((firstActionListener == null) ? (firstActionListener = new FirstActionListener()) : firstActionListener).setModel(modelModel));
                }
        }
        // Uses the same mask as the block above, so listeners are written exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairing is by ordinal: the first icon gets FirstActionListener, and so on up to the
            // fifth icon with FifthActionListener. Each listener calls a different ShareHandler
            // method.
            this.firstIcon.setOnClickListener(modelFirstListener);
            this.secondIcon.setOnClickListener(modelSecondListener);
            this.thirdIcon.setOnClickListener(modelThirdListener);
            this.fourthIcon.setOnClickListener(modelFourthListener);
            this.fifthIcon.setOnClickListener(modelFifthListener);
        }
    }
    // Listener Stub Implementations
    public static class ThirdActionListener implements View.OnClickListener{
        private ShareHandler model;

        /**
         * Returns null for a null model, so the result can go straight into setOnClickListener and
         * detach the click handler. All five listener classes follow this same rule.
         */
        public zalrenix.ShareDialogBindingImpl.ThirdActionListener setModel(ShareHandler model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // b attaches this listener only after its setModel received a non-null handler.
            this.model.shareToQQ(arg0);
        }
    }
    public static class SecondActionListener implements View.OnClickListener{
        private ShareHandler model;

        public zalrenix.ShareDialogBindingImpl.SecondActionListener setModel(ShareHandler model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.shareToMoments(arg0);
        }
    }
    public static class FourthActionListener implements View.OnClickListener{
        private ShareHandler model;

        public zalrenix.ShareDialogBindingImpl.FourthActionListener setModel(ShareHandler model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.shareToQZone(arg0);
        }
    }
    public static class FifthActionListener implements View.OnClickListener{
        private ShareHandler model;

        public zalrenix.ShareDialogBindingImpl.FifthActionListener setModel(ShareHandler model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.shareToWeibo(arg0);
        }
    }
    public static class FirstActionListener implements View.OnClickListener{
        private ShareHandler model;

        public zalrenix.ShareDialogBindingImpl.FirstActionListener setModel(ShareHandler model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.model.shareToWeChat(arg0);
        }
    }
}
