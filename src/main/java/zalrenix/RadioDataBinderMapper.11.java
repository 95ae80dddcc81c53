package zalrenix;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids to their binding classes for this module. A layout id is first turned into a
 * 1-based local index through indexByBrId, and that index picks both the creator method and the
 * case inside it.
 */
public class RadioDataBinderMapper extends DataBinderMapper {
    /**
     * Keyed by the layout id passed to getDataBinder, valued by the local index 1..488. A missing
     * key reads back as 0, so no real entry may use index 0. Its capacity is sized to the highest
     * index.
     */
    private static final SparseIntArray indexByBrId = new SparseIntArray(488);

    /**
     * Builds bindings for local indices 451..488, the tenth group of 50. Each case accepts only
     * the exact tag string for its layout and throws IllegalArgumentException on any other tag, so
     * a view inflated from a different layout is never bound to the wrong class. Each branch
     * assigns the final local exactly once before break.
     */
    private final ViewDataBinding createVideoLiveBinding(DataBindingComponent mapperComponent, View view, int layoutId, Object tag) {
        final ViewDataBinding viewDataBinding;
        switch(layoutId) {
            case 451: {
                if(!("layout/radio_video_live_chat_msg_gift_text_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_gift_text is invalid. Received: " + tag);
                }
                viewDataBinding = new TextModelBindingImpl(mapperComponent, view);
                break;
            }
            case 452: {
                if(!("layout/radio_video_live_chat_msg_item_sys_tips_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_item_sys_tips is invalid. Received: " + tag);
                }
                viewDataBinding = new StringModelBindingImpl(mapperComponent, view);
                break;
            }
            case 453: {
                if(!("layout/radio_video_live_chat_msg_item_text_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_item_text is invalid. Received: " + tag);
                }
                viewDataBinding = new ColoredModelBindingImpl(mapperComponent, view);
                break;
            }
            case 454: {
                if(!("layout/radio_video_live_chat_msg_item_user_status_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_item_user_status is invalid. Received: " + tag);
                }
                viewDataBinding = new ClickableModelBindingImpl(mapperComponent, view);
                break;
            }
            case 455: {
                if(!("layout/radio_video_live_create_room_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_create_room is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveStartBinding(mapperComponent, view);
                break;
            }
            case 456: {
                if(!("layout/radio_video_live_end_page_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_end_page_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveEndDetailBinding(mapperComponent, view);
                break;
            }
            case 457: {
                if(!("layout/radio_video_live_error_page_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_error_page_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveEndButtonsBinding(mapperComponent, view);
                break;
            }
            case 458: {
                if(!("layout/radio_video_live_gift_continue_panel_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_gift_continue_panel is invalid. Received: " + tag);
                }
                viewDataBinding = new RoundProgressBinding(mapperComponent, view);
                break;
            }
            case 459: {
                if(!("layout/radio_video_live_list_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_list_item is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveShowListItemBinding(mapperComponent, view);
                break;
            }
            case 460: {
                if(!("layout/radio_video_live_list_mine_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_list_mine_item is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveListItemBinding(mapperComponent, view);
                break;
            }
            case 461: {
                if(!("layout/radio_video_live_more_fragment_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_more_fragment_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new PanelItemBinding(mapperComponent, view);
                break;
            }
            case 462: {
                // This layout has a portrait and a landscape variant, and the tag prefix picks
                // between two different binding classes. Any tag matching neither variant is
                // rejected.
                if(("layout/radio_video_live_send_gift_layout_0").equals(tag)) {
                    viewDataBinding = new ChargeBuyPanelBinding(mapperComponent, view);
                }
                else if(("layout-land/radio_video_live_send_gift_layout_0").equals(tag)) {
                    viewDataBinding = new GiftEmptyPanelBinding(mapperComponent, view);
                }
                else {
                    throw new IllegalArgumentException("The tag for radio_video_live_send_gift_layout is invalid. Received: " + tag);
                }
                break;
            }
            case 463: {
                if(!("layout/radio_video_live_silence_list_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_silence_list_item is invalid. Received: " + tag);
                }
                viewDataBinding = new GiftSenderAvatarBindingImpl(mapperComponent, view);
                break;
            }
            case 464: {
                if(!("layout/radio_video_live_silence_operate_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_silence_operate_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveUserInfoCardBinding(mapperComponent, view);
                break;
            }
            case 465: {
                if(!("layout/radio_video_live_user_info_card_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_user_info_card_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new ProfileFollowBinding(mapperComponent, view);
                break;
            }
            case 466: {
                if(!("layout/radio_video_replay_operate_bar_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_replay_operate_bar_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new VideoChatOperateBinding2(mapperComponent, view);
                break;
            }
            case 467: {
                if(!("layout/radio_video_replay_ui_fragment_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_replay_ui_fragment is invalid. Received: " + tag);
                }
                viewDataBinding = new VideoChatPanelBindingImpl(mapperComponent, view);
                break;
            }
            case 468: {
                if(!("layout/ranking_active_record_fragment_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for ranking_active_record_fragment is invalid. Received: " + tag);
                }
                viewDataBinding = new RefreshListBindingImpl4(mapperComponent, view);
                break;
            }
            case 469: {
                if(!("layout/ranklist_home_info_view_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for ranklist_home_info_view is invalid. Received: " + tag);
                }
                viewDataBinding = new AlbumItemBinding2(mapperComponent, view);
                break;
            }
            case 470: {
                if(!("layout/record_action_bar_title_view_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for record_action_bar_title_view is invalid. Received: " + tag);
                }
                viewDataBinding = new ControlBarBinding(mapperComponent, view);
                break;
            }
            case 471: {
                if(!("layout/reward_ad_dialog_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for reward_ad_dialog_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RewardAdDialogLayoutBinding(mapperComponent, view);
                break;
            }
            case 472: {
                if(!("layout/reward_adv_control_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for reward_adv_control_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RewardAdvControlLayoutBinding(mapperComponent, view);
                break;
            }
            case 473: {
                if(!("layout/running_album_info_header_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_album_info_header is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningAlbumInfoHeaderBinding(mapperComponent, view);
                break;
            }
            case 474: {
                if(!("layout/running_album_info_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_album_info_item is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningAlbumInfoItemBinding(mapperComponent, view);
                break;
            }
            case 475: {
                if(!("layout/running_album_info_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_album_info_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningAlbumInfoLayoutBinding(mapperComponent, view);
                break;
            }
            case 476: {
                if(!("layout/running_bottom_control_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_bottom_control_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningBottomControlBindingImpl(mapperComponent, view);
                break;
            }
            case 477: {
                if(!("layout/running_card_list_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_card_list_item is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningItemBindingImpl(mapperComponent, view);
                break;
            }
            case 478: {
                if(!("layout/running_card_list_more_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_card_list_more_item is invalid. Received: " + tag);
                }
                viewDataBinding = new CardItemBindingImpl(mapperComponent, view);
                break;
            }
            case 479: {
                if(!("layout/running_home_page_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_home_page_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningPanelBindingImpl(mapperComponent, view);
                break;
            }
            case 480: {
                if(!("layout/style_row_rank_list_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for style_row_rank_list_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RecyclerViewBindingImpl(mapperComponent, view);
                break;
            }
            case 481: {
                if(!("layout/style_two_gender_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for style_two_gender_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new DualStyleGenderBindingImpl(mapperComponent, view);
                break;
            }
            case 482: {
                if(!("layout/total_album_header_root_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for total_album_header_root_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new AlbumHeaderCoverBinding(mapperComponent, view);
                break;
            }
            case 483: {
                if(!("layout/total_show_list_header_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for total_show_list_header is invalid. Received: " + tag);
                }
                viewDataBinding = new RecentShowListBinding(mapperComponent, view);
                break;
            }
            case 484: {
                if(!("layout/view_age_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_age_item is invalid. Received: " + tag);
                }
                viewDataBinding = new IdentityItemBinding(mapperComponent, view);
                break;
            }
            case 485: {
                if(!("layout/view_audio_book_container_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_audio_book_container is invalid. Received: " + tag);
                }
                viewDataBinding = new ViewAudioBookContainerBinding(mapperComponent, view);
                break;
            }
            case 486: {
                if(!("layout/view_audio_book_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_audio_book_item is invalid. Received: " + tag);
                }
                viewDataBinding = new ViewAudioBookItemBinding(mapperComponent, view);
                break;
            }
            case 487: {
                if(!("layout/view_hobby_item_container_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_hobby_item_container is invalid. Received: " + tag);
                }
                viewDataBinding = new HobbyItemsBinding(mapperComponent, view);
                break;
            }
            case 488: {
                if(!("layout/view_identity_content_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_identity_content is invalid. Received: " + tag);
                }
                viewDataBinding = new IdentityChooseBinding2(mapperComponent, view);
                break;
            }
            // An index in this group's range with no case yields null rather than an exception,
            // and getDataBinder returns that null.
            default:
                viewDataBinding = null;
        }
        return viewDataBinding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // A layout id that is not registered gives 0 here. It skips the tag check entirely and
        // ends in the null return below.
        int localizedLayoutId = indexByBrId.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required before dispatch. A registered layout whose view has no tag
            // throws instead of returning null.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split across creator methods in groups of 50.
            switch(((localizedLayoutId - 1) / 50)) {
                // Group number is (index - 1) / 50. Indices 1..50 give 0 and 51..100 give 1, while
                // 451 and 488 both give 9. An index of 501 or more would give 10, match no case
                // and return null, so a new creator case is needed once the table grows past 500.
                case 0: {
                    return createBinding(mapperComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createLayoutBinding(mapperComponent, view, localizedLayoutId, tag);
                }
                case 2: {
                    return createLayoutBinding2(mapperComponent, view, localizedLayoutId, tag);
                }
                case 3: {
                    return createBinding2(mapperComponent, view, localizedLayoutId, tag);
                }
                case 4: {
                    return createBindingForLayout(mapperComponent, view, localizedLayoutId, tag);
                }
                case 5: {
                    return createBinding3(mapperComponent, view, localizedLayoutId, tag);
                }
                case 6: {
                    return createRadioBinding(mapperComponent, view, localizedLayoutId, tag);
                }
                case 7: {
                    return createLayoutBinding3(mapperComponent, view, localizedLayoutId, tag);
                }
                case 8: {
                    return createBinding4(mapperComponent, view, localizedLayoutId, tag);
                }
                case 9: {
                    return createVideoLiveBinding(mapperComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unregistered layout ids and for indices whose group has no case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // The multi-view overload returns null for a null or empty array before any lookup, so it
        // never throws on that input.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = indexByBrId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. The remaining views are handed to the binding
            // unchecked.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only local index 363 is built from several root views here. Every other registered
            // layout falls through to null in this overload, even when its tag is valid.
            switch(localizedLayoutId) {
                case 363: {
                    if(!("layout/radio_setting_line_space_0").equals(tag)) {
                        throw new IllegalArgumentException("The tag for radio_setting_line_space is invalid. Received: " + tag);
                    }
                    return new RadioSettingLineSpaceBinding(mapperComponent, views);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String layoutName) {
        // A null name maps to 0, the same value used for an unknown name. Callers cannot tell the
        // two apart.
        if(layoutName == null) {
            return 0;
        }
        // The null check guards the unboxing. Returning tmpCode directly for a missing name would
        // throw NullPointerException.
        Integer tmpCode = InnerLayoutIdLookup.sKeys.get(layoutName);
        return tmpCode == null ? 0 : tmpCode;
    }

    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        // The id is looked up directly in InnerBrLookup.sKeys without going through indexByBrId.
        return InnerBrLookup.sKeys.get(localizedLayoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base-adapters mapper is the only dependency, so the list is sized for exactly one
        // entry.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    static class InnerLayoutIdLookup {
        /**
         * Maps a layout name to its layout id for getLayoutId. Its initial capacity is fixed at
         * 492.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(492);
    }

}
