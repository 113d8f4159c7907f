/*
 * An exit confirmation: confirm finishes the activity and cancel only closes the dialog.
 */
package jalsara.princess.dfudc.fashion.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class SaveDialog extends AlertDialog {

    public SaveDialog(Context context) {
        super(context);
        setMessage("确定要退出吗?");
        // The context must be an Activity, or the cast throws when confirm is clicked.
        setButton(BUTTON_POSITIVE, "确认", (dialog, which) -> ((Activity) context).finish());
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
    }
}
