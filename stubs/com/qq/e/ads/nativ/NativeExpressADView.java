// Stand-in for the closed Tencent ad SDK: an express ad's view, a plain placeholder.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.TextView;

public class NativeExpressADView extends TextView {

    NativeExpressADView(Context context) {
        super(context);
        setText("广告");
        setBackgroundColor(0xFF90CAF9);
    }
}
