/*
 * Shows a camera preview on a SurfaceView, started on resume and stopped and released on pause,
 * with a toggle button that shows or hides the surface and starts or stops the preview to match.
 * The surfaceReady flag links the holder callbacks to startPreview: if the surface already exists,
 * the preview display is attached at once; otherwise the activity registers itself as the holder
 * callback and attaches in surfaceCreated. CameraManager is initialized in onCreate before
 * onResume first calls getInstance.
 */
package com.dorvonix.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;
import android.widget.Toast;

import com.talrevo.luck.ext.UiExtKt;
import com.dorvonix.ui.R;

import java.io.IOException;

import app.ruler.camera.core.CameraManager;

/**
 * The surface lifecycle and the switch both drive the same startPreview and stopPreview pair.
 */
public class CycleRulerActivity extends Activity implements SurfaceHolder.Callback, CompoundButton.OnCheckedChangeListener {
    public SurfaceView surfaceView;
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether startPreview can attach
     * the holder now or must wait for the callback.
     */
    public boolean surfaceReady;
    public ToggleButton cameraSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler_c);

        UiExtKt.showInterstitial(this);

        // Must run before any CameraManager.getInstance call, and onResume makes one right after
        // onCreate.
        CameraManager.init(getApplication());

        surfaceReady = false;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        cameraSwitch = (ToggleButton)findViewById(R.id.camera_swicth);
        cameraSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPreview();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated from attaching the display twice while the
        // flag is still set.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(holder);
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next startPreview wait for a new surface instead of
        // attaching a destroyed one.
        surfaceReady = false;
    }

    @Override
    public void onDestroy() {
        CameraManager.getInstance().stopPreview();
        super.onDestroy();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the surface and restarts the preview; unchecked hides it and releases the
        // camera through stopPreview.
        if (isChecked) {
            if (null != surfaceView)
                surfaceView.setVisibility(View.VISIBLE);
            startPreview();
        } else {
            if (null != surfaceView)
                surfaceView.setVisibility(View.INVISIBLE);
            stopPreview();
        }
    }

    public final void openCamera(SurfaceHolder surfaceHolder) {
        // Camera preview failures are reported to the user
        try {
            // IOException and RuntimeException both end in the same toast, so the activity keeps
            // running with no preview.
            CameraManager.getInstance().setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            Toast.makeText(this, "相机不可用", Toast.LENGTH_SHORT).show();
        }
    }


    public final void startPreview() {
        // The view is looked up and stored on each call, so onCheckedChanged sees a non-null
        // surfaceView once the first onResume has run.
        surfaceView = (SurfaceView)findViewById(R.id.surface);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (surfaceReady) {
            openCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }


    public final void stopPreview() {
        // Stopping comes before release; the camera is freed on every pause and every toggle-off,
        // and the next startPreview attaches again through openCamera.
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().release();
    }
}
