package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the private layout ids 101 to 150 onto binding classes. Each id is checked against the root
 * view's tag before its binding is built.
 */
public class RadioDataBinderMapper extends DataBinderMapper {
  /**
   * These ids are switch case labels, so they must stay compile-time constants and distinct, since
   * a duplicate value fails to compile. The values form the contiguous range 101..150, one per
   * layout.
   */
  private static final int LAYOUT_RADIOALBUMPAYLAYOUT = 101;

  private static final int LAYOUT_RADIOALBUMRANKTASKLIST = 102;

  private static final int LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLAYOUT = 103;

  private static final int LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLISTHEADERVIEWLAYOUT = 104;

  private static final int LAYOUT_RADIOALBUMSUBTABFRAGMENT = 105;

  private static final int LAYOUT_RADIOALBUMVIPPAYLAYOUT = 106;

  private static final int LAYOUT_RADIOALBUMVOICEITEM = 107;

  private static final int LAYOUT_RADIOANCHORCATEGORYLAYOUT = 108;

  private static final int LAYOUT_RADIOANCHORCATEGORYSUBLAYOUT = 109;

  private static final int LAYOUT_RADIOANCHORGIFTRANKLAYOUT = 110;

  private static final int LAYOUT_RADIOANCHORLISTBANNERGALLERY = 111;

  /**
   * The trailing 1 belongs only to the constant name. The tag checked for this id is
   * "layout/radio_anchor_list_banner_item_0". The same holds for the other constants ending in 1.
   */
  private static final int LAYOUT_RADIOANCHORLISTBANNERITEM1 = 112;

  private static final int LAYOUT_RADIOANCHORLISTGRID = 113;

  private static final int LAYOUT_RADIOANCHORLISTGRIDITEM = 114;

  private static final int LAYOUT_RADIOANCHORLISTLAYOUT = 115;

  private static final int LAYOUT_RADIOANCHORLISTLINEAR = 116;

  private static final int LAYOUT_RADIOANCHORPROFILEHEADER1 = 117;

  private static final int LAYOUT_RADIOANCHORPROFILEHEADERNORMAL = 118;

  private static final int LAYOUT_RADIOANCHORPROFILELAYOUT1 = 119;

  private static final int LAYOUT_RADIOANCHORPROFILEPRODUCTLAYOUT1 = 120;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILALBUMLAYOUT = 121;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILHEADERLAYOUT1 = 122;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILLAYOUT = 123;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILSHOWLAYOUT = 124;

  private static final int LAYOUT_RADIOANTHOLOGYEDITLAYOUT = 125;

  private static final int LAYOUT_RADIOANTHOLOGYLISTITEM = 126;

  private static final int LAYOUT_RADIOANTHOLOGYLISTLAYOUT = 127;

  private static final int LAYOUT_RADIOAUTOBUYITEM = 128;

  private static final int LAYOUT_RADIOAUTOPURCHASESETTING = 129;

  private static final int LAYOUT_RADIOAVBEAUTIFYFILTERLAYOUT = 130;

  private static final int LAYOUT_RADIOAVLIVEFILTERITEM = 131;

  private static final int LAYOUT_RADIOBALANCECENTERGIFTAPPLYLAYOUT = 132;

  private static final int LAYOUT_RADIOBANNERTIPSLAYOUT = 133;

  private static final int LAYOUT_RADIOBASECOMMONTITLELAYOUT = 134;

  private static final int LAYOUT_RADIOBASENEEDPAYDIALOG = 135;

  private static final int LAYOUT_RADIOBROADCASTCATEGORYLISTDETAILITEMSECTION = 136;

  private static final int LAYOUT_RADIOBROADCASTCATEGORYSECONDARYLISTITEM = 137;

  private static final int LAYOUT_RADIOBROADCASTCOLUMNLAYOUT = 138;

  private static final int LAYOUT_RADIOBROADCASTLIVEROOMITEM = 139;

