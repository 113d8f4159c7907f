/*
 * Runs the home screen. It builds three fixed grids of ImageItem entries that open PlayActivity,
 * six category buttons that open TypeActivity with a code from 0 to 5, a link to CameraActivity,
 * and three LinearLayout slots for feed ads. Ads load only once the Constants.IS_FIRST_START
 * preference reads true. Until then, showUserAndPolicyDialog shows UserPolicyDialog; its callback
 * posts message 1 to mHandler two seconds later, and the handler calls showUserAndPolicyDialog
 * again. Back is intercepted, so two presses within two seconds open SaveDialog instead of closing
 * the activity.
 */
package jalsara.princess.dfudc.fashion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.ad.dialog.UserPolicyDialog;
import jalsara.princess.dfudc.fashion.ad.helper.InformationFlowHelper;
import jalsara.princess.dfudc.fashion.ad.util.Constants;
import jalsara.princess.dfudc.fashion.ad.util.SharedPreUtils;
import jalsara.princess.dfudc.fashion.ad.util.Tool;
import jalsara.princess.dfudc.fashion.bean.ImageItem;
import jalsara.princess.dfudc.fashion.plugin.MyGridView;
import jalsara.princess.dfudc.fashion.util.FileUtils;
import jalsara.princess.dfudc.fashion.util.MainImageAdapter;
import jalsara.princess.dfudc.fashion.util.SaveDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private List<ImageItem> xinshou;

    private List<ImageItem> gaoshou;

    private List<ImageItem> shenlai;

    private ImageView dongwu;

    private ImageView katong;

    private ImageView shuiguo;

    private ImageView shucai;

    private ImageView shengxiao;

    private ImageView tiaozhan;

    private MyGridView newhandGridView;

    private MyGridView gaoshouGridView;

    private MyGridView shenlaiGridView;

    /**
     * This is zero until the first Back press, so the first press always shows the hint toast.
     */
    private long mExitTime;//第一次按下返回键的时间

    private TextView main_camera;

    private FileUtils fileUtils;

    private long currentTime;

    private LinearLayout mAdLayout1, mAdLayout2, mAdLayout3;

    private String TAG = "Chuan";

    private TTAdNative mTTAdNative;

    private TTNativeExpressAd mExpressTTAd1, mExpressTTAd2, mExpressTTAd3;

    private List<LinearLayout> mLayoutList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        mAdLayout1 = findViewById(R.id.ll_adLayout1);
        mAdLayout2 = findViewById(R.id.ll_adLayout2);
        mAdLayout3 = findViewById(R.id.ll_adLayout3);
        // The slots go into mLayoutList in the order 1, 2, 3, and that list is what
        // InformationFlowHelper receives.
        mLayoutList.add(mAdLayout1);
        mLayoutList.add(mAdLayout2);
        mLayoutList.add(mAdLayout3);
        // This must come after mLayoutList is filled, because it may start loading ads into those
        // layouts at once.
        showUserAndPolicyDialog();
        xinshou();
        gaoshou();
        shenlai();
        type();
        camera();

    }

    /**
     * The Handler is created while the activity is constructed on the main thread, so it handles
     * messages on the main Looper. Message 1 re-checks the first-start flag; any other what value
     * is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showUserAndPolicyDialog();
            }
        }
    };

    public void camera() {
        main_camera = findViewById(R.id.main_camera);
        main_camera.setOnClickListener(view -> startActivity(new Intent(this, CameraActivity.class)));
    }

    /**
     * A position in xinshou is also the grid position; the click handler indexes the same list, so
     * reordering the adds reorders the grid and the clicks together.
     */
    public void xinshou() {
        xinshou = new ArrayList<>();
        xinshou.add(getItem("西瓜", "sgxigua"));
        xinshou.add(getItem("梨", "sgli"));
        xinshou.add(getItem("樱桃", "sgyingtao"));
        xinshou.add(getItem("蓝莓", "sglanmei"));
        xinshou.add(getItem("蜗牛", "woniu"));
        xinshou.add(getItem("乌龟", "wugui"));
        xinshou.add(getItem("鸭子", "yazi"));
        xinshou.add(getItem("蛇", "she"));

        newhandGridView = findViewById(R.id.main_newhand_gridview);
        newhandGridView.setAdapter(new MainImageAdapter(MainActivity.this, xinshou));
        newhandGridView.setOnItemClickListener((parent, view, position, id) -> {

            ImageItem item = xinshou.get(position);

            Intent intent = new Intent();
            // The whole ImageItem is passed as an extra, which compiles only because ImageItem
            // fits one of the Parcelable or Serializable putExtra overloads.
            intent.putExtra("item", item);
            intent.setClass(MainActivity.this, PlayActivity.class);
            startActivity(intent);

        });
    }

    public void gaoshou() {

        // gaoshou and shenlai follow the same pattern as xinshou, with eight entries each, and
        // list position again equals grid position.
        gaoshou = new ArrayList<>();
        gaoshou.add(getItem("袋鼠", "daishu"));
        gaoshou.add(getItem("熊猫", "xingmao"));
        gaoshou.add(getItem("草莓", "sgcaomei"));
        gaoshou.add(getItem("葡萄", "sgputao"));
        gaoshou.add(getItem("猫头鹰", "maotouying"));
        gaoshou.add(getItem("小猫", "xiaomao"));
        gaoshou.add(getItem("洋葱", "scyangcong"));
        gaoshou.add(getItem("鱼", "yu2"));

        gaoshouGridView = findViewById(R.id.main_gaoshou_gridview);
        gaoshouGridView.setAdapter(new MainImageAdapter(MainActivity.this, gaoshou));
        gaoshouGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ImageItem item = gaoshou.get(position);

                Intent intent = new Intent();
                intent.putExtra("item", item);
                intent.setClass(MainActivity.this, PlayActivity.class);
                startActivity(intent);

            }

        });

    }

    public void shenlai() {
        shenlai = new ArrayList<>();
        shenlai.add(getItem("狼", "ktlang"));
        shenlai.add(getItem("猪", "ktzhu"));
        shenlai.add(getItem("鹿", "lu"));
        shenlai.add(getItem("无尾熊", "wuweixong"));
        shenlai.add(getItem("小马", "xiaoma"));
        shenlai.add(getItem("菠萝", "sgbuoluo"));
        shenlai.add(getItem("猎豹", "liebao"));
        shenlai.add(getItem("骆驼", "luotuo"));

        shenlaiGridView = findViewById(R.id.main_shenlai_gridview);
        shenlaiGridView.setAdapter(new MainImageAdapter(MainActivity.this, shenlai));
        shenlaiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                ImageItem item = shenlai.get(position);

                Intent intent = new Intent();
                intent.putExtra("item", item);
                intent.setClass(MainActivity.this, PlayActivity.class);
                startActivity(intent);

            }

        });

    }

    /**
     * The buttons map in order to codes 0 to 5: dongwu, katong, shuiguo, shucai, shengxiao,
     * tiaozhan. TypeActivity receives the code in the "type" extra.
     */
    public void type() {
        dongwu = findViewById(R.id.main_type_dongwu);
        dongwu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toType(0);

            }

        });
        katong = findViewById(R.id.main_type_katong);
        katong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toType(1);

            }

        });
        shuiguo = findViewById(R.id.main_type_shuiguo);
        shuiguo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toType(2);

            }

        });
        shucai = findViewById(R.id.main_type_shucai);
        shucai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                toType(3);

            }

        });
        shengxiao = findViewById(R.id.main_type_shengxiao);
        shengxiao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                toType(4);

            }

        });
        tiaozhan = findViewById(R.id.main_type_tiaozhan);
        tiaozhan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                toType(5);

            }

        });

    }

    public void toType(int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(this, TypeActivity.class);
        startActivity(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms stores 10000. A press at 11500 ms is 1500 apart, so
            // SaveDialog opens. A press at 12500 ms would instead show the toast again and restart
            // the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {

                showExitDialog();

            }
            // Back is always consumed here, so the default Back handling never finishes this
            // activity; leaving goes through SaveDialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void showExitDialog() {
        SaveDialog dialog = new SaveDialog(MainActivity.this);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each express ad field is destroyed only if it has been set.
        if (mExpressTTAd1 != null) {
            mExpressTTAd1.destroy();
        }
        if (mExpressTTAd2 != null) {
            mExpressTTAd2.destroy();
        }
        if (mExpressTTAd3 != null) {
            mExpressTTAd3.destroy();
        }
    }

    private void showUserAndPolicyDialog() {
        // A missing preference reads as false, so a fresh install shows the dialog.
        boolean isFirstStart = SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false);
        if (!isFirstStart) {
            // This method stores nothing; if the flag still reads false when message 1 arrives two
            // seconds after the callback, the dialog is shown again.
            new UserPolicyDialog(this, () -> mHandler.sendEmptyMessageDelayed(1, 2000)).show();
        } else {
            loadInformationFlowAd();
        }
    }

    /**
     * AD_SHOW_TYPE picks the source: 1 calls showPangolinInfoFlow, 2 calls showTencentInfoFlow,
     * and 3 and 4 alternate between the two using the "Info" share value. Any other value loads
     * nothing. The checks are separate ifs on one constant, so at most one branch runs.
     */
    private void loadInformationFlowAd() {
        if (Constants.AD_SHOW_TYPE == 1) {
            // expressWidth is the screen width in pixels passed through Tool.px2dip; 120 is passed
            // as the final argument.
            float expressWidth = Tool.px2dip(this, Tool.getScreenWidth(this));
            InformationFlowHelper.create(getApplicationContext()).showPangolinInfoFlow(mLayoutList, this, expressWidth, 120);
        }
        if (Constants.AD_SHOW_TYPE == 2) {
            InformationFlowHelper.create(getApplicationContext()).showTencentInfoFlow(mLayoutList, this);
        }
        if (Constants.AD_SHOW_TYPE == 3) {
            // With type 3, the flow matching the stored value is shown and the value flips. A
            // stored PANGOLIN shows the Pangolin flow now and stores TENCENT, so the next call
            // shows the Tencent flow.
            if (Tool.getShareValue("Info") == Constants.PANGOLIN) {
                Tool.setShareValue("Info", Constants.TENCENT);
                float expressWidth = Tool.px2dip(this, Tool.getScreenWidth(this));
                InformationFlowHelper.create(getApplicationContext()).showPangolinInfoFlow(mLayoutList, this, expressWidth, 120);
            } else {
                Tool.setShareValue("Info", Constants.PANGOLIN);
                InformationFlowHelper.create(getApplicationContext()).showTencentInfoFlow(mLayoutList, this);
            }
        }
        if (Constants.AD_SHOW_TYPE == 4) {
            // Type 4 reverses that choice: a stored PANGOLIN shows the Tencent flow and stores
            // TENCENT, so the next call takes the else branch and shows Pangolin. Any value other
            // than PANGOLIN counts as the else case.
            if (Tool.getShareValue("Info") == Constants.PANGOLIN) {
                Tool.setShareValue("Info", Constants.TENCENT);
                InformationFlowHelper.create(getApplicationContext()).showTencentInfoFlow(mLayoutList, this);
            } else {
                Tool.setShareValue("Info", Constants.PANGOLIN);
                float expressWidth = Tool.px2dip(this, Tool.getScreenWidth(this));
                InformationFlowHelper.create(getApplicationContext()).showPangolinInfoFlow(mLayoutList, this, expressWidth, 120);
            }
        }
    }

}
