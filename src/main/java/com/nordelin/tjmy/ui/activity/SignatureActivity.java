/*
 * Collects a handwritten signature. The inner view records finger movement into one Path and draws
 * it, and Clear resets that path. An empty path blocks confirming; otherwise the path is rendered
 * into a new bitmap, kept in a static field, and the screen finishes with the signature result
 * code.
 */
package com.nordelin.tjmy.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordelin.tjmy.R;
import com.nordelin.tjmy.base.BaseActivity;
import com.nordelin.tjmy.base.BasePresenter;

/**
 * 手写签名。确认后签名图片放在 mSignatureBitmap，返回 4334；由调用方使用并回收。
 */
public class SignatureActivity extends BaseActivity {
    public static final int SIGNATURE_RESULT_CODE = 4334;
    /**
     * Static, so it outlives this activity, and it holds at most one bitmap at a time.
     */
    public static Bitmap mSignatureBitmap;
    private SignatureView mSignatureView;

    @Override
    public int gerResId() {
        return R.layout.activity_signature;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        mSignatureView = findViewById(R.id.signature_view);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_clear).setOnClickListener(v -> mSignatureView.clear());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mSignatureView.isEmpty()) {
                showMsg("请先签名");
                return;
            }
            // The previous signature is recycled before it is replaced, so no caller may still be
            // using an older bitmap read from here.
            if (mSignatureBitmap != null) mSignatureBitmap.recycle();
            mSignatureBitmap = mSignatureView.createBitmap();
            setResult(SIGNATURE_RESULT_CODE);
            finish();
        });
    }

    /**
     * 手写板：按手指轨迹画线
     */
    public static class SignatureView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        public SignatureView(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(8);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A down event starts a new subpath at the touch point. Every other action, move and
            // up included, extends it with a straight segment, so separate strokes stay
            // unconnected.
            if (event.getAction() == MotionEvent.ACTION_DOWN) mPath.moveTo(event.getX(), event.getY());
            else mPath.lineTo(event.getX(), event.getY());
            invalidate();
            // Returning true keeps this view receiving the rest of the gesture after the down
            // event.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(mPath, mPaint);
        }

        public void clear() {
            mPath.reset();
            invalidate();
        }

        public boolean isEmpty() {
            return mPath.isEmpty();
        }

        public Bitmap createBitmap() {
            // Both sizes are clamped to at least 1 because Bitmap.createBitmap rejects zero, which
            // is the view's size before layout. The bitmap is not filled, so only the strokes are
            // drawn onto it.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawPath(mPath, mPaint);
            return bitmap;
        }
    }
}
