/*
 * Fills a list of layouts with ads from one of two SDKs. Each loader asks for as many ads as there
 * are layouts and, when they arrive, hands the i-th ad view to show together with the i-th layout.
 * Instances come from create and keep the context only for the Pangolin loader; the Tencent loader
 * uses the activity passed in.
 */
package jalsara.princess.dfudc.fashion.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * Puts one ad per layout into the layouts in list order. A load error leaves them as they are.
 */
public class InformationFlowHelper {

    private Context context;

    private InformationFlowHelper(Context context) {
        this.context = context;
    }

    public static InformationFlowHelper create(Context context) {
        return new InformationFlowHelper(context);
    }

    public void showPangolinInfoFlow(List<LinearLayout> layouts, Activity activity, float widthDp, int heightDp) {
        new TTAdNative(context).loadNativeExpressAd(layouts.size(), widthDp, heightDp, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Loops over the ads returned, so if fewer come back than were asked for, the last
                // layouts keep what they held.
                for (int i = 0; i < ads.size(); i++) {
                    show(layouts.get(i), ads.get(i).getExpressAdView());
                }
            }
        });
    }

    public void showTencentInfoFlow(List<LinearLayout> layouts, Activity activity) {
        new NativeExpressAD(activity, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                for (int i = 0; i < views.size(); i++) {
                    show(layouts.get(i), views.get(i));
                }
            }

            @Override
            public void onNoAD(int code) {
            }
        }).loadAD(layouts.size());
    }

    private static void show(LinearLayout layout, View view) {
        // Clearing first makes a repeated load replace the earlier ad instead of adding a second
        // one.
        layout.removeAllViews();
        layout.addView(view);
    }
}
