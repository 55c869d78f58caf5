// Stands in for AndroidX ExifInterface (androidx.exifinterface:exifinterface, which the registries
// reached here don't serve). Glide reads a picture's orientation with it on Android 8.1 and later;
// the platform's android.media.ExifInterface does that work.
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream in) throws IOException {
        exif = new android.media.ExifInterface(in);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
