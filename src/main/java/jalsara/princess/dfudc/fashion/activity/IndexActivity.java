/*
 * Acts as a splash screen. On Android 6.0 and later it requests phone-state, storage and
 * coarse-location permissions under request code 2; older versions go straight to toMain(). The
 * success and fail callbacks continue only for code 2, and other() always continues, so a refusal
 * does not stop the app. toMain() waits one second, then starts MainActivity and finishes this
 * screen.
 */
package jalsara.princess.dfudc.fashion.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.util.PermissionUtil;

public class IndexActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);


        init();
    }

    public void init() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) //安卓6.0（API 23）
        {
            permission();
        }else{
            toMain();
        }
    }

    public void permission() {
        PermissionUtil permission= PermissionUtil.getInstance(this);
        permission.requestPermission(new String[]{"android.permission.READ_PHONE_STATE",//电话
                "android.permission.WRITE_EXTERNAL_STORAGE",//存储卡
                "android.permission.ACCESS_COARSE_LOCATION"//位置
                }, 2, new PermissionUtil.ResultEvent() {
            @Override
            public void success(int code) {
                // This matches the request code 2 passed to requestPermission above; any other
                // code is ignored.
                if(2==code){
                    toMain();
                }
            }

            @Override
            public void fail(int code) {
                // The app continues to MainActivity even when the permissions are refused.
                if(2==code){
                    toMain();
                }
            }

            @Override
            public void other() {
            	toMain();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The system result is passed unchanged to PermissionUtil.getInstance(this).
        PermissionUtil.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void toMain() {
        // The Handler binds to the calling thread's Looper, so ChangePage runs on that thread
        // after 1000 ms.
        Handler handler=new Handler();
        handler.postDelayed(new ChangePage(), 1 * 1000);
    }

    //利用Runnable接口实现页面的跳转
    class ChangePage implements Runnable {

        @Override
        public void run() {
            Intent intent = new Intent (IndexActivity.this, MainActivity.class);
            startActivity(intent);
            // finish() removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }
}