  private static final int LAYOUT_RADIOBROADCASTLIVEROOMWIDGET = 140;

  private static final int LAYOUT_RADIOBUYALBUMITEMDIALOG = 141;

  private static final int LAYOUT_RADIOBUYBULKLAYOUT = 142;

  private static final int LAYOUT_RADIOBUYBULKSELECTORLAYOUT = 143;

  private static final int LAYOUT_RADIOBUYISSUELAYOUT = 144;

  private static final int LAYOUT_RADIOBUYISSUSITEMLAYOUT = 145;

  private static final int LAYOUT_RADIOBUYITEMBOTTOMPURCHASEPANEL = 146;

  private static final int LAYOUT_RADIOBUYITEMLISTANTHOLOGY = 147;

  private static final int LAYOUT_RADIOBUYITEMLISTCHILD = 148;

  private static final int LAYOUT_RADIOBUYITEMSELECTPURCHASEAREA = 149;

  private static final int LAYOUT_RADIOBUYITEMVIEWHEADER = 150;

  /**
   * Builds the binding object for one layout root. layoutId selects both the expected tag and the
   * binding class, and bindingComponent and root go unchanged to that class's constructor. A new
   * instance is created on every call and nothing is kept in a field. Throws
   * IllegalArgumentException when the tag does not match the layout id.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View root, int layoutId, Object tag) {
    // Stays null only when no case matches layoutId.
    ViewDataBinding variable = null;
    switch(layoutId) {
      case  LAYOUT_RADIOALBUMPAYLAYOUT:
        // The literal comes first in equals, so a null tag yields false and reaches the throw
        // below instead of a NullPointerException. Only this layout's exact root tag, with its
        // "_0" suffix, is accepted. Any other tag is rejected, even one that belongs to a
        // different layout in this table.
        if("layout/radio_album_pay_layout_0".equals(tag)) {
          variable = new PayRewardUnlockHintBinding(bindingComponent, root);
        } else {
          // The message carries the received tag verbatim, giving for example "The tag for
          // radio_album_pay_layout is invalid. Received: null" when the tag is null.
          throw new IllegalArgumentException("The tag for radio_album_pay_layout is invalid. Received: " + tag);
        }
        // Each case must end in break. Falling through would run the next case's tag check, which
        // the current tag can never pass, so the binding just built would be dropped and an
        // IllegalArgumentException thrown.
        break;
      case  LAYOUT_RADIOALBUMRANKTASKLIST:
        if("layout/radio_album_rank_task_list_0".equals(tag)) {
          variable = new RankTaskListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_rank_task_list is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLAYOUT:
        if("layout/radio_album_show_play_end_recommend_layout_0".equals(tag)) {
          variable = new RefreshRecycleBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_show_play_end_recommend_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLISTHEADERVIEWLAYOUT:
        if("layout/radio_album_show_play_end_recommend_list_header_view_layout_0".equals(tag)) {
          variable = new MineFragmentBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_show_play_end_recommend_list_header_view_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOALBUMSUBTABFRAGMENT:
        if("layout/radio_album_sub_tab_fragment_0".equals(tag)) {
          variable = new FilterSelectionBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_sub_tab_fragment is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOALBUMVIPPAYLAYOUT:
        if("layout/radio_album_vip_pay_layout_0".equals(tag)) {
          variable = new VipBuyGuideBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_vip_pay_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOALBUMVOICEITEM:
        if("layout/radio_album_voice_item_0".equals(tag)) {
          variable = new ChoiceItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_voice_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORCATEGORYLAYOUT:
        if("layout/radio_anchor_category_layout_0".equals(tag)) {
          variable = new AnchorLoadingBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_category_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORCATEGORYSUBLAYOUT:
        if("layout/radio_anchor_category_sub_layout_0".equals(tag)) {
          variable = new PullListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_category_sub_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORGIFTRANKLAYOUT:
        if("layout/radio_anchor_gift_rank_layout_0".equals(tag)) {
          variable = new ProfileBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_gift_rank_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORLISTBANNERGALLERY:
        if("layout/radio_anchor_list_banner_gallery_0".equals(tag)) {
          variable = new GalleryBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_banner_gallery is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORLISTBANNERITEM1:
        if("layout/radio_anchor_list_banner_item_0".equals(tag)) {
          variable = new AnchorListHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_banner_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORLISTGRID:
        if("layout/radio_anchor_list_grid_0".equals(tag)) {
          variable = new AnchorListGridBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_grid is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORLISTGRIDITEM:
        if("layout/radio_anchor_list_grid_item_0".equals(tag)) {
          variable = new AnchorListGridItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_grid_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORLISTLAYOUT:
        if("layout/radio_anchor_list_layout_0".equals(tag)) {
          variable = new PullRefreshListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORLISTLINEAR:
        if("layout/radio_anchor_list_linear_0".equals(tag)) {
          variable = new AnchorHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_linear is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORPROFILEHEADER1:
        if("layout/radio_anchor_profile_header_0".equals(tag)) {
          variable = new ProfileHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_header is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORPROFILEHEADERNORMAL:
        if("layout/radio_anchor_profile_header_normal_0".equals(tag)) {
          variable = new RadioAnchorProfileHeaderNormalBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_header_normal is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORPROFILELAYOUT1:
        if("layout/radio_anchor_profile_layout_0".equals(tag)) {
          variable = new RadioAnchorPageBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANCHORPROFILEPRODUCTLAYOUT1:
        if("layout/radio_anchor_profile_product_layout_0".equals(tag)) {
          variable = new AnchorProfileProductBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_product_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANTHOLOGYDETAILALBUMLAYOUT:
        if("layout/radio_anthology_detail_album_layout_0".equals(tag)) {
          variable = new RefreshListBindingImpl2(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_album_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANTHOLOGYDETAILHEADERLAYOUT1:
        if("layout/radio_anthology_detail_header_layout_0".equals(tag)) {
          variable = new RadioAnthologyHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_header_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANTHOLOGYDETAILLAYOUT:
        if("layout/radio_anthology_detail_layout_0".equals(tag)) {
          variable = new AnthologyDetailBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANTHOLOGYDETAILSHOWLAYOUT:
        if("layout/radio_anthology_detail_show_layout_0".equals(tag)) {
          variable = new RecyclerListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_show_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANTHOLOGYEDITLAYOUT:
        if("layout/radio_anthology_edit_layout_0".equals(tag)) {
          variable = new EditInputBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_edit_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANTHOLOGYLISTITEM:
        if("layout/radio_anthology_list_item_0".equals(tag)) {
          variable = new ItemCardBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_list_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOANTHOLOGYLISTLAYOUT:
        if("layout/radio_anthology_list_layout_0".equals(tag)) {
          variable = new ListLoadingBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_list_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOAUTOBUYITEM:
        if("layout/radio_auto_buy_item_0".equals(tag)) {
          variable = new BuyItemAutoBuyBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_auto_buy_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOAUTOPURCHASESETTING:
        if("layout/radio_auto_purchase_setting_0".equals(tag)) {
          variable = new LoadableRecyclerBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_auto_purchase_setting is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOAVBEAUTIFYFILTERLAYOUT:
        if("layout/radio_av_beautify_filter_layout_0".equals(tag)) {
          variable = new SelectedBarBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_av_beautify_filter_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOAVLIVEFILTERITEM:
        if("layout/radio_av_live_filter_item_0".equals(tag)) {
          variable = new FilterItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_av_live_filter_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBALANCECENTERGIFTAPPLYLAYOUT:
        if("layout/radio_balance_center_gift_apply_layout_0".equals(tag)) {
          variable = new RoseGiftPanelBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_balance_center_gift_apply_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBANNERTIPSLAYOUT:
        if("layout/radio_banner_tips_layout_0".equals(tag)) {
          variable = new BannerTipsBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_banner_tips_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBASECOMMONTITLELAYOUT:
        if("layout/radio_base_common_title_layout_0".equals(tag)) {
          variable = new CountDownTitleBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_base_common_title_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBASENEEDPAYDIALOG:
        if("layout/radio_base_need_pay_dialog_0".equals(tag)) {
          variable = new RadioPurchaseDialogBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_base_need_pay_dialog is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBROADCASTCATEGORYLISTDETAILITEMSECTION:
        if("layout/radio_broadcast_category_list_detail_item_section_0".equals(tag)) {
          variable = new SingleTextBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_category_list_detail_item_section is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBROADCASTCATEGORYSECONDARYLISTITEM:
        if("layout/radio_broadcast_category_secondary_list_item_0".equals(tag)) {
          variable = new ItemArrowBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_category_secondary_list_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBROADCASTCOLUMNLAYOUT:
        if("layout/radio_broadcast_column_layout_0".equals(tag)) {
          variable = new ListSectionBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_column_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBROADCASTLIVEROOMITEM:
        if("layout/radio_broadcast_liveroom_item_0".equals(tag)) {
          variable = new BroadcastShowItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_liveroom_item is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBROADCASTLIVEROOMWIDGET:
        if("layout/radio_broadcast_liveroom_widget_0".equals(tag)) {
          variable = new LiveRoomWidgetBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_liveroom_widget is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYALBUMITEMDIALOG:
        if("layout/radio_buy_album_item_dialog_0".equals(tag)) {
          variable = new BuyItemBinding2(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_album_item_dialog is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYBULKLAYOUT:
        if("layout/radio_buy_bulk_layout_0".equals(tag)) {
          variable = new BuyItemLayoutBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_bulk_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYBULKSELECTORLAYOUT:
        if("layout/radio_buy_bulk_selector_layout_0".equals(tag)) {
          variable = new BulkSelectorBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_bulk_selector_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYISSUELAYOUT:
        if("layout/radio_buy_issue_layout_0".equals(tag)) {
          variable = new RadioBuyListBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_issue_layout is invalid. Received: " + tag);
        }
        break;
      // Tags are compared character for character, so this spelling must match the view's tag
      // exactly as written. Changing either side alone makes every call with id 145 throw.
      case  LAYOUT_RADIOBUYISSUSITEMLAYOUT:
        if("layout/radio_buy_issus_item_layout_0".equals(tag)) {
          variable = new RadioBuyItemListChildBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_issus_item_layout is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYITEMBOTTOMPURCHASEPANEL:
        if("layout/radio_buy_item_bottom_purchase_panel_0".equals(tag)) {
          variable = new RadioBuyItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_bottom_purchase_panel is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYITEMLISTANTHOLOGY:
        if("layout/radio_buy_item_list_anthology_0".equals(tag)) {
          variable = new BuyDialogItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_list_anthology is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYITEMLISTCHILD:
        if("layout/radio_buy_item_list_child_0".equals(tag)) {
          variable = new ArrowItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_list_child is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYITEMSELECTPURCHASEAREA:
        if("layout/radio_buy_item_select_purchase_area_0".equals(tag)) {
          variable = new PurchaseAreaItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_select_purchase_area is invalid. Received: " + tag);
        }
        break;
      case  LAYOUT_RADIOBUYITEMVIEWHEADER:
        if("layout/radio_buy_item_view_header_0".equals(tag)) {
          variable = new BuyItemPriceBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_view_header is invalid. Received: " + tag);
        }
        break;
    }
    // Only a layoutId outside 101..150 leaves variable null here, because every listed id either
    // returns a binding or has already thrown. For example, 151 returns null, while 107 with
    // "layout/radio_album_voice_item_0" returns a new ChoiceItemBinding.
    return variable;
  }

}
