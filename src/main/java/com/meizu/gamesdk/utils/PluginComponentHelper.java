/*
 * Groups an MD5 helper, reflective jOOR access to the packageInfo, activityInfo and intent fields
 * of a wrapped object, and a screenshot routine. captureScreenshot draws the first SurfaceView
 * under the decor view into a new bitmap through View.onDraw, or else takes the decor view's
 * drawing cache. It then turns the image 90 degrees for each 90 degrees of display rotation and
 * writes it as a JPEG named after the package under the SDK root's TempImage directory. It returns
 * true only if that file was written.
 */
package com.meizu.gamesdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.meizu.gamesdk.common.SdkDirectory;

import org.joor.Reflect;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PluginComponentHelper {
	public static byte[] md5(byte[] bytes) {
		return createDigest("MD5").digest(bytes);
	}

	private static MessageDigest createDigest(String algorithm) {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	private Object mTarget;
	private Reflect mHelper;
	
	public PluginComponentHelper(Object obj) {
		mTarget = obj;
		// Fields are then read and written by name, so a field the target lacks fails only when
		// the accessor is called.
		mHelper = Reflect.on(mTarget);
	}

	public final void setPackageInfo(Object packageInfo) {
		mHelper.set("packageInfo", packageInfo);
	}

	public final void setActivityInfo(ActivityInfo activityInfo) {
		mHelper.set("activityInfo", activityInfo);
	}

	public final Intent getIntent() {
		return (Intent)mHelper.get("intent");
	}

	public final void setIntent(Intent intent) {
		mHelper.set("intent", intent);
	}
	
	public static boolean captureScreenshot(Activity activity) {
		if (!SdkEnvironment.isStorageMounted()) {			
			return false;
		}
		boolean shotSuccess = false;
		String shotImageDir = SdkDirectory.getRootPath() + File.separator + "TempImage"+File.separator;
		
		try {
			Bitmap shotBitmap = null;
			View decorView = activity.getWindow().getDecorView();
			int systemUiVisibility = decorView.getSystemUiVisibility();
			
			
			// find surfaceview
			boolean hasSurfaceView = false;
			SurfaceView surfaceView = findSurfaceView((ViewGroup)decorView);
			if (surfaceView != null) {
				Log.w("", "The game has SurfaceView");
				
				hasSurfaceView = true;
				// The bitmap takes the SurfaceView's current size; createBitmap throws for a zero
				// width or height, and the outer catch turns that into a false result.
				shotBitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
				
				Canvas canvas = null;
				try {
					try {
						canvas = new Canvas(shotBitmap);
						@SuppressWarnings("rawtypes")
						Class onDrawClass = View.class;
						@SuppressWarnings("unchecked")
						Method m = onDrawClass.getDeclaredMethod("onDraw", new Class[] {Canvas.class});
						m.setAccessible(true);
						m.invoke(surfaceView, new Object[] {canvas});
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				Log.d("", "The game has no SurfaceView");
				
				decorView.setDrawingCacheEnabled(true);
				decorView.buildDrawingCache();
				// getDrawingCache may return null, in which case no file is written and the result
				// stays false.
				shotBitmap = decorView.getDrawingCache();
				
			}
			
			// 處理旋轉情況
			int rotation = getScreenRotation(activity);
			// Each pass turns the image 90 degrees and swaps width and height, so ROTATION_270
			// gives three passes: a 1080x1920 capture becomes 1920x1080, then 1080x1920, then
			// 1920x1080.
			while (rotation >= 90) {
				Bitmap previous = shotBitmap;
				Matrix matrix = new Matrix();
				matrix.setRotate(90.0F, previous.getWidth() / 2.0F, previous.getHeight() / 2.0F);
				float translateX = previous.getHeight();
				float translateY = 0.0F;
				float[] values = new float[9];
				matrix.getValues(values);
				// Removing the translation left by rotating about the centre leaves a plain
				// rotation mapping (x, y) to (-y, x); adding the old height as x then places the
				// image exactly on the new height-by-width bitmap.
				translateX -= values[Matrix.MTRANS_X];
				translateY -= values[Matrix.MTRANS_Y];
				matrix.postTranslate(translateX, translateY);
				shotBitmap = Bitmap.createBitmap(previous.getHeight(), previous.getWidth(), Bitmap.Config.ARGB_8888);
				Paint paint = new Paint();
				Canvas canvas = new Canvas(shotBitmap);
				canvas.drawBitmap(previous, matrix, paint);
				
				rotation -= 90;
			}
			
			
			if (shotBitmap != null) {
				File imageDir = new File(shotImageDir);
				if (!imageDir.exists()) {
					imageDir.mkdirs();
				}
				File imageFile = new File(shotImageDir+activity.getPackageName()+".jpg");						
				BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(imageFile));
				try {
					// JPEG at quality 80 of 100, and the path is fixed per package, so each
					// capture overwrites the last; close runs in finally even if compress or flush
					// throws.
					shotBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
					out.flush();
				} finally {
					out.close();
				}
				shotBitmap.recycle();
				
				shotSuccess = true;
			}
			
			// Only the drawing-cache path changed the decor view, so only that path restores its
			// UI visibility and drawing cache.
			if (!hasSurfaceView) {
				decorView.setSystemUiVisibility(systemUiVisibility);
				decorView.destroyDrawingCache();
				decorView.setDrawingCacheEnabled(false);
			}			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return shotSuccess;
	}
	
	/**
	 * Maps the display's Surface.ROTATION_* value to degrees; ROTATION_0 and any other value give
	 * 0.
	 */
	public static int getScreenRotation(Activity activity) {
		int rotation = 0;
		final int orientation = activity.getWindowManager().getDefaultDisplay().getRotation();
		
		switch(orientation){
		case Surface.ROTATION_90:
			rotation = 90;
			break;
		case Surface.ROTATION_180:
			rotation = 180;
			break;
		case Surface.ROTATION_270:
			rotation = 270;
			break;
		default:
			rotation = 0;
			break;
		}
		return rotation;
	}	
	
	/**
	 * Searches every child ViewGroup, depth first, in child order.
	 */
	private static SurfaceView findSurfaceView(ViewGroup viewGroup) {
		
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			if (viewGroup.getChildAt(i) instanceof ViewGroup) {
				// search the child group, then go on with its later siblings
				SurfaceView surfaceView = findSurfaceView((ViewGroup)viewGroup.getChildAt(i));
				if (surfaceView != null) {
					return surfaceView;
				}
				continue;
			}
			
			// SurfaceView extends View, not ViewGroup, so it always reaches this check, and the
			// first one met in depth-first order is returned.
			if (viewGroup.getChildAt(i) instanceof SurfaceView) {		
				SurfaceView surfaceView = (SurfaceView)viewGroup.getChildAt(i);
				return surfaceView;
				
			}
		}
		return null;		
	}
}
