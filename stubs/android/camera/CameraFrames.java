// Plain stand-in for the device camera (no camera can be had here): only what ScanActivity needs, the picture the
// lens sees right now. Nothing drives a real camera; whatever is held in front of it (a printed code, a phone screen)
// is put in as a frame beforehand, by a test or by whoever starts the app, and it stays the latest frame until another
// one replaces it. With no frame (no camera, or nothing put in yet) the camera delivers nothing.
package camera;

import android.graphics.Bitmap;

public final class CameraFrames {

    private static volatile Bitmap frame;

    private CameraFrames() {
    }

    /** What the camera sees from now on, as the picture it would take; null takes the picture away. */
    public static void setFrame(Bitmap picture) {
        frame = picture;
    }

    /** The latest frame the camera delivered, or null when it has delivered none. */
    public static Bitmap latestFrame() {
        return frame;
    }
}
