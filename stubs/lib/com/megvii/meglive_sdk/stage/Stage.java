// Stand-in for Megvii MegLive SDK: a detection stage number.
package com.megvii.meglive_sdk.stage;

public final class Stage {
    public final int value;

    private Stage(int value) {
        this.value = value;
    }

    public static Stage of(int value) {
        return new Stage(value);
    }
}
