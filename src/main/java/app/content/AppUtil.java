/*
 * Small static helpers around Android APIs: a short toast, the external storage root, screen
 * dimensions, the GL texture size limit and filtered bitmap scaling. None of them keeps state
 * between calls.
 */
package app.content;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Environment;
import android.widget.Toast;

/**
 * Toasts, the save folder's root, screen sizes and bitmap scaling.
 */
public class AppUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The external storage root; callers add their picture folder, e.g. "/menhadenBrainPicture".
     */
    public static String getRootDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the system Resources rather than a Context's, unlike getScreenWidth, so no context is
     * needed.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * GL_MAX_TEXTURE_SIZE read through a throwaway 1x1 GLES 2 context: the tallest bitmap an
     * ImageView can draw. 0 when no such context can be made.
     */
    public static int getMaxTextureHeight() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // eglInitialize writes the major version into version[0] and the minor into version[1];
        // size stays 0 unless the query below succeeds, which gives the 0 result.
        int[] version = new int[2];
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        int[] size = new int[1];
        // Asks for one config that can render GLES 2 into a pbuffer; count[0] > 0 confirms that
        // one was found.
        if (EGL14.eglInitialize(display, version, 0, version, 1)
                && EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE}, 0, configs, 0, 1, count, 0)
                && count[0] > 0) {
            // A 1x1 pbuffer is the smallest surface that lets the context be made current without
            // a window.
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                    new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
                // Unbinds the context before it and its surface are destroyed.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            EGL14.eglDestroyContext(display, context);
            EGL14.eglDestroySurface(display, surface);
        }
        // Runs even when initialization or config selection failed.
        EGL14.eglTerminate(display);
        return size[0];
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // true asks for filtering, which smooths the scaled image.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
