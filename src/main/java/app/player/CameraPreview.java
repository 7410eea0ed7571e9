package app.player;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public final SurfaceHolder holder = getHolder();

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        holder.addCallback(this);
        // Older Android versions require push buffers for camera preview.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Does nothing until the surface exists; stops the old camera's preview (which may already be
     * released) before attaching the given one, and ignores every exception.
     */
    public void restartPreview(Camera camera) {
        try {
            if (holder.getSurface() != null) {
                try { this.camera.stopPreview(); } catch (Exception e) { }
                setCamera(camera);
                this.camera.setPreviewDisplay(holder);
                this.camera.startPreview();
            }
        } catch (Exception e) {
        }
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /**
     * Every size or format change restarts the preview on the current camera.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        restartPreview(camera);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        try {
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (IOException e) {
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
