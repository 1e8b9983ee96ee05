package com.ralrorix.application.Utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.widget.ImageView;

import com.ralrorix.application.Utility.crop.InternalStorageContentProvider;
import com.ralrorix.application.View.myinsurance.LoadImageTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class Utility {

    /**
     * True when the app may read and write the phone's storage. Otherwise asks for it with request
     * code 123 and returns false; the activity's onRequestPermissionsResult goes on after a grant.
     */
    public static boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
            return false;
        }
        return true;
    }

    /**
     * Shows the placeholder at once, then the image at url once it has loaded. A null, empty or
     * unreachable url leaves the placeholder.
     */
    public static void loadImage(Context context, String url, final ImageView view, int placeholder) {
        view.setImageResource(placeholder);
        new LoadImageTask(new LoadImageTask.Listener() {
            @Override
            public void onImageLoaded(Bitmap bitmap, String check) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onError() {
            }
        }, "").execute(url);
    }

    /**
     * Asks whether to take a photo or pick one from the gallery, and opens that app; its picture
     * comes back to the activity's onActivityResult with requestCode, for readImage. The camera
     * writes into the app's own files through InternalStorageContentProvider.
     */
    public static void pickImage(final Activity activity, final int requestCode) {
        final CharSequence[] items = {"Take from Photo", "select from gallery"};
        new AlertDialog.Builder(activity).setTitle("Add Photo!").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent = item == 0
                        ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, InternalStorageContentProvider.CONTENT_URI)
                        : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                activity.startActivityForResult(intent, requestCode);
            }
        }).show();
    }

    /**
     * The picture of a gallery answer (its data Uri) or of a camera answer (the file that the
     * camera wrote), or null when it cannot be read.
     */
    public static Bitmap readImage(Context context, Intent data) {
        Uri picture = data != null && data.getData() != null ? data.getData() : InternalStorageContentProvider.CONTENT_URI;
        try (InputStream in = context.getContentResolver().openInputStream(picture)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The image as the server takes uploads: a JPEG at quality 60, in Base64.
     */
    public static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }
}
