// Stand-in for the closed Tencent ad SDK, which no registry serves: it hands back placeholder ads.
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    private final Context context;

    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAD(int count) {
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context));
        }
        listener.onADLoaded(views);
    }

    public interface NativeExpressADListener {

        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(int code);
    }
}
