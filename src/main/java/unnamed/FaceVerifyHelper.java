/*
 * Configures a WebView for a face-verification page and turns the page's file-chooser request into
 * a video capture, through one shared instance. Either open method first stores the page's
 * callback, then startFrontVideo launches the camera only when there is an activity, camera
 * permission is granted and some app can handle the capture intent. A false return means nothing
 * was launched. The stored callbacks are the shared state: onCameraPermissionDenied answers
 * whichever is pending with null and clears it.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

/**
 * Glue for H5 face verification in a WebView: page settings, and the front-camera video the page
 * asks for through its file chooser.
 */
public class FaceVerifyHelper {
    /**
     * Request code passed to startActivityForResult, so the capture's result can be told apart
     * from other results of the same activity.
     */
    private static final int VIDEO_REQUEST = 2002;
    private static final FaceVerifyHelper INSTANCE = new FaceVerifyHelper();
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> legacyCallback;

    public static FaceVerifyHelper getInstance() {
        return INSTANCE;
    }

    public void init(WebView webView, Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Page media may start without a tap, and a fixed 100 percent text zoom stops the system
        // font-size setting from rescaling the page.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setTextZoom(100);
    }

    public void setFilePathCallback(ValueCallback<Uri[]> callback) {
        filePathCallback = callback;
    }

    public boolean openVideoChooser(WebView webView, ValueCallback<Uri[]> callback, Activity activity, WebChromeClient.FileChooserParams params) {
        // Replaces any callback still stored from an earlier request.
        filePathCallback = callback;
        return startFrontVideo(activity);
    }

    public boolean openVideoChooserLegacy(ValueCallback<Uri> callback, String acceptType, Activity activity) {
        legacyCallback = callback;
        return startFrontVideo(activity);
    }

    /** Answers the pending chooser with nothing, so the page can offer the step again. */
    public void onCameraPermissionDenied() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (legacyCallback != null) {
            legacyCallback.onReceiveValue(null);
            legacyCallback = null;
        }
    }

    private boolean startFrontVideo(Activity activity) {
        if (activity == null || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 is the high-quality setting of MediaStore.EXTRA_VIDEO_QUALITY.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        // Without this check, startActivityForResult would throw ActivityNotFoundException when no
        // app can record video.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(intent, VIDEO_REQUEST);
        return true;
    }
}
