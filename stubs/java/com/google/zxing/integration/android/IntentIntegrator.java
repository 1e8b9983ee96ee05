// Stand-in for the zxing Android integration (no served build has setResultDisplayDuration): asks
// the barcode scanner app on the phone for a scan through its SCAN intent, and reads its answer.
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Collections;

public class IntentIntegrator {
    public static final int REQUEST_CODE = 0x0000c0de;
    public static final Collection<String> QR_CODE_TYPES = Collections.singletonList("QR_CODE");

    private final Activity activity;
    private final Intent intent = new Intent("com.google.zxing.client.android.SCAN");

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
        intent.addCategory(Intent.CATEGORY_DEFAULT);
    }

    public IntentIntegrator setDesiredBarcodeFormats(Collection<String> formats) {
        StringBuilder joined = new StringBuilder();
        for (String format : formats) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(format);
        }
        intent.putExtra("SCAN_FORMATS", joined.toString());
        return this;
    }

    public IntentIntegrator setPrompt(String prompt) {
        intent.putExtra("PROMPT_MESSAGE", prompt);
        return this;
    }

    public IntentIntegrator setResultDisplayDuration(long ms) {
        intent.putExtra("RESULT_DISPLAY_DURATION_MS", ms);
        return this;
    }

    public IntentIntegrator setCameraId(int cameraId) {
        intent.putExtra("SCAN_CAMERA_ID", cameraId);
        return this;
    }

    /**
     * Starts the SCAN intent directly, with no check that a scanner app is installed, and returns
     * nothing, unlike zxing's initiateScan, which offers a download dialog and returns it.
     */
    public void initiateScan() {
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Null unless the answer is to this integrator's request. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            return new IntentResult(data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new IntentResult(null, null);
    }

}
