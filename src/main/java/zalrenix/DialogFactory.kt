/*
 * Maps integer dialog ids to creator objects and builds the matching Dialog for a host
 * RadioBaseActivity from an optional Bundle of extras. The table is filled once in the object's
 * init block, and createDialog looks up the id and delegates to that creator, so a caller must
 * pass both an id that is in the table and the extras keys that creator reads. Each nested creator
 * reads its own extras and configures a RadioAlertDialog, a BalanceCheckDialog or a dialog from
 * CommonDialogFactory. It then wires the button clicks to actions such as deleting content,
 * opening the app's settings page or exiting the app, and many handlers finish the host activity
 * once they have acted.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.Anthology
import EVBEBEX.GetAppVersionRsp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.pay.widget.BalanceCheckDialog
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.ugc.model.FakeShow

import kotlin.jvm.JvmStatic

object DialogFactory {

    /**
     * Lookup table from dialog id to the creator that builds it. It is written only in init and
     * only read afterwards.
     */
    private val dialogBuilders: SparseArray<DialogCreator>

    /**
     * The ids are not contiguous: 12, 27, 31, 39 and 40 have no entry, so asking for them yields
     * no dialog. Putting an existing id again would replace the earlier creator, because
     * SparseArray.put overwrites.
     */
    init {
        dialogBuilders = SparseArray()
        dialogBuilders.put(1, ReLoginDialogCreator)
        dialogBuilders.put(2, MockLocationDialogFactory)
        dialogBuilders.put(3, AppUpgradeDialog)
        dialogBuilders.put(4, NoUpgradeDialog)
        dialogBuilders.put(5, Download3gDialog)
        dialogBuilders.put(6, ForbidVisitDialog)
        dialogBuilders.put(7, PlaybackResumeDialog)
        dialogBuilders.put(8, NetworkChangeDialogCreator)
        dialogBuilders.put(9, DownloadNetworkHintAction)
        dialogBuilders.put(10, AbnormalExitNoticeDialogCreator)
        dialogBuilders.put(11, BalancePayDialog)
        dialogBuilders.put(13, ProtocolConfirmDialog)
        dialogBuilders.put(14, QPlayNotSupportDialog)
        dialogBuilders.put(15, MessageDialog)
        dialogBuilders.put(16, LevelUpDialogFactory)
        dialogBuilders.put(17, RemoveLocalFileDialogCreator)
        dialogBuilders.put(18, TitleMessageDialog)
        dialogBuilders.put(19, SerializableActionDialog)
        dialogBuilders.put(20, TitleOkDialog)
        dialogBuilders.put(21, ConditionalActionDialog)
        dialogBuilders.put(22, UgcUploadDialog)
        dialogBuilders.put(23, DeleteLocalDialog)
        dialogBuilders.put(24, DeleteAlbumDialog)
        dialogBuilders.put(25, RebootDialog)
        dialogBuilders.put(26, NeedPayDialogFactory)
        dialogBuilders.put(28, AuthDialog)
        dialogBuilders.put(29, AnthologyDeleteDialog)
        dialogBuilders.put(30, PlayStuckDialogCreator)
        dialogBuilders.put(32, ApkFileTypeCheckDialogCreator)
        dialogBuilders.put(33, NeedPayDialogCreator)
        dialogBuilders.put(34, LoginPromptDialog)
        dialogBuilders.put(35, GlobalAdvertDialogFactory)
        dialogBuilders.put(36, NewUserActivityDialogCreator)
        dialogBuilders.put(37, DayShareReceiveGiftDialogCreator)
        dialogBuilders.put(38, PayRetainDialogCreator)
        dialogBuilders.put(41, NeedPayDialogCreator2)
        dialogBuilders.put(42, NeedPayWithErrorDialogCreator)
        dialogBuilders.put(43, NewUserBenefitSplashDialogCreator)
        dialogBuilders.put(44, BatteryOptimizationDialogFactory)
        dialogBuilders.put(45, JoinLeaderBoardDialogFactory)
        dialogBuilders.put(46, KidModeEnterHintDialogCreator)
        dialogBuilders.put(47, OpenNotificationDialogCreator)
    }

    /**
     * Returns null when the id has no registered creator, or when the creator itself returns null.
     * For example, id 27 returns null, and id 3 returns null when its payload fails to decode.
     */
    @JvmStatic
    fun createDialog(id: Int, hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
        val builder = dialogBuilders.get(id)
        return builder?.createDialog(hostAct, arguments)
    }

    /**
     * Opens this app's system "application details" page, identified by its own package name
     * through a package: URI.
     */
    private fun openAppSettings(activity: Activity) {
        val intent = Intent()
        // NEW_TASK lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // Any launch failure is caught and only printed, so the click that called this simply does
        // nothing visible.
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    object AppUpgradeDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            // The extras must be non-null and carry the encoded version response as bytes. If
            // decoding gives null, no dialog is produced.
            val rsp = WupCodec.decode(GetAppVersionRsp::class.java, arguments!!.getByteArray("extra_new_version_rsp"))
            if (rsp != null) {
                return NewVersionDialogViewModel.createDialog(hostAct, rsp)
            }
            return null
        }
    }

    object NoUpgradeDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            // Ignores arguments. Its single button finishes the host activity.
            return RadioAlertDialog(hostAct)
                    .setCustomMessage(hostAct.getString(R.string.upgrade_none))
                    .setBottomButton(R.string.ok, View.OnClickListener { hostAct.finish() })
        }
    }

    object Download3gDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            // Both buttons finish the host activity and neither performs any other action, so the
            // outcome is the same whichever one is pressed.
            return RadioAlertDialog(hostAct)
                    .setCustomMessage(hostAct.getString(R.string.download_change_to_3g))
                    .setPositiveButton(R.string.goon, View.OnClickListener { hostAct.finish() })
                    .setNegativeButton(R.string.cancel, View.OnClickListener { hostAct.finish() })
        }
    }

    object ForbidVisitDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val dialog = RadioAlertDialog(hostAct)
            // Made non-cancelable, and the only button set here exits the whole app rather than
            // just this screen.
            dialog.setMessage(R.string.forbid_visit_app_dialog_msg)
                    .setPositiveButton(R.string.qplay_disconnect_button_text, View.OnClickListener { AppRuntime.getInstance().exitApp() })
                    .setCancelable(false)
            return dialog
        }
    }

    object PlaybackResumeDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            // The Runnable clears the play controller's network-switch block. All other dialog
            // setup, including which extras are read, is left to CommonDialogFactory.
            return CommonDialogFactory.createCommonDialog(hostAct, arguments, Runnable { PlayController.getInstance().clearNetSwitchBlock() }, null, null)
        }
    }

    object BalancePayDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val dialog = BalanceCheckDialog(hostAct)
            // getInt yields 0 when "extra_need_cost" is absent. The extras themselves must be
            // non-null.
            dialog.renderPayView(arguments!!.getInt("extra_need_cost"))
            return dialog
        }
    }

    object ProtocolConfirmDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            // Passes no actions at all, so the dialog's content and buttons come entirely from the
            // extras as interpreted by CommonDialogFactory.
            return CommonDialogFactory.createCommonDialog(hostAct, arguments, null, null, null)
        }
    }

    object QPlayNotSupportDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            return RadioAlertDialog(hostAct)
                    .setCustomMessage(R.string.show_qplay_not_support_dialog_msg)
                    .setPositiveButton(R.string.disconnect, View.OnClickListener {
                        // Disconnects the QPlay device before finishing the host. Cancel only
                        // finishes.
                        AudioPlayerProxy.getInstance().disconnectQPlayDevice()
                        hostAct.finish()
                    })
                    .setNegativeButton(R.string.cancel, View.OnClickListener { hostAct.finish() })
        }
    }

    object MessageDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val message = arguments!!.getString("extra_dialog_msg")
            // The message is read here so the Runnable can copy it to the clipboard; a missing
            // message becomes an empty string.
            return CommonDialogFactory.createCommonDialog(hostAct, arguments, Runnable { ClipboardUtils.copyToClipboard(message ?: "") }, null, null)
        }
    }

    object TitleMessageDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val title = arguments!!.getString("extra_dialog_title")
            val message = arguments.getString("extra_dialog_msg")
            val positiveButtonText = arguments.getString("extra_positive_button_text")
            // When the keys are absent, the message is limited to 6 lines and uses
            // DialogButtonsModel.textSizeL4 as its pixel size.
            val maxLines = arguments.getInt("extra_msg_max_line", 6)
            val textSize = arguments.getInt("extra_msg_text_size_px", DialogButtonsModel.textSizeL4)

            val dialog = RadioAlertDialog(hostAct)
            dialog.setCustomTitle(title)
                    .setCustomMessage(message)
                    .setPositiveButton(positiveButtonText, null)
                    .setMsgTextMaxLine(maxLines)
                    .setMsgTextPixelSize(textSize)
            return dialog
        }
    }

    object SerializableActionDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val message = arguments!!.getString("extra_dialog_msg")
            val positiveButtonText = arguments.getString("extra_positive_button_text")
            val negativeButtonText = arguments.getString("extra_negative_button_text")
            // The program is passed as a Serializable and cast to IProgram. A missing key gives
            // null.
            val program = arguments.getSerializable("extra_serializable_data") as IProgram?
            return RadioAlertDialog(hostAct).setCustomMessage(message)
                    .setPositiveButton(positiveButtonText, View.OnClickListener {
                        // On confirm, the current intelligent show list is looked up lazily at
                        // click time rather than at creation, so the list that is current when the
                        // user taps is the one used.
                        val controller = PlayController.getInstance()
                        val list = controller.intelliShowList
                        var remover: PlayListRemover? = null
                        if (list != null) {
                            remover = list.getAbility(PlayListRemover::class.java)
                        }
                        // Deletion runs only when the program passes ResourceUtils.isProgramValid
                        // and the list offers a PlayListRemover ability. After deleting, a Marker
                        // event is posted on the EventBus.
                        if (ResourceUtils.isProgramValid(program) && remover != null) {
                            remover.deleteProgramFromCurrentPlayList(program!!)
                            EventBus.getInstance().postNormal(RadioEventModels.Marker())
                        }
                    })
                    .setNegativeButton(negativeButtonText, null)
        }
    }

    object TitleOkDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val title = arguments!!.getString("extra_dialog_title")
            val message = arguments.getString("extra_dialog_msg")

            val dialog = RadioAlertDialog(hostAct)
            dialog.setCustomTitle(title)
                    .setCustomMessage(message)
                    .setPositiveButton(R.string.ok, View.OnClickListener { openAppSettings(hostAct) })
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false)
            return dialog
        }
    }

    object ConditionalActionDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val title = arguments!!.getString("extra_dialog_title")
            val message = arguments.getString("extra_dialog_msg")
            val positiveButtonText = arguments.getString("extra_positive_button_text")
            val negativeButtonText = arguments.getString("extra_negative_button_text")

            // The positive text labels the dismiss button; the negative text, if present, labels the button that opens the app settings.
            val dialog = RadioAlertDialog(hostAct)
            dialog.setCustomTitle(title)
                    .setCustomMessage(message)
                    .setNegativeButton(positiveButtonText, null)
                    .setCancelable(false)
            // TextUtils.isEmpty treats both null and "" as empty, so in either case the dialog
            // keeps just the dismiss button.
            if (!TextUtils.isEmpty(negativeButtonText)) {
                dialog.setPositiveButton(negativeButtonText, View.OnClickListener { openAppSettings(hostAct) })
            }
            return dialog
        }
    }

    object UgcUploadDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val fakeShow = arguments!!.getSerializable("extra_fake_show") as FakeShow?
            val dialog = RadioAlertDialog(hostAct)
                    .setCustomTitle(R.string.network_change_hint_title)
                    .setMessage(R.string.radio_ugc_continue_upload_msg)
                    .setPositiveButton(R.string.radio_ugc_continue_upload, View.OnClickListener {
                        // With no fake show in the extras, continuing only finishes the host.
                        // Otherwise publishing is redone from that fake show through the
                        // AlbumSelector service.
                        if (fakeShow != null) {
                            val sp = AppRuntime.getInstance().getService(AlbumSelector::class.java) as AlbumSelector?
                            sp!!.redoPublishFromFakeShow2(fakeShow, true)
                        }
                        hostAct.finish()
                    })
                    .setNegativeButton(R.string.cancel, View.OnClickListener { hostAct.finish() })
            dialog.setCancelable(true)

            return dialog
        }
    }

    object DeleteLocalDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val showId = arguments!!.getString("extra_show_id")
            val albumId = arguments.getString("extra_album_id")
            val fakeShow = arguments.getSerializable("extra_fake_show") as FakeShow?
            val isLocalRecord = arguments.getBoolean("extra_is_local_record")
            val dialog = RadioAlertDialog(hostAct)
            dialog.setCustomMessage(R.string.local_download_ensure_remove)
                    .setPositiveButton(R.string.operation_delete, View.OnClickListener {
                        val sp = AppRuntime.getInstance().getService(AlbumSelector::class.java) as AlbumSelector?
                        if (sp != null) {
                            // Branches are checked in order: the local-record flag wins over the
                            // fake show's status. Only a fake show whose status is 3 takes
                            // deleteShow2; anything else, including a null fake show, falls to
                            // deleteShow3.
                            if (isLocalRecord) {
                                sp.deleteFakeShow(showId, true, true, null)
                            } else if (fakeShow != null && fakeShow.status == 3) {
                                sp.deleteShow2(showId, albumId, true, null)
                            } else {
                                sp.deleteShow3(showId, albumId, null)
                            }
                        }
                        // The host is finished even when the service lookup returned null and
                        // nothing was deleted.
                        hostAct.finish()
                    })
                    .setNegativeButton(R.string.cancel, View.OnClickListener { hostAct.finish() })
            return dialog
        }
    }

    object DeleteAlbumDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val album = arguments!!.getSerializable("extra_album") as Album?
            val count = if (album?.showNum ?: 0 == 0) {
                ResourceUtils.getString3(R.string.local_download_ensure_remove)
            } else {
                ResourceUtils.getFormattedString(R.string.radio_ugc_delete_album_warning_msg, album!!.showNum)
            }

            // The chosen string becomes the title; no separate message is set. Delete passes the
            // album's id, which may be null, to deleteAlbum when the AlbumDetailService exists.
            val dialog = RadioAlertDialog(hostAct).setCustomTitle(count)
                    .setPositiveButton(R.string.operation_delete, View.OnClickListener {
                        val sp = AppRuntime.getInstance().getService(AlbumDetailService::class.java) as AlbumDetailService?
                        sp?.deleteAlbum(album?.albumID, null)
                        hostAct.finish()
                    })
                    .setNegativeButton(R.string.cancel, View.OnClickListener { hostAct.finish() })
            dialog.setCancelable(true)
            return dialog
        }
    }

    object RebootDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val title = arguments!!.getString("extra_dialog_title")
            val message = arguments.getString("extra_dialog_msg")

            val dialog = RadioAlertDialog(hostAct)
            // Uses the plain setTitle and setMessage with strings from the extras. The reboot
            // button exits the app, and cancel just closes the dialog.
            dialog.setTitle(title)
            dialog.setMessage(message)
            dialog.setPositiveButton(R.string.reboot, View.OnClickListener { AppRuntime.getInstance().exitApp() })
            dialog.setNegativeButton(R.string.cancel, null)
            return dialog
        }
    }

    object AuthDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val url = arguments!!.getString("extra_url")
            val dialog = RadioAlertDialog(hostAct)
                    .setCustomTitle(R.string.wifi_need_auth_title)
                    .setCustomMessage(ResourceUtils.getFormattedString(R.string.wifi_need_auth_msg, AccountUtils.getSsid()))
                    .setPositiveButton(R.string.authenticate, View.OnClickListener {
                        AppContext.get().downloadManager.openUrl(hostAct, url)
                        hostAct.finish()
                    })
                    .setNegativeButton(R.string.cancel, View.OnClickListener { hostAct.finish() })
            dialog.setCancelable(true)
            return dialog
        }
    }

    object AnthologyDeleteDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val anthology = arguments!!.getSerializable("extra_anthology") as Anthology?
            val dialog = RadioAlertDialog(hostAct)
            dialog.setTitle(R.string.hint)
            dialog.setCustomMessage(R.string.anthology_delete_tips)
            dialog.setNegativeButton(R.string.cancel, View.OnClickListener { hostAct.finish() })
            dialog.setPositiveButton(R.string.delete, View.OnClickListener {
                // The anthology from the extras is handed over as-is, even if it is null, and the
                // host is finished afterwards.
                AnthologyHelper.removeAnthology(anthology)
                hostAct.finish()
            })
            return dialog
        }
    }

    object LoginPromptDialog : DialogCreator {
        override fun createDialog(hostAct: RadioBaseActivity, arguments: Bundle?): Dialog? {
            val positiveButtonText = arguments!!.getString("extra_positive_button_text")
            val negativeButtonText = arguments.getString("extra_negative_button_text")
            val message = arguments.getString("extra_dialog_msg")
            return RadioAlertDialog(hostAct).setPositiveButton(positiveButtonText, View.OnClickListener {
                val intent = AppIntents.createAuthIntent(hostAct)
                // The auth screen is started with "key_show_without_check_login" set to true
                // before the host finishes. Both button labels and the message come from the
                // extras.
                intent.putExtra("key_show_without_check_login", true)
                hostAct.startActivity(intent)
                hostAct.finish()
            })
                    .setNegativeButton(negativeButtonText, View.OnClickListener { hostAct.finish() })
                    .setCustomMessage(message)
        }
    }

}
