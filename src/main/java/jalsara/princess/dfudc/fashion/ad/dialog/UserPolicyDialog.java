/*
 * A dialog that back presses and outside taps do not close, so the user must choose. Both buttons
 * run the callback, but only agreeing stores IS_FIRST_START as true, so a refusal leaves the flag
 * unset.
 */
package jalsara.princess.dfudc.fashion.ad.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import jalsara.princess.dfudc.fashion.ad.util.Constants;
import jalsara.princess.dfudc.fashion.ad.util.SharedPreUtils;

public class UserPolicyDialog extends AlertDialog {

    public UserPolicyDialog(Activity activity, Runnable callback) {
        super(activity);
        setTitle("用户协议和隐私政策");
        setMessage("本应用读取设备状态和位置以展示广告，并把画作存在存储卡上。请阅读并同意后使用。");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> {
            SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
            callback.run();
        });
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> callback.run());
    }
}
