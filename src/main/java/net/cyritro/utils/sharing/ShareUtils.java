package net.cyritro.utils.sharing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Objects;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.texts.HtmlParser;

/**
 * Singleton that keeps only the most recent activity. Every getInstance call rebinds it, so later
 * calls act on the newest activity.
 */
public class ShareUtils {

    public static final String TAG = "ShareUtils";

    @SuppressLint("StaticFieldLeak")
    private static ShareUtils mInstance;
    private Activity mActivity;

    /**
     * Get an instance of this class.
     *
     * @param activity current activity.
     * @return ShareUtils instance.
     */
    public static synchronized ShareUtils getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new ShareUtils();
        }
        mInstance.mActivity = activity;
        return mInstance;
    }

    /**
     * Render the image view into a PNG file and get its content URI
     *
     * @param image ImageView to be stored as an image file.
     * @return Uri of the stored image, or null on error
     */
    private Uri getLocalImageUri(Context context, String name, ImageView image, String authority) {
        Bitmap bit = BitmapsUtils.createBitmapFromView(image, 0F, 0F);
        Uri fileUri;
        // The file name comes from the item title, in the app-specific Pictures directory.
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                name.replace(File.separatorChar, '_'));
        try {
            // An existing file with this name is deleted and rendered again, so each share uses
            // the current view.
            if (!folder.exists() || folder.delete()) {
                FileOutputStream fos = new FileOutputStream(folder);
                // PNG is lossless, so the quality value 75 is ignored.
                bit.compress(Bitmap.CompressFormat.PNG, 75, fos);
                fos.close();
            }
            // The authority has to match a FileProvider path covering this directory. An
            // IllegalArgumentException from a mismatch is not caught here, because only
            // IOException is.
            fileUri = FileProvider.getUriForFile(context, authority, folder);
        } catch (IOException e) {
            fileUri = null;
            AppLog.e(TAG, "getLocalImageUri: " + e.getMessage());
        }
        return fileUri;
    }

    /**
     * Generate the Intent of sharing with image and text
     *
     * @param uri    uri of image.
     * @param images is or not an image.
     * @param item   item with info.
     * @return Intent with info.
     */
    private Intent getShareIntent(ShareItem item, Uri uri, Boolean... images) {
        Intent share;

        // Only a first vararg of true selects the image branch.
        if (images != null && images.length > 0 && Boolean.TRUE.equals(images[0])) {
            //if it is an image
            share = new ShareCompat.IntentBuilder(mActivity)
                    .setType("image/*")
                    .setStream(uri)
                    .getIntent();
        } else {
            String title = null;
            String desc = null;
            // The title and description are reduced from HTML to plain text; null fields stay
            // null.
            if (item.getItemTitle() != null) {
                title = HtmlParser.
                        setTextViewHTML(new HtmlParser.TextViewParams(null, null, item.getItemTitle()), mActivity, false).toString();
            }
            if (item.getItemDesc() != null) {
                desc = HtmlParser.
                        setTextViewHTML(new HtmlParser.TextViewParams(null, null, item.getItemDesc()), mActivity, false).toString();
            }
            //if it is title, description + image
            share = new ShareCompat.IntentBuilder(mActivity)
                    .setType("*/*")
                    .setStream(uri)
                    .setSubject(title)
                    .setText(desc)
                    .getIntent();
        }
        // Lets the chosen target app read the content URI; without this grant it cannot open the
        // shared file.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return share;
    }

    /**
     * Children are deleted first because a non-empty directory cannot be deleted. Each failure is
     * logged on its own, so the remaining entries are still tried.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null) {
            if (fileOrDirectory.isDirectory()) {
                File[] fileList = fileOrDirectory.listFiles();
                if (fileList != null) {
                    for (File child : fileList) {
                        deleteRecursive(child);
                    }
                }
            }
            try {
                Files.deleteIfExists(fileOrDirectory.toPath());
            } catch (Throwable e) {
                AppLog.e("ShareUtils", "deleteRecursive: " + e.getMessage());
            }
        }
    }

    /**
     * Share with a selected item.
     *
     * @param requestTitle title of the operation requester.
     * @param item         items with information about it.
     * @param image        image to share.
     * @param isImage      is or not an image.
     */
    public void shareContent(String requestTitle, ShareItem item, ImageView image,
                             ShareReadyListener listener, Boolean... isImage) {
        // Rendering and writing the file happen off the caller's thread. A null title gives the
        // file name "null.png".
        new Thread(() -> {
            // name of image
            String imageName = item.getItemTitle() + ".png";
            // get the image view and store it into file
            Uri uri = getLocalImageUri(mActivity.getApplicationContext(),
                    imageName, image, "net.cyritro.us.fileprovider");
            // get intent
            Intent share = getShareIntent(item, uri, isImage);
            // show intent
            mActivity.startActivity(Intent.createChooser(share, requestTitle));
            // The listener callback is posted to the main looper, so it runs on the UI thread
            // after the chooser is started.
            android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
            h.post(listener::onReadyToShare);
        }).start();
    }

    /**
     * Information of selected item
     */
    public static class ShareItem {
        /**
         * Immutable value holder.
         */
        private final int itemId;
        private final String itemTitle;
        private final String itemDesc;

        public ShareItem(int itemId, String itemTitle, String itemDesc) {
            this.itemId = itemId;
            this.itemTitle = itemTitle;
            this.itemDesc = itemDesc;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }
    }


    public interface ShareReadyListener {

        void onReadyToShare();
    }
}
