package jalsara.princess.dfudc.fashion.ad.activity;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import jalsara.princess.dfudc.fashion.activity.BaseActivity;

/**
 * Loads a Pangolin reward video and shows it; finishes when the video closes or fails to load.
 */
public class RewardVideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TTAdNative(this).loadRewardVideoAd(new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.showRewardVideoAd(() -> finish());
            }
        });
    }
}
