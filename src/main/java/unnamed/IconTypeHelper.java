package unnamed;

import android.graphics.drawable.Icon;

public final class IconTypeHelper {
    public static int getIconType(Icon icon) {
        // Check this value before reading type-specific data such as the resource package.
        return icon.getType();
    }
}
