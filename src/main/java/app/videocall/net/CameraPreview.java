/*
 * A surface view that shows a camera's live preview. Once the surface exists, surfaceCreated
 * attaches the camera stored by setCamera and starts it, doing nothing while no camera is set.
 * Each surface change goes through restartPreview, which stops any running preview, stores the
 * given camera and starts it again on the holder.
 */
package app.videocall.net;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback{
    public SurfaceHolder holder;
    public Camera camera;

    protected CameraPreview() {
        super(null);
    }

    /**
     * Returns early while the holder has no surface, because there is nothing to draw the preview
     * on; the holder field must already be set, or this first check throws.
     */
    public void restartPreview (Camera camera){
        if(this.holder.getSurface() == null){
            // preview surface does not exist
            return;
        }
        // stop preview before making changes
        try {
            this.camera.stopPreview();
        }
        catch (Exception e) { /* the preview may not be running */ }

        // start preview with new settings
        setCamera(camera);
        try {
            this.camera.setPreviewDisplay(this.holder);
            this.camera.startPreview();
        } catch (Exception e){
            Log.d(VIEW_LOG_TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    public void setCamera (Camera camera) {
        this.camera = camera;
    }

    @Override
    public void surfaceChanged (SurfaceHolder holder, int format, int w, int h) {
        restartPreview(camera);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            // start camera preview
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            }
        } catch (IOException e) {
            Log.d(VIEW_LOG_TAG, "Error setting camera preview: " + e.getMessage());
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

}
