/*
 * onCreate reads the ImageItem under "item", lists the files of its asset folder into steps and
 * shows index 0. The prev and next buttons pass step minus or plus one to showStep, which is the
 * only place step changes. The Board keeps every stroke in one Path. save renders that path into a
 * bitmap, which FileUtils writes as a PNG into the sketch folder.
 */
package jalsara.princess.dfudc.fashion.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.bean.ImageItem;
import jalsara.princess.dfudc.fashion.util.FileUtils;
import jalsara.princess.dfudc.fashion.util.MainImageAdapter;

import java.io.IOException;

/**
 * Shows the steps of the "item" extra one at a time, above a board that the player draws on.
 */
public class PlayActivity extends BaseActivity {

    private ImageItem item;

    /**
     * Stays empty if listing fails, so showStep then returns at once and no image is shown.
     */
    private String[] steps = {};

    private int step;

    private ImageView image;

    private Board board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);

        item = (ImageItem) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.play_title)).setText(item.getTitle());
        image = findViewById(R.id.play_image);
        board = findViewById(R.id.play_board);
        try {
            steps = getAssets().list(item.getFold());
        } catch (IOException e) {
            e.printStackTrace();
        }
        showStep(0);

        findViewById(R.id.play_prev).setOnClickListener(view -> showStep(step - 1));
        findViewById(R.id.play_next).setOnClickListener(view -> showStep(step + 1));
        findViewById(R.id.play_save).setOnClickListener(view -> save());
    }

    // Steps outside the folder are ignored, so that the buttons stop at both ends.
    private void showStep(int index) {
        // With two files, next on step 1 gives index 2, which returns here and keeps step at 1.
        if (index < 0 || index >= steps.length) {
            return;
        }
        step = index;
        image.setImageBitmap(MainImageAdapter.getBitmap(this, item.getFold() + "/" + steps[step]));
    }

    private void save() {
        try {
            // The file is named by the current time in milliseconds; the toast shows only on
            // success, and an IOException is only logged.
            new FileUtils().saveBitmap("sketch", System.currentTimeMillis() + ".png", board.getBitmap());
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // A white board on which the finger's moves are drawn as lines.
    public static class Board extends View {

        private final Path path = new Path();

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public Board(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Each ACTION_DOWN starts a new subpath, so separate strokes are not joined; every
            // other action extends the line to the touch point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps the later move events of the gesture coming to this view.
            return true;
        }

        public Bitmap getBitmap() {
            // Uses the laid-out size, so the view must be measured first; draw runs onDraw, so the
            // white background is in the bitmap under the lines.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            return bitmap;
        }
    }
}
