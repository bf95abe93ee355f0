package unnamed;

import android.graphics.drawable.Icon;

public final class IconPackageHelper {
    public static String getResourcePackage(Icon icon) {
        // Only valid for resource icons; check the type first through IconTypeHelper.
        return icon.getResPackage();
    }
}
