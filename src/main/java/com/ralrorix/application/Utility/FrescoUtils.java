/*
 * Loads images into Fresco drawee views from resource ids or URI strings. Variants center the
 * focus point, resize the view to the image's aspect ratio, or install a stretched hierarchy with
 * a placeholder on a zoomable view. Every loader ignores a null view and prints and swallows any
 * exception, so a failure leaves the view as it was. The aspect-ratio path goes through
 * controllerListener, whose callbacks pass each decoded image's size to updateViewSize.
 */
package com.ralrorix.application.Utility;

import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ralrorix.application.R;
import com.ralrorix.application.View.UhidApp;

public class FrescoUtils {
    static ZoomableDraweeView zoomableDraweeView;

    /**
     * Turns a drawable resource id into Fresco's res: scheme so the pipeline loads it like any
     * other URI; for example, id 42 becomes "res:/42".
     */
    public static void updateImageFromResource(int uri, SimpleDraweeView imageView) {
        if (imageView != null) {
            try {
                String imageUrl = "res:/" + uri;
                imageView.setImageURI(Uri.parse(imageUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void updateImageUri(String Uri, SimpleDraweeView imageView) {
        if (imageView != null) {
            try {
                // Autoplay is on, so animated images such as GIFs start playing as soon as they
                // are set.
                DraweeController ctrl = Fresco.newDraweeControllerBuilder().setUri(Uri).
                        setAutoPlayAnimations(true).build();
                PointF focusPoint = new PointF();
                // A center focus point only changes cropping under focus-crop scale types and has
                // no visible effect with other scale types.
                focusPoint.set(0.5f, 0.5f);

                imageView.getHierarchy().setActualImageFocusPoint(focusPoint);
                imageView.setController(ctrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void updateImageUriWithAspectRatio(String Uri, SimpleDraweeView imageView) {
        try {
            if (imageView != null) {
                // The listener rescales the view after each intermediate and final image, so the
                // view's aspect ratio follows the loaded picture rather than its layout.
                DraweeController ctrl =
                        ((PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                                .setUri(Uri)
                                .setControllerListener(controllerListener(imageView))
                                .setAutoPlayAnimations(true))
                                .build();
                imageView.setController(ctrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateZoomableView(String imageUrl, ZoomableDraweeView imageView) {
        if (imageView != null)
        {
            try
            {
                // Tap-to-retry is off, so a failed load stays failed until this method is called
                // again.
                DraweeController ctrl = Fresco.newDraweeControllerBuilder().setUri(imageUrl)
                        .setTapToRetryEnabled(false).build();
                // A new hierarchy is built on every call: FIT_XY stretches the image to fill the
                // view and ignores its ratio, while the placeholder is center-cropped.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(UhidApp.getAppContext().getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .setPlaceholderImage(ContextCompat.getDrawable(UhidApp.getAppContext(),
                                R.drawable.adap_no_image), ScalingUtils.ScaleType.CENTER_CROP
                        ).build();
                imageView.setController(ctrl);
                imageView.setHierarchy(hierarchy);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /** A listener that resizes the one view whose image it reports. */
    static ControllerListener controllerListener(final SimpleDraweeView simpleDraweeView) {
        // Intermediate (progressive) images resize the view too, so the ratio is right before the
        // final image arrives; onFailure does nothing and keeps the last size.
        return new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    if (imageInfo != null) {
                        updateViewSize(imageInfo, simpleDraweeView);
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    updateViewSize(imageInfo, simpleDraweeView);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                }
            };
    }

    private static void updateViewSize(@Nullable ImageInfo imageInfo, SimpleDraweeView simpleDraweeView) {
        if (imageInfo != null) {
            try {
                // The float cast avoids integer division, so 800x600 gives 1.333 rather than 1; a
                // zero height yields Infinity or NaN instead of an exception.
                float aspect_ratio = imageInfo.getWidth() / (float) imageInfo.getHeight();
                simpleDraweeView.setAspectRatio(aspect_ratio);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
