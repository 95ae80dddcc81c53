/*
 * Checks a user id handed over from a web page against the logged-in account before a payment flow
 * continues. An empty id is ignored, and a logged-in matching id needs nothing. Otherwise it opens
 * the same global dialog activity, offering either to switch to the paying account or to log in,
 * with a cancel button in both cases.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.radio.R;
import com.tencent.radio.setting.GlobalActivityDialog;

public class ChargeUidFromH5Helper
{
    public static void handleChargeUid(Context context,String uid){
        Logger3.info("HandlerChargeUidFromH5Helper","handleChargeUidLogicFromh5：" + uid);
        if(TextUtils.isEmpty(uid))
        {
            return;
        }

        if(RadioContext.getInstance().getAccountContext().isLogin())
        {
            if(!uid.equals(RadioContext.getInstance().getAccountContext().getUid()))
            {
                //H5 给定的uid，与登录过的uid不匹配
                Intent intent = new Intent(context, GlobalActivityDialog.class);
                // Same dialog type as the not-logged-in branch; only the button and message
                // strings tell the two cases apart.
                intent.putExtra("dialog_type", 34);
                intent.putExtra("extra_positive_button_text", RadioUtil.getString3(R.string.pay_change_to_pay_account));
                intent.putExtra("extra_negative_button_text", RadioUtil.getString3(R.string.cancel));
                intent.putExtra("extra_dialog_msg", RadioUtil.getString3(R.string.pay_not_is_same_account));
                context.startActivity(intent);
            }
        }
        else
        {
            //未登录，需要登录后才能继续
            Intent intent = new Intent(context, GlobalActivityDialog.class);
            intent.putExtra("dialog_type", 34);
            intent.putExtra("extra_positive_button_text", RadioUtil.getString3(R.string.go_to_login));
            intent.putExtra("extra_negative_button_text", RadioUtil.getString3(R.string.cancel));
            intent.putExtra("extra_dialog_msg", RadioUtil.getString3(R.string.pay_not_login));
            context.startActivity(intent);
        }
    }
}
