// The phone's PNG encoder, for the phone's run and the tests that share to WeChat: a device's PNG is lossless and ignores the quality, while Robolectric's hands quality 100 to the JDK's writer as "no compression".
package phone;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.io.OutputStream;

@Implements(Bitmap.class)
public class Png extends ShadowLegacyBitmap {
    @Implementation
    @Override
    protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
        return super.compress(format, format == Bitmap.CompressFormat.PNG ? 0 : quality, stream);
    }
}
