/*
 * Robolectric tests that drive whole flows: the launcher's permission request and one-second
 * hand-off, the policy dialog and the ads after it, the home grids and category lists opening
 * PlayActivity, the exit dialog, and the drawings list. Most steps act on one activity, then
 * next() takes the intent it started and builds the target from it. Before each test the sketch
 * folder is emptied, so counts of saved drawings start at zero.
 */
package jalsara.princess.dfudc.fashion.activity;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeExpressADView;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.ad.activity.RewardVideoActivity;
import jalsara.princess.dfudc.fashion.ad.dialog.UserPolicyDialog;
import jalsara.princess.dfudc.fashion.ad.util.Constants;
import jalsara.princess.dfudc.fashion.ad.util.SharedPreUtils;
import jalsara.princess.dfudc.fashion.util.FileUtils;
import jalsara.princess.dfudc.fashion.util.SaveDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics decode and draw real pixels, which the corner-pixel comparison of step images
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    private File sketch;

    @Before
    public void emptySketchFolder() {
        // createSDDir makes the folder, so listFiles does not return null; leftover drawings would
        // break the counts asserted below.
        sketch = new FileUtils().createSDDir("sketch");
        for (File file : sketch.listFiles()) {
            file.delete();
        }
    }

    // Checks that from started an activity of that type, and starts it from the intent.
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is taken off the queue, so each start is checked once; setup then runs the
        // target through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity startAgreed() {
        // Stores what agreeing in UserPolicyDialog stores, so the test starts as if the user had
        // agreed.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        return Robolectric.setupActivity(MainActivity.class);
    }

    private static AlertDialog click(int button) {
        // Clicks the latest dialog, then runs the main looper so the click's effects are done
        // before the caller checks them.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static int count(Activity activity, int grid) {
        return ((GridView) activity.findViewById(grid)).getAdapter().getCount();
    }

    private static View adView(Activity activity, int layout) {
        return ((LinearLayout) activity.findViewById(layout)).getChildAt(0);
    }

    private static Bitmap bitmap(Activity activity, int image) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(image)).getDrawable()).getBitmap();
    }

    private static String title(PlayActivity play) {
        return ((TextView) play.findViewById(R.id.play_title)).getText().toString();
    }

    private static void opensHomeAfterOneSecond(IndexActivity index) {
        // Nothing started after 900 ms, but finishing after 1000 ms, places the hand-off in that
        // last 100 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(index).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(index.isFinishing());
        next(index, MainActivity.class);
    }

    @Test
    public void launcherAsksPermissionsThenOpensHome() {
        // Runs once with the second permission granted and once with it denied; either way home
        // must open.
        for (int denied : new int[]{PERMISSION_GRANTED, PERMISSION_DENIED}) {
            IndexActivity index = Robolectric.setupActivity(IndexActivity.class);
            PermissionsRequest request = shadowOf(index).getLastRequestedPermission();
            assertEquals(3, request.requestedPermissions.length);
            shadowOf(index).getNextStartedActivity(); // the system's permission dialog
            index.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PERMISSION_GRANTED, denied, PERMISSION_GRANTED});
            opensHomeAfterOneSecond(index);
        }
        // With all three already granted, the launcher must request nothing and still open home.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
        Activity app = Robolectric.setupActivity(Activity.class);
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        IndexActivity index = next(app, IndexActivity.class);
        assertNull(shadowOf(index).getLastRequestedPermission());
        opensHomeAfterOneSecond(index);
    }

    @Test
    public void policyDialogReturnsUntilAgreedThenAdsFillLayouts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Fresh preferences hold no agreement, so the first dialog is UserPolicyDialog; refusing
        // runs the callback without storing the flag.
        AlertDialog refused = click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(refused instanceof UserPolicyDialog);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(adView(activity, R.id.ll_adLayout1));
        // The dialog after refusal is a new instance, so the policy comes back; agreeing then
        // fills all three layouts with Tencent views.
        assertNotSame(refused, click(AlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (int layout : new int[]{R.id.ll_adLayout1, R.id.ll_adLayout2, R.id.ll_adLayout3}) {
            assertTrue(adView(activity, layout) instanceof NativeExpressADView);
        }
        // The next start loads Pangolin's ads, the one after Tencent's again.
        assertEquals(TextView.class, adView(Robolectric.setupActivity(MainActivity.class), R.id.ll_adLayout1).getClass());
        // Each setupActivity is a new start, so the alternation must persist between instances.
        assertTrue(adView(Robolectric.setupActivity(MainActivity.class), R.id.ll_adLayout1) instanceof NativeExpressADView);
    }

    @Test
    public void gridTapOpensPlayThatStepsWithinBoundsAndSaves() {
        MainActivity activity = startAgreed();
        int[] grids = {R.id.main_newhand_gridview, R.id.main_gaoshou_gridview, R.id.main_shenlai_gridview};
        String[] titles = {"蛇", "鱼", "骆驼"};
        PlayActivity play = null;
        for (int i = 0; i < grids.length; i++) {
            // Each grid holds eight entries. Clicking position 7, the last, opens 蛇, 鱼 and 骆驼 in
            // turn, and play keeps the last one.
            assertEquals(8, count(activity, grids[i]));
            ((GridView) activity.findViewById(grids[i])).performItemClick(null, 7, 7);
            play = next(activity, PlayActivity.class);
            assertEquals(titles[i], title(play));
        }
        // The first step's corner pixel is its fingerprint, so the step images must differ there.
        int first = bitmap(play, R.id.play_image).getPixel(0, 0);
        int[] clicks = {R.id.play_prev, R.id.play_next, R.id.play_next, R.id.play_prev};
        // The last true holds only if the 骆驼 folder has two files: prev at step 0 is ignored, next
        // gives step 1, showStep's bound stops the second next, and prev returns to step 0.
        boolean[] onFirst = {true, false, false, true};
        for (int i = 0; i < clicks.length; i++) {
            play.findViewById(clicks[i]).performClick();
            assertEquals(onFirst[i], first == bitmap(play, R.id.play_image).getPixel(0, 0));
        }
        play.findViewById(R.id.play_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // One save gives one entry, since the folder started empty.
        assertEquals(1, count(Robolectric.setupActivity(CameraActivity.class), R.id.camera_gridview));
    }

    @Test
    public void categoryOpensItsListInTypeActivity() {
        MainActivity activity = startAgreed();
        int[] types = {R.id.main_type_dongwu, R.id.main_type_katong, R.id.main_type_shuiguo,
                R.id.main_type_shucai, R.id.main_type_shengxiao, R.id.main_type_tiaozhan};
        // These equal the pair counts of TypeActivity's six TYPES strings, in order: 14, 2, 7, 1,
        // 3 and 8.
        int[] counts = {14, 2, 7, 1, 3, 8};
        for (int i = 0; i < types.length; i++) {
            activity.findViewById(types[i]).performClick();
            assertEquals(counts[i], count(next(activity, TypeActivity.class), R.id.type_gridview));
        }
        activity.findViewById(R.id.main_type_shengxiao).performClick();
        TypeActivity type = next(activity, TypeActivity.class);
        ((GridView) type.findViewById(R.id.type_gridview)).performItemClick(null, 2, 2);
        assertEquals("猪", title(next(type, PlayActivity.class)));
    }

    @Test
    public void backTwiceWithinTwoSecondsAsksToExit() {
        MainActivity activity = startAgreed();
        // A single back press shows nothing; a second one shows the exit dialog, and cancelling it
        // leaves the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertNull(ShadowDialog.getLatestDialog());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(click(AlertDialog.BUTTON_POSITIVE) instanceof SaveDialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawingsListOpenAndDelete() throws Exception {
        CameraActivity activity = Robolectric.setupActivity(CameraActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        for (String name : new String[]{"a.png", "b.png"}) {
            new FileUtils().saveBitmap("sketch", name, Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        }
        // A new instance picks up the two files that were saved after the first instance was
        // built.
        activity = Robolectric.setupActivity(CameraActivity.class);
        GridView grid = activity.findViewById(R.id.camera_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        // The name is read before deleting, since the listing order decides which file comes
        // first.
        String name = (String) grid.getAdapter().getItem(0);
        grid.performItemClick(null, 0, 0);
        assertEquals(30, bitmap(next(activity, CameraViewActivity.class), R.id.cameraview_icon).getWidth());

        // Cancelling the long-click dialog keeps the file; confirming deletes it and drops the
        // grid to one entry.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(sketch, name).exists());
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(sketch, name).exists());
        assertEquals(1, grid.getAdapter().getCount());
        // Deleting also starts RewardVideoActivity, which is already finishing because its video's
        // close callback has run.
        assertTrue(next(activity, RewardVideoActivity.class).isFinishing());
    }
}
