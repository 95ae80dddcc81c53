package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the ids 301 to 350 of the radio_* layouts to their binding classes. It checks the tag on
 * the inflated root view before building anything, so a view from a different layout file is
 * refused rather than wrapped in the wrong binding.
 */
public class RadioDataBinderMapper extends DataBinderMapper {

    /**
     * Returns a new binding for the given layout id. The id picks the binding class, and the tag
     * must equal the one accepted string for that id. A known id with a wrong tag throws
     * IllegalArgumentException. An id outside 301 to 350 returns null, so callers must be ready
     * for null here. The component is passed through to the constructor unchecked.
     */
    private final ViewDataBinding createRadioBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        // The cases run without gaps from 301 to 350. Each case pairs one id with one tag string
        // and one class. If a layout is added, renamed or removed, all three must change together,
        // or the tag check in that case will reject every view.
        switch (layoutId) {
            // For example, id 301 with the tag "layout/radio_ranklist_detail_show_item_0" gives a
            // RadioRanklistDetailShowItemBinding. The same id with any other tag goes to the throw
            // two lines below.
            case 301:
                // Calling equals on the literal means a null tag fails the test and reaches the
                // IllegalArgumentException, not a NullPointerException. The match is exact and
                // case-sensitive. Only the "layout/" prefix with the "_0" suffix passes, so a tag
                // such as "layout-land/radio_ranklist_detail_show_item_0" is rejected.
                if ("layout/radio_ranklist_detail_show_item_0".equals(tag)) {
                    return new RadioRanklistDetailShowItemBinding(component, view);
                }
                // The message names the layout and appends the received tag as given. A null tag
                // prints as "Received: null", and any wrong string shows what the view actually
                // carried.
                throw new IllegalArgumentException("The tag for radio_ranklist_detail_show_item is invalid. Received: " + tag);
            case 302:
                if ("layout/radio_ranklist_fans_item_0".equals(tag)) {
                    return new RankListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_fans_item is invalid. Received: " + tag);
            case 303:
                if ("layout/radio_ranklist_home_layout_0".equals(tag)) {
                    return new RankListHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_home_layout is invalid. Received: " + tag);
            case 304:
                if ("layout/radio_ranklist_home_tab_layout_0".equals(tag)) {
                    return new RankListHomeTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_home_tab_layout is invalid. Received: " + tag);
            case 305:
                if ("layout/radio_ranklist_homepage_item_0".equals(tag)) {
                    return new RankListHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_homepage_item is invalid. Received: " + tag);
            case 306:
                if ("layout/radio_ranklist_rank_info_0".equals(tag)) {
                    return new RankListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_rank_info is invalid. Received: " + tag);
            case 307:
                if ("layout/radio_ranklist_sub_category_item_0".equals(tag)) {
                    return new RadioRanklistSubCategoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_sub_category_item is invalid. Received: " + tag);
            case 308:
                if ("layout/radio_recommend_good_comment_layout_0".equals(tag)) {
                    return new GoodCommentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_good_comment_layout is invalid. Received: " + tag);
            case 309:
                if ("layout/radio_recommend_layout_0".equals(tag)) {
                    return new CaiDanFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_layout is invalid. Received: " + tag);
            case 310:
                if ("layout/radio_recommend_login_layout_0".equals(tag)) {
                    return new LoginButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_login_layout is invalid. Received: " + tag);
            case 311:
                if ("layout/radio_recommend_refresh_anchor_0".equals(tag)) {
                    return new UgcLinearRootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_refresh_anchor is invalid. Received: " + tag);
            case 312:
                if ("layout/radio_record_bottom_0".equals(tag)) {
                    return new UgcRecordBottomBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_bottom is invalid. Received: " + tag);
            case 313:
                if ("layout/radio_record_bottom_audio_control_0".equals(tag)) {
                    return new UgcVolumeSeekBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_bottom_audio_control is invalid. Received: " + tag);
            case 314:
                if ("layout/radio_record_framework_layout_0".equals(tag)) {
                    return new RecordActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_framework_layout is invalid. Received: " + tag);
            case 315:
                if ("layout/radio_record_layout_script_0".equals(tag)) {
                    return new RadioLoadingListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_layout_script is invalid. Received: " + tag);
            case 316:
                if ("layout/radio_record_original_layout_0".equals(tag)) {
                    return new RecordVoiceEffectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_original_layout is invalid. Received: " + tag);
            case 317:
                if ("layout/radio_record_original_select_layout_0".equals(tag)) {
                    return new RadioRecordOriginalSelectLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_original_select_layout is invalid. Received: " + tag);
            case 318:
                if ("layout/radio_record_select_mic_0".equals(tag)) {
                    return new RecordSelectMicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_select_mic is invalid. Received: " + tag);
            case 319:
                if ("layout/radio_record_voice_shift_select_item_layout_0".equals(tag)) {
                    return new RecordOptionTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_voice_shift_select_item_layout is invalid. Received: " + tag);
            case 320:
                if ("layout/radio_record_voice_shift_select_layout_0".equals(tag)) {
                    return new VoiceShiftSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_voice_shift_select_layout is invalid. Received: " + tag);
            case 321:
                if ("layout/radio_result_multi_func_quick_panel_item_0".equals(tag)) {
                    return new CoverItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_result_multi_func_quick_panel_item is invalid. Received: " + tag);
            case 322:
                if ("layout/radio_rose_gift_level_layout_0".equals(tag)) {
                    return new GridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_gift_level_layout is invalid. Received: " + tag);
            case 323:
                if ("layout/radio_rose_gift_login_layout_0".equals(tag)) {
                    return new GalleryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_gift_login_layout is invalid. Received: " + tag);
            case 324:
                if ("layout/radio_rose_level_bg_layout_0".equals(tag)) {
                    return new RoseLevelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_level_bg_layout is invalid. Received: " + tag);
            case 325:
                if ("layout/radio_rose_level_up_layout_0".equals(tag)) {
                    return new RoseLevelInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_level_up_layout is invalid. Received: " + tag);
            case 326:
                if ("layout/radio_rose_login_task_0".equals(tag)) {
                    return new RoseLoginTaskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_login_task is invalid. Received: " + tag);
            case 327:
                if ("layout/radio_running_result_fragment_0".equals(tag)) {
                    return new RunningSharePanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_running_result_fragment is invalid. Received: " + tag);
            case 328:
                if ("layout/radio_running_result_table_0".equals(tag)) {
                    return new RunningTableGraphBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_running_result_table is invalid. Received: " + tag);
            case 329:
                if ("layout/radio_running_share_0".equals(tag)) {
                    return new RunningShareLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_running_share is invalid. Received: " + tag);
            case 330:
                if ("layout/radio_script_category_entrance_layout_0".equals(tag)) {
                    return new StartRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_category_entrance_layout is invalid. Received: " + tag);
            case 331:
                if ("layout/radio_script_category_header_layout_0".equals(tag)) {
                    return new LinearRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_category_header_layout is invalid. Received: " + tag);
            case 332:
                if ("layout/radio_script_category_sub_tab_layout_0".equals(tag)) {
                    return new FrameLoadingListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_category_sub_tab_layout is invalid. Received: " + tag);
            case 333:
                if ("layout/radio_script_detail_header_layout_0".equals(tag)) {
                    return new ScriptDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_detail_header_layout is invalid. Received: " + tag);
            case 334:
                if ("layout/radio_script_detail_layout_0".equals(tag)) {
                    return new ListLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_detail_layout is invalid. Received: " + tag);
            case 335:
                if ("layout/radio_script_item_layout_0".equals(tag)) {
                    return new ItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_item_layout is invalid. Received: " + tag);
            case 336:
                if ("layout/radio_script_production_item_layout_0".equals(tag)) {
                    return new RadioScriptProductionItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_production_item_layout is invalid. Received: " + tag);
            case 337:
                if ("layout/radio_search_automate_item_0".equals(tag)) {
                    return new RadioItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_automate_item is invalid. Received: " + tag);
            case 338:
                if ("layout/radio_search_history_words_panel_layout_0".equals(tag)) {
                    return new SearchHistoryWordsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_history_words_panel_layout is invalid. Received: " + tag);
            case 339:
                if ("layout/radio_search_hot_words_child_rank_item_0".equals(tag)) {
                    return new SkinnedTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_child_rank_item is invalid. Received: " + tag);
            case 340:
                if ("layout/radio_search_hot_words_child_rank_layout_0".equals(tag)) {
                    return new RecyclerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_child_rank_layout is invalid. Received: " + tag);
            case 341:
                if ("layout/radio_search_hot_words_rank_layout_0".equals(tag)) {
                    return new NestedListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_rank_layout is invalid. Received: " + tag);
            case 342:
                if ("layout/radio_search_hot_words_rank_tab_item_0".equals(tag)) {
                    return new TextLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_rank_tab_item is invalid. Received: " + tag);
            case 343:
                if ("layout/radio_search_hotwords_panel_layout_0".equals(tag)) {
                    return new SearchAdsHotWordsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hotwords_panel_layout is invalid. Received: " + tag);
            case 344:
                if ("layout/radio_search_result_anchor_item_0".equals(tag)) {
                    return new SearchAnchorTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_anchor_item is invalid. Received: " + tag);
            case 345:
                if ("layout/radio_search_result_broadcast_item_0".equals(tag)) {
                    return new SearchTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_broadcast_item is invalid. Received: " + tag);
            case 346:
                if ("layout/radio_search_result_error_correction_layout_0".equals(tag)) {
                    return new SearchWordTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_error_correction_layout is invalid. Received: " + tag);
            case 347:
                if ("layout/radio_search_result_reader_novel_item_0".equals(tag)) {
                    return new SearchResultReaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_reader_novel_item is invalid. Received: " + tag);
            case 348:
                if ("layout/radio_search_result_select_sort_layout_0".equals(tag)) {
                    return new PayLockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_select_sort_layout is invalid. Received: " + tag);
            case 349:
                if ("layout/radio_search_result_show_item_0".equals(tag)) {
                    return new SearchResultItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_show_item is invalid. Received: " + tag);
            case 350:
                if ("layout/radio_select_coupon_dialog_layout_0".equals(tag)) {
                    return new RadioBuyItemListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_select_coupon_dialog_layout is invalid. Received: " + tag);
            // Unknown ids are not an error at this level. Only a known id with a mismatched tag
            // throws.
            default:
                return null;
        }
    }
}
