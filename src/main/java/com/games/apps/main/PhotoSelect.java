/*
 * Starts the camera or the gallery picker for a picture, then turns the chosen picture into a PNG
 * whose longest side is at most MAX_SIZE and hands its path, or an error text, to a PhotoListener.
 * photoSelect must run first on an instance, because it stores the listener that grabImage reports
 * to. The camera writes to one fixed file under the app's external files directory, and grabImage
 * reads that same file when the picture came from the camera.
 */
package com.games.apps.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public class PhotoSelect {
	/**
	 * Bound in pixels on the longest side of the saved picture; grabImage shrinks pictures to fit
	 * but never enlarges them.
	 */
	private static final int MAX_SIZE = 512;
	private PhotoListener listener;

	public interface PhotoListener {
		void onPhotoSuccessfullyGet(String path);

		void onPhotoError(String string);
	}

	// / <summary>
	// / Opens the camera ("camera") or the gallery for the picture
	// / <summary>
	public void photoSelect(Activity activity, String path, PhotoListener listener) {
		this.listener = listener;
		try {
			// Only the exact text "camera" opens the camera and every other value opens the
			// gallery; a null path throws here and is reported through the catch below.
			if (path.equals("camera"))
				activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile(activity))), 1001);
			else
				activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1002);
		} catch (Exception ex) {
			// A launch failure, such as no app able to take the intent, reaches the listener
			// instead of propagating.
			listener.onPhotoError(ex.getLocalizedMessage());
		}
	}

	// The camera saves the picture here, through the app's FileProvider
	private static File cameraFile(Activity activity) {
		return new File(activity.getExternalFilesDir(null), "photo.jpg");
	}

	// / <summary>
	// / Scales the picture down, saves it as a PNG in the app's files and hands its path to the listener
	// / <summary>
	public void grabImage(Activity activity, String path, boolean fromCamera) {
		try {
			// For the camera the path argument is ignored and the fixed capture file is read
			// instead.
			if (fromCamera)
				path = cameraFile(activity).getAbsolutePath();
			// decodeFile gives null for a file it cannot decode, so the next line throws and the
			// catch reports the bad picture.
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			// Example: 1024×512 gives 512/1024 = 0.5, so the result is 512×256; 300×200 gives
			// min(1, 1.71) = 1, so the size is kept.
			float scale = Math.min(1f, (float) MAX_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
			// Each side is held at 1 or more, since a 5000×1 picture scaled by 0.1024 would
			// otherwise round its height to 0.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
			// One fixed name in internal storage, so each call overwrites the previous result.
			File out = new File(activity.getFilesDir(), "photo.png");
			FileOutputStream stream = new FileOutputStream(out);
			scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();
			listener.onPhotoSuccessfullyGet(out.getAbsolutePath());
		} catch (Exception ex) {
			Utility.logEC("grabImage :" + ex.getLocalizedMessage());
			// Prefixing "" turns a null message into the text "null".
			if (listener != null)
				listener.onPhotoError("" + ex.getLocalizedMessage());
		}
	}
}
