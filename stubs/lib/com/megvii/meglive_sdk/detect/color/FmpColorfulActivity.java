// Stand-in for Megvii MegLive SDK: the SDK's colour-flash detection screen, which the project's
// animation listeners drive. Detection is not available, so it is never started; it only keeps its stage.
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;

import com.megvii.meglive_sdk.stage.Stage;

public class FmpColorfulActivity extends Activity {
    int animationEndCount;
    Stage stage;

    static void access$19600(FmpColorfulActivity activity) {
    }

    static void access$19700(FmpColorfulActivity activity) {
    }

    static void access$13800(FmpColorfulActivity activity, Stage stage) {
        activity.stage = stage;
    }

    static void access$6800(FmpColorfulActivity activity) {
    }
}
