// Stand-in for pinchtozoom's ImageMatrixTouchHandler (not served): pinching an ImageView scales
// its image about the fingers' focus, dragging with one finger moves it.
package com.bogdwellers.pinchtozoom;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageMatrixTouchHandler implements View.OnTouchListener {
    private final Context context;
    private ImageView view;
    private ScaleGestureDetector detector;
    private float lastX;
    private float lastY;

    public ImageMatrixTouchHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof ImageView)) {
            return false;
        }
        if (view != v) {
            view = (ImageView) v;
            Matrix start = new Matrix(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setImageMatrix(start);
            detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    Matrix m = new Matrix(view.getImageMatrix());
                    m.postScale(d.getScaleFactor(), d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                    view.setImageMatrix(m);
                    return true;
                }
            });
        }
        detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !detector.isInProgress()) {
            Matrix m = new Matrix(view.getImageMatrix());
            m.postTranslate(event.getX() - lastX, event.getY() - lastY);
            view.setImageMatrix(m);
            lastX = event.getX();
            lastY = event.getY();
        }
        return true;
    }
}
