/*
 * Sets the visibility of the inset types in a mask on a WindowInsets.Builder and returns that
 * builder for chaining.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilderHelper {
    public static WindowInsets.Builder setVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
        return builder.setVisible(typeMask, visible);
    }
}
