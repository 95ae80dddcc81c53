/*
 * Flags report records, programs and shows whose source info is empty. The static initializer sets
 * debugEnabled once, at class load, from the channel. Record checks and checkSource act only when
 * the channel is RDM_T or LOCAL_T, and then show a global dialog. checkProgram and checkShow log
 * on every channel, as an error with an exception when debugEnabled is true and as a warning
 * otherwise. Each dialog is posted to the main thread after a delay and also triggers a log
 * upload.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.Show;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SourceInfoChecker
{
    private static final String TAG = "SourceInfoDebugger";
    
    /**
     * Lists the action and sub-action pairs for table dc00719 whose records must carry source
     * info. Matching is by exact string, with the action first.
     */
    private static final List<Pair<String, String>> sourcePairs = Arrays.asList(
                    new Pair<>("1", "38"),
                    new Pair<>("2", "55"),
                    new Pair<>("2", "38"),
                    new Pair<>("1", "5"),
                    new Pair<>("2", "5"),
                    new Pair<>("1", "22"),
                    new Pair<>("2", "22"),
                    new Pair<>("1", "93"),
                    new Pair<>("2", "93"),
                    new Pair<>("1", "3"),
                    new Pair<>("2", "3")
    );
    
    private static final boolean debugEnabled;
    
    static
    {
        String channel = AppConfig.getInstance().getQua().getChannel();
        // TextUtils.equals tolerates a null channel, which simply leaves the checks off.
        debugEnabled = (TextUtils.equals(channel, "RDM_T") || TextUtils.equals(channel, "LOCAL_T"));
    }
    
    public static void checkRecord(@NonNull DoReportV2Record record)
    {
        // A record that already has source info is not inspected further. One without fields is
        // skipped, because there is no action type to read.
        if (!TextUtils.isEmpty(record.sourceInfo))
        {
            return;
        }
        if (record.dcFields == null || !debugEnabled)
        {
            return;
        }
        
        // Records for any other table name pass without a check.
        if ("dc00617".equals(record.dcTablename))
        {
            checkDc617(record);
        }
        else if ("dc00719".equals(record.dcTablename))
        {
            checkDc719(record);
        }
    }
    
    public static void checkSource(String sourceInfo, String sourceCat, String sourceTag)
    {
        if (!debugEnabled)
        {
            return;
        }
        // Unlike the record checks, this path does not log. It only shows the dialog, titled with
        // sourceCat and carrying sourceTag plus a stack trace.
        if (TextUtils.isEmpty(sourceInfo))
        {
            showDebugDialog(sourceCat, sourceTag + ", stack=\n" + DebugUtils.getStackTrace2(7));
        }
    }
    
    public static void checkProgram(IProgram program, String catNode)
    {
        if (program != null)
        {
            logMissingSource(program.getID(), program.getPlayName(), program.getSourceInfo(), catNode);
        }
    }
    
    public static void checkShow(Show show, String catNode)
    {
        if (show != null)
        {
            logMissingSource(show.showID, show.name, show.sourceInfo, catNode);
        }
    }
    
    private static void logMissingSource(String id, String name, String sourceInfo, String catNode)
    {
        if (TextUtils.isEmpty(sourceInfo))
        {
            String message = "SourceInfo is null for program name:[" + name + "] id:[" + id + "]tag:[" + catNode + "]";
            // Whether the source is missing is decided on every channel. Only the log level and
            // the attached exception change with debugEnabled.
            if (debugEnabled)
            {
                Logger3.error(TAG, message, new IllegalArgumentException(message));
            }
            else
            {
                Logger3.warn(TAG, message);
            }
        }
    }
    
    private static void checkDc617(@NonNull DoReportV2Record record)
    {
        String actionType = record.dcFields.get("actiontype");
        // In dc00617, only action types "1" and "7" require source info, whatever the sub-action.
        // The message lists the item fields, which appear as null when they are absent from the
        // map.
        boolean required = "1".equals(actionType) || "7".equals(actionType);
        if (required)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("checkSourceInfo fail. ");
            sb.append("actionType=").append(actionType).append(" ");
            sb.append("op_item_type=").append(record.dcFields.get("op_item_type")).append(" ");
            sb.append("op_item_id=").append(record.dcFields.get("op_item_id")).append(" ");
            sb.append("album_id=").append(record.dcFields.get("album_id")).append(" ");
            sb.append("show_id=").append(record.dcFields.get("show_id")).append(" ");
            sb.append("broadcast_id=").append(record.dcFields.get("broadcast_id")).append(" ");
            sb.append("broadcast_show_id=").append(record.dcFields.get("broadcast_show_id")).append(" ");
            sb.append("session_id=").append(record.dcFields.get("session_id")).append(" ");
            sb.append("stack=\n").append(DebugUtils.getStackTrace2(7));
            reportMissingSource(sb.toString());
        }
    }
    
    private static void checkDc719(@NonNull DoReportV2Record record)
    {
        String actionType = record.dcFields.get("actiontype");
        String subActionType = record.dcFields.get("subactiontype");
        
        boolean required = false;
        // The scan stops at the first pair that matches both action and sub-action. For example,
        // action "2" with sub-action "38" matches, while action "3" with sub-action "38" does not.
        Iterator<Pair<String, String>> iter = sourcePairs.iterator();
        while (iter.hasNext())
        {
            Pair<String, String> actionPair = iter.next();
            if (TextUtils.equals(actionType, actionPair.first)
                && TextUtils.equals(subActionType, actionPair.second))
            {
                required = true;
                break;
            }
        }
        
        if (required)
        {
            StringBuilder sb = new StringBuilder();
            sb.append("checkSourceInfo fail. ");
            sb.append("actionType=").append(actionType).append(" ");
            sb.append("subactionType=").append(subActionType).append(" ");
            sb.append("stack=\n").append(DebugUtils.getStackTrace2(7));
            reportMissingSource(sb.toString());
        }
    }
    
    private static void reportMissingSource(String message)
    {
        Logger3.warn(TAG, message);
        // The dialog title appends the current account UID from the account manager to a fixed
        // message.
        showDebugDialog("上报SrcInfo为空,请联系开发解决UID=" + AppContext.getInstance().createAccountManager().getUid(),
                        message);
    }
    
    private static void showDebugDialog(String catNode, String content)
    {
        // The work is posted to the main thread with a delay of 2000, so it runs after the caller
        // has returned.
        MainThreadUtils.postDelayedToMain(
                        () -> {
                            AppContext.getInstance().getLogReporter().reportLog(7200000L, null, null, null);
                            Intent intent = RadioIntents.getGlobalDialogIntent(18, catNode, content);
                            // The global dialog is limited to 20 message lines and uses the skin
                            // text size resource, converted to pixels.
                            intent.putExtra("extra_msg_max_line", 20);
                            int textSizePx = RadioUtil.getDimensionPixelSize2(R.dimen.skin_textsize_l6);
                            intent.putExtra("extra_msg_text_size_px", textSizePx);
                            RadioContext.getInstance().getContext().startActivity(intent);
                        },
                        2000L);
    }
}
