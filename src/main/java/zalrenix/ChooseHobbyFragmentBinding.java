package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the ten category tiles of choose_hobby_fragment, bound to a ChooseHobbyFragmentVm by
 * PlayerMenuBinding. The view models reach the tiles as binding.audioBook and so on, through the
 * getters at the end.
 */
public abstract class ChooseHobbyFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView audioBookView;
    @NonNull
    public final TextView childrenAreaView;
    @NonNull
    public final TextView crossTalkView;
    @NonNull
    public final TextView emotionalFmView;
    @NonNull
    public final TextView entertainmentView;
    @NonNull
    public final TextView funnyParagraphView;
    @NonNull
    public final TextView historicalHumanitiesView;
    @NonNull
    public final TextView knowledgeView;
    @NonNull
    public final TextView musicFmView;
    @NonNull
    public final TextView newsView;
    @Bindable
    protected ChooseHobbyFragmentVm model;

    protected ChooseHobbyFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView audioBookView, TextView childrenAreaView, TextView crossTalkView, TextView emotionalFmView,
            TextView entertainmentView, TextView funnyParagraphView, TextView historicalHumanitiesView,
            TextView knowledgeView, TextView musicFmView, TextView newsView) {
        super(bindingComponent, root, localFieldCount);
        this.audioBookView = audioBookView;
        this.childrenAreaView = childrenAreaView;
        this.crossTalkView = crossTalkView;
        this.emotionalFmView = emotionalFmView;
        this.entertainmentView = entertainmentView;
        this.funnyParagraphView = funnyParagraphView;
        this.historicalHumanitiesView = historicalHumanitiesView;
        this.knowledgeView = knowledgeView;
        this.musicFmView = musicFmView;
        this.newsView = newsView;
    }

    public abstract void setModel(@Nullable ChooseHobbyFragmentVm model);

    @Nullable
    public ChooseHobbyFragmentVm getModel() {
        return model;
    }

    @NonNull
    public static ChooseHobbyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.choose_hobby_fragment, root, attachToRoot);
    }

    public static ChooseHobbyFragmentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    public TextView getAudioBook() { return audioBookView; }
    public TextView getChildrenArea() { return childrenAreaView; }
    public TextView getCrossTalk() { return crossTalkView; }
    public TextView getEmotionalFm() { return emotionalFmView; }
    public TextView getEntertainment() { return entertainmentView; }
    public TextView getFunnyParagraph() { return funnyParagraphView; }
    public TextView getHistoricalHumanities() { return historicalHumanitiesView; }
    public TextView getKnowledge() { return knowledgeView; }
    public TextView getMusicFm() { return musicFmView; }
    public TextView getNews() { return newsView; }
}
