package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.hardware.Camera;

/**
 * Turns the camera's flash on as a torch, or off again, and keeps the state in PreferenceUtil's
 * flashlight flag.
 */
public final class FlashlightHelper {

	private static Camera camera;

	public static void toggle(Context context) {
		if (PreferenceUtil.isFlashlightOn(context)) {
			if (camera != null) {
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(parameters);
				camera.stopPreview();
				camera.release();
				camera = null;
			}
			PreferenceUtil.setFlashlightOn(context, false);
		} else {
			try {
				camera = Camera.open();
				Camera.Parameters parameters = camera.getParameters();
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(parameters);
				camera.startPreview();
				PreferenceUtil.setFlashlightOn(context, true);
			} catch (RuntimeException e) {
				// no camera, or it is in use by another app
				Logger.log("debug", "flashlight: " + e.getMessage());
				if (camera != null) {
					camera.release();
					camera = null;
				}
			}
		}
	}
}
