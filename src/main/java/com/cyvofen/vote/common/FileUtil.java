/*
 * Renders the activity's whole window into an ARGB bitmap and saves it as a full-quality PNG at
 * the given file.
 */
package com.cyvofen.vote.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

	/**
	 * Draws what the activity shows into a bitmap and writes it to the file as a PNG.
	 */
	public static void saveShareImage(Activity activity, File file) {
		View view = activity.getWindow().getDecorView();
		// The size comes from the decor view, so the view must already be laid out; a zero width
		// or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			// A failed write is only logged, so the caller learns nothing of it.
			Logger.error(Keys.logTag, e.getMessage());
		}
		bitmap.recycle();
	}
}
