package app.ruler.camera.core;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the missing in-house camera helper of the camera ruler: opens the back camera through
 * android.hardware.Camera (shadowed by Robolectric) and previews it on the given surface.
 */
public final class CameraManager {

    private static CameraManager instance;
    private Camera camera;
    private boolean previewing;

    public static void init(Application application) {
        if (instance == null) instance = new CameraManager();
    }

    public static CameraManager getInstance() {
        return instance;
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera == null) camera = Camera.open();
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        previewing = true;
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void release() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
