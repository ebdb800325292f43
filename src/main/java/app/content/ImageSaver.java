/*
 * Renders a view to a bitmap, writes it as a PNG under the folder given at construction and hands
 * the file to the media scanner. Saving runs synchronously, and the listener hears only of
 * success.
 */
package app.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;

/**
 * Saves a view as a PNG in dir.
 */
public class ImageSaver {

    private final Context context;
    private final String dir;

    public ImageSaver(Context context, String dir) {
        this.context = context;
        this.dir = dir;
    }

    /**
     * Lays out and draws the view, writes dir/name on the calling thread, tells the media scanner
     * about the file, then calls listener.onSaved(). A failed write throws and onSaved is not called.
     */
    public void saveView(View view, String name, SaveListener listener) throws IOException {
        // Lays the view out again at its own size, so a text set just before is drawn whole.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Bitmap bitmap = AppUtils.getViewBitmap(view);
        File folder = new File(dir);
        // The result is ignored: an existing folder is fine, and a folder that cannot be made
        // shows up as a failed open below.
        folder.mkdirs();
        // An existing file with the same name is overwritten.
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect; a false return from compress
            // becomes an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("PNG not written: " + file);
            }
        }
        // The scan is only requested, not awaited, so onSaved may run before the gallery lists the
        // file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        listener.onSaved();
    }

    public interface SaveListener {
        void onSaved();
    }
}
