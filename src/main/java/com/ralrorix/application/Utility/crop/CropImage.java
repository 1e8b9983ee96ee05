/*
 * onCreate decodes the file, cuts the largest centred piece with the requested ratio and keeps it
 * in the cropped field. onClick then saves or drops that piece and finishes, and the caller reads
 * the answer in its onActivityResult.
 */
package com.ralrorix.application.Utility.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ralrorix.application.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the picture at the "image-path" extra cut to the "aspectX":"aspectY" ratio about its
 * centre. Save writes that cut as a JPEG beside the app's files and answers RESULT_OK with its file
 * Uri in the "URI" extra; Cancel answers RESULT_CANCELED.
 */
public class CropImage extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate before either button gets its listener, so onClick never sees it unset. When
     * decoding fails, no listener is attached.
     */
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        Intent intent = getIntent();
        Bitmap source = BitmapFactory.decodeFile(intent.getStringExtra("image-path"));
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int width = source.getWidth();
        int height = source.getHeight();
        // Without a positive value on both sides the whole image is kept. Otherwise the side that
        // is too long shrinks: for a 400 by 300 image at 1:1, 400*1 > 300*1, so width becomes
        // 300*1/1 = 300. Integer division rounds down.
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        // The offsets centre the cut. With width 300 out of 400, x starts at (400-300)/2 = 50 and
        // y at 0.
        cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(cropped);
        findViewById(R.id.crop_save).setOnClickListener(this);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.crop_save) {
            // Each save overwrites the same file name in the app's files directory.
            File out = new File(getFilesDir(), "cropped_photo.jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                setResult(RESULT_OK, new Intent().putExtra("URI", Uri.fromFile(out).toString()));
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
