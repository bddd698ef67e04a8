/*
 * Shares an item through ShareUtils from a bare activity and checks the chooser Intent that
 * Robolectric records. The share runs asynchronously, so the test polls up to 300 × 10 ms, about 3
 * s, idling the main looper until the completion callback sets the flag. The chooser should carry
 * a subject taken from the title and a text with its HTML removed. It should also offer the
 * picture as a PNG named after the title, through the app's file provider.
 */
package net.cyritro.utils.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H15 sharing: an item goes to the system chooser with its plain texts and its picture, then the screen is told. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void sharedItemReachesTheChooserWithItsTextsAndPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ImageView picture = new ImageView(activity);
        // Layout gives the view a 40 × 20 size; without it its width and height would be zero.
        picture.layout(0, 0, 40, 20);
        boolean[] ready = new boolean[1];

        ShareUtils.getInstance(activity).shareContent("Share with",
                new ShareUtils.ShareItem(7, "Open day", "Campus <i>tour</i> at 10"), picture, () -> ready[0] = true);
        for (int i = 0; i < 300 && !ready[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(ready[0]);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Open day", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Campus tour at 10", share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("net.cyritro.us.fileprovider", stream.getAuthority());
        assertEquals("Open day.png", stream.getLastPathSegment());
        // The file named in the URI's last segment must exist with content in the app's external
        // Pictures directory.
        assertTrue(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Open day.png").length() > 0);
    }
}
