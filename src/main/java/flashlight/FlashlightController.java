/*
 * Switches the device torch on or off and remembers the state it last set. toggle reads torchOn to
 * choose the direction: from API 23 it calls CameraManager.setTorchMode on a fixed camera id,
 * below that it gets a Camera from openCamera, which first checks the system feature list, and
 * drives the flash through preview. A shared object is reachable through instance, though the
 * public constructor also allows separate objects, each with its own torchOn.
 */
package flashlight;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import app.io.Checks;
import app.strings.ReflectHelper;

/**
 * 闪光灯管理类
 */
public final class FlashlightController {

    /**
     * Set only after a switch succeeds, so a swallowed exception leaves the old value and the next
     * toggle tries the same direction again.
     */
    public boolean torchOn;

    public static final class InstanceHolder {
        public static final InstanceHolder INSTANCE = new InstanceHolder();

        /**
         * Created when InstanceHolder is initialized; the outer instance field reads it during the
         * outer class's static setup, so both name the same object.
         */
        public static final FlashlightController instance = new FlashlightController();
    }

    public static final Companion companion = new Companion();

    public static final class Companion {}

    /**
     * A null context makes toggle do nothing in either direction; every Throwable is caught and
     * ignored, so the caller gets no sign of failure and has to read torchOn.
     */
    public final void toggle(Context context) {
        if (torchOn) {
            if (context!=null) {
                try {
                    // setTorchMode exists only from API 23, which is why older devices take the
                    // Camera path.
                    if (Build.VERSION.SDK_INT >= 23) {
                        CameraManager cameraManager = (CameraManager) context.getSystemService(ReflectHelper.decodeString(""));
                        if (cameraManager != null) {
                            cameraManager.setTorchMode(ReflectHelper.decodeString(""), false);
                            torchOn = false;
                        }
                    } else {
                        // Opens a Camera through openCamera, then stops its preview and releases
                        // it; if openCamera gives null, torchOn stays true.
                        Camera camera = openCamera(context);
                        if (camera != null) {
                            camera.stopPreview();
                            camera.release();
                            torchOn = false;

                        }
                    }
                } catch (Throwable th) {
                }
            }
        } else {
            try {
                if (context != null ) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        CameraManager cameraManager = (CameraManager) context.getSystemService(ReflectHelper.decodeString(""));
                        if (cameraManager != null) {
                            cameraManager.setTorchMode(ReflectHelper.decodeString(""), true);
                            torchOn = true;
                        }
                    } else {
                        Camera camera = openCamera(context);
                        if (camera != null) {
                            // The flash mode is set through the parameters and preview started;
                            // this Camera is not released here.
                            Camera.Parameters parameters = camera.getParameters();
                            parameters.setFlashMode(ReflectHelper.decodeString(""));
                            camera.setParameters(parameters);
                            camera.startPreview();
                            torchOn = true;
                        }
                    }
                }
            } catch (Throwable th) { // 使用Throwable来确保捕获所有异常
            }
        }
    }

    /**
     * Returns Camera.open() only when some system feature's name matches the decoded name; a null
     * PackageManager, a null feature list or no match gives null. Camera.open itself opens the
     * first back-facing camera and can also return null.
     */
    public final Camera openCamera(Context context) {
        PackageManager packageManager = context.getPackageManager();
        FeatureInfo[] systemAvailableFeatures = null;
        if (packageManager != null) {
            systemAvailableFeatures = packageManager.getSystemAvailableFeatures();
        }
        if (systemAvailableFeatures != null) {
            int length = systemAvailableFeatures.length;
            for (int i = 0; i < length; i++) {
                FeatureInfo featureInfo = systemAvailableFeatures[i];
                if (Checks.areEqual(ReflectHelper.decodeString(""), featureInfo.name)) {
                    return Camera.open();
                }
            }
        }
        return null;
    }

    public FlashlightController() {
    }

    public static final FlashlightController instance = InstanceHolder.instance;
}
