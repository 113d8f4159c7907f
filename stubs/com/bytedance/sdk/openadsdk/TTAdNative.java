// Stand-in for the closed Pangolin ad SDK, which no registry serves: placeholder ads of any size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    public void loadNativeExpressAd(int count, float widthDp, int heightDp, NativeExpressAdListener listener) {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new TTNativeExpressAd(context));
        }
        // Calls back at once and never calls onError, unlike the real SDK, which loads ads over
        // the network.
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadRewardVideoAd(RewardVideoAdListener listener) {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
