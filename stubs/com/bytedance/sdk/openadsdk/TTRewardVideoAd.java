// Stand-in for the closed Pangolin ad SDK: a reward video that shows and closes at once.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {

    public void showRewardVideoAd(Runnable onAdClose) {
        onAdClose.run();
    }
}
