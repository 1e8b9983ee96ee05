package com.ralrorix.application.Utility;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Controller for a zoomable drawee view.
 *
 * <p> It is responsible for:
 * <ul>
 *   <li>tracking the current transform that should be applied to the drawee view</li>
 *   <li>offering touch and layout event listeners for the zoomable view</li>
 * </ul>
 *
 */
public interface ZoomableController {

  /**
   * Callback registered through setListener. It receives the updated matrix each time the
   * transform changes, so the view can redraw with that matrix.
   */
  public interface Listener {

    /**
     * Called whenever the transform has changed.
     * @param transform the updated transform.
     */
    public void onTransformChanged(Matrix transform);
  }

  /**
   * Tests whether the controller is enabled.
   */
  public boolean isEnabled();

  /**
   * Sets the listener for the controller that will receive callbacks when the transform changes.
   */
  public void setListener(Listener listener);

  /** Gets the current transform*/
  public Matrix getTransform();

  /** Gets the current scale factor */
  public float getScaleFactor();

  /** Handles a touch event. */
  public boolean onTouchEvent(MotionEvent event);

  /** Enables or disables the controller. */
  public void setEnabled(boolean enabled);

  /** Sets the bounds of the view */
  public void setViewBounds(RectF viewBounds);

  /** Sets the bounds of the image. */
  public void setImageBounds(RectF imageBounds);
}
