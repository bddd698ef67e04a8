/*
 * Walks the biometric card onboarding against a local HostBackend: the home's offer of
 * OnboardTuiActivity, the first screen and promotions disclaimer, the biometric web page, the
 * photo step and the issued card. setUp starts the backend, points the app at it, signs in user
 * ana with session s-1 and resets the static onboarding flags and the cached HomeRepository so
 * each test starts with no onboarding shown. Helpers build on each other: toPhotoScreen begins
 * with toBiometricPage, and assertCardShown waits for the result screen. Photos are grey JPEGs
 * made in memory, and the camera path reads a PGM frame set through CameraFeed.
 */
package net.cyritro.features.onboardbiometrics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.features.base.CoreActivity;
import net.cyritro.features.home.activities.mvvm.repository.HomeRepository;
import net.cyritro.features.home.activities.mvvm.view.HomeActivity;
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity;
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiFinalFragment;
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiInitFragment;
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiResultFragment;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.network.responses.AppInfoResponse;
import net.cyritro.utils.onboarding.OnboardingUtils;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWebView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stub.backend.host.HostBackend;
import stub.camera.CameraFeed;

/** H9: the biometric card onboarding, from the home's offer to the issued card. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardTuiTest {
    private HostBackend backend;

    @Before
    public void setUp() throws Exception {
        // start is given port 0; the address the app must use is read back through baseUrl() on
        // the next line.
        backend = new HostBackend().start(0);
        // The app reads its base URL from this system property, so it is set before any activity
        // builds a client; tearDown clears it.
        System.setProperty(AppCrueApplication.BASE_URL_PROPERTY, backend.baseUrl());
        backend.start.addUser("ana", "secret", "Ana Ruiz");
        backend.addSession("ana", "s-1");
        backend.addDisclaimer("PROMOTION_PRIVACY", "en", "Promotions", "<p>We send you offers.</p>");
        // Stores session s-1 as the backend token, matching addSession above, so the app's
        // requests are made as ana.
        AppCrueCryptedPrefs.getInstance().saveBackendToken("s-1");
        // Onboarding is on with no roles listed; the last test replaces this with a staff-only
        // config.
        appConfig("{\"onboarding\":{\"active\":true}}");
        // This flag and tuiAlreadyExist are static or singleton state, so values left by an
        // earlier test would otherwise change whether the offer is made or a card is reported.
        OnboardingUtils.Companion.getInstance().setOnboardingAsShown(false);
        CoreActivity.tuiAlreadyExist = false;
        java.lang.reflect.Field home = HomeRepository.class.getDeclaredField("mInstance");   // its client is the last app's
        home.setAccessible(true);
        // Nulling the static instance makes the next HomeRepository be created afresh for this
        // test's backend.
        home.set(null, null);
        // Camera and storage are granted up front so the page and photo steps do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty(AppCrueApplication.BASE_URL_PROPERTY);
        // The camera frame and the app config are process-wide, so both are cleared for the next
        // test.
        CameraFeed.setImage(null);
        AppInfoDataModel.getInstance().setAppConfig(null);
    }

    private static void appConfig(String json) {
        AppInfoDataModel.getInstance().setAppConfig(new Gson().fromJson(json, AppInfoResponse.class));
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and draining the main looper each time, about five
     * seconds in all, then asserts the condition so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A click a second after the last, past the safe-click guard. */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // performClick returns true only when a click listener ran, so a button with no listener
        // fails here; the looper is drained after so work the click posted has run.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(OnboardTuiActivity activity) {
        // Whichever fragment sits in the container now, or null before the first one is added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A grey image: flat (one tone) or with a face-like pattern. */
    private static byte[] luminance(int size, boolean flat) {
        // One byte per pixel, row by row.
        byte[] pixels = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int dx = x - size / 2;
                int dy = y - size / 2;
                // Pixels further than size/3 from the centre are 200 and those inside that disc
                // are 60; for size 120, size*size/9 is 1600, a radius of 40. flat makes every
                // pixel 200.
                pixels[y * size + x] = (byte) (flat || dx * dx + dy * dy > size * size / 9 ? 200 : 60);
            }
        }
        return pixels;
    }

    private static byte[] jpeg(int size, boolean flat) throws Exception {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_BYTE_GRAY);
        // The luminance bytes fill the single grey band directly, then the image is JPEG-encoded
        // into memory.
        image.getRaster().setDataElements(0, 0, size, size, luminance(size, flat));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** From the first screen (the promotions disclaimer accepted there if not before) to the biometric page. */
    private OnboardTuiActivity toBiometricPage(Intent intent) throws Exception {
        OnboardTuiActivity activity = Robolectric.buildActivity(OnboardTuiActivity.class, intent).setup().get();
        // The first fragment's view must exist and be visible before Next is pressed.
        await(() -> shown(activity) != null && shown(activity).getView() != null
                && shown(activity).requireView().getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.btnNext));
        View terms = activity.findViewById(R.id.lyTerms);
        // lyTerms is visible only when the disclaimer still needs accepting; then the box is
        // ticked and Signup pressed.
        if (terms != null && terms.getVisibility() == View.VISIBLE) {
            ((android.widget.CheckBox) activity.findViewById(R.id.checkAccept)).setChecked(true);
            click(activity.findViewById(R.id.btnSignup));
        }
        // The biometric step is ready once its WebView is attached to the window.
        await(() -> activity.findViewById(R.id.webview) != null && activity.findViewById(R.id.webview).isAttachedToWindow());
        return activity;
    }

    /** Through the biometric page to the photo screen. */
    private OnboardTuiActivity toPhotoScreen(Intent intent) throws Exception {
        OnboardTuiActivity activity = toBiometricPage(intent);
        WebView page = activity.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(page);
        // The start response kept in the activity's companion holds both the page URL loaded here
        // and the redirect address used below.
        String url = OnboardTuiActivity.Companion.getOnboardStartData().getResultStartResponse().getUrl();
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(url.startsWith(backend.baseUrl() + "api/v7/onboarding/page/"));
        // The page talks back to the app through a JavaScript object registered under the name
        // Android.
        assertNotNull(web.getJavascriptInterface("Android"));
        // the page's check ends on its redirect address
        String done = OnboardTuiActivity.Companion.getOnboardStartData().getResultStartResponse().getRedirectUrl();
        // Returning true means the app's WebViewClient handles the redirect itself instead of
        // loading it; the flow then moves to the photo fragment awaited next.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page, request(done)));
        await(() -> shown(activity) instanceof OnboardTuiFinalFragment
                && activity.findViewById(R.id.rlResultBiometrics).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The photo the camera saves in the media store: kept in memory (the shadow's file descriptors can't close here). */
    private static void mediaStoreEntry(Uri uri) {
        // Bytes the camera writes go into this buffer; each read gets a new stream over the bytes
        // written so far.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        ShadowContentResolver media = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        media.registerOutputStreamSupplier(uri, () -> saved);
        media.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(saved.toByteArray()));
    }

    private static WebResourceRequest request(String url) {
        // A request as shouldOverrideUrlLoading receives it for a main-frame GET to url with no
        // gesture, redirect or headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private void assertCardShown(OnboardTuiActivity activity) throws Exception {
        // Waits until the result fragment is shown, the backend holds a card for ana and the photo
        // caption is no longer empty.
        await(() -> shown(activity) instanceof OnboardTuiResultFragment
                && backend.onboarding.card("ana") != null
                && ((TextView) activity.findViewById(R.id.tvTextPhoto)).getText().length() > 0);
        assertEquals(activity.getString(net.cyritro.us.R.string.ONBOARD_DIGITAL_TEXT_CONGRATS),
                ((TextView) activity.findViewById(R.id.tvTextPhoto)).getText().toString());
        ImageView card = activity.findViewById(R.id.ivTuiCard);
        // The card image is a bitmap 340 pixels wide.
        assertEquals(340, ((BitmapDrawable) card.getDrawable()).getBitmap().getWidth());
        // Issuing a card in this run leaves the static flag false; the last-but-one test shows it
        // set only when onboarding is launched again.
        assertFalse(CoreActivity.tuiAlreadyExist);
    }

    @Test
    public void theHomeOffersOnboardingAndItEndsWithTheCard() throws Exception {
        // A 120x120 image with the dark centre disc, which this test expects to end in a card.
        byte[] onFile = jpeg(120, false);
        backend.onboarding.addPhotoOnFile("ana", onFile);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home starts the offer asynchronously, so wait until it has started some activity.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent offer = shadowOf(home).getNextStartedActivity();
        assertEquals(OnboardTuiActivity.class.getName(), offer.getComponent().getClassName());

        OnboardTuiActivity activity = toPhotoScreen(offer);
        // Passing the disclaimer step stored ana's acceptance of PROMOTION_PRIVACY on the backend.
        assertEquals(Boolean.TRUE, backend.answer("ana", "PROMOTION_PRIVACY"));
        click(activity.findViewById(R.id.btnNext));          // the gathered photo, as it is
        assertCardShown(activity);
        assertEquals(1, backend.onboarding.uploads.size());
        // Exactly one upload, and the card's photo has the same bytes as that upload.
        assertArrayEquals(backend.onboarding.uploads.get(0), backend.onboarding.card("ana").photo);

        click(activity.findViewById(R.id.btnWantIt));
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedPhotoShowsItsErrorAndAnotherFromTheCameraGetsTheCard() throws Exception {
        // A flat image with no dark disc, which the backend refuses with the no-face message
        // checked below.
        backend.onboarding.addPhotoOnFile("ana", jpeg(120, true));
        AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true);
        OnboardTuiActivity activity = toPhotoScreen(new Intent(RuntimeEnvironment.getApplication(), OnboardTuiActivity.class));

        click(activity.findViewById(R.id.btnNext));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("AppCrueAlert") != null);
        View alert = activity.getSupportFragmentManager().findFragmentByTag("AppCrueAlert").requireView();
        // The alert shows the error code and the backend's message joined by " = ".
        assertEquals("BIOMETRY_EXCEPTION = No face was found in the photo",
                ((TextView) alert.findViewById(R.id.txtDesc)).getText().toString());
        assertNull(backend.onboarding.card("ana"));
        click(alert.findViewById(R.id.btnOk));
        // Dismissing the alert leaves the user on the photo step to choose another photo.
        assertTrue(shown(activity) instanceof OnboardTuiFinalFragment);

        File frame = File.createTempFile("face", ".pgm");
        // The camera frame is 160x160 with the dark disc, whose radius squared is 160*160/9, 2844
        // in integer division, about 53 pixels.
        CameraFeed.writePgm(frame, 160, 160, luminance(160, false));
        CameraFeed.setImage(frame);
        click(activity.findViewById(R.id.btnCamera));
        // The taken picture is saved under media id 1, so that URI is backed by memory before the
        // shutter is pressed.
        mediaStoreEntry(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
        click(activity.findViewById(R.id.btnTake));
        await(() -> activity.findViewById(R.id.btnUsePhoto).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.btnUsePhoto));
        click(activity.findViewById(R.id.btnNext));
        assertCardShown(activity);
        // Two uploads in all: the refused photo and the one from the camera.
        assertEquals(2, backend.onboarding.uploads.size());
    }

    @Test
    public void aPageWithoutTheCameraLetsTheUserCloseItAndStartAgain() throws Exception {
        AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true);
        OnboardTuiActivity activity = toBiometricPage(new Intent(RuntimeEnvironment.getApplication(), OnboardTuiActivity.class));
        View close = activity.findViewById(R.id.ibClose);
        // The close button stays hidden until the page reports that camera access was denied.
        assertEquals(View.GONE, close.getVisibility());

        Object bridge = shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface("Android");
        // The bridge method is called from another thread, as JavaScript interface calls arrive
        // off the main thread; join waits for it before the UI is polled.
        Thread page = new Thread(() -> {
            try {
                bridge.getClass().getMethod("cameraPermissionsDenied").invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        page.start();
        page.join();
        await(() -> close.getVisibility() == View.VISIBLE);
        click(close);
        // Closing goes back to the first fragment, so the onboarding can be started again.
        await(() -> shown(activity) instanceof OnboardTuiInitFragment);
    }

    @Test
    public void aUserWhoHasACardIsNotOnboardedAgain() throws Exception {
        backend.onboarding.addPhotoOnFile("ana", jpeg(120, false));
        AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true);
        OnboardTuiActivity first = toPhotoScreen(new Intent(RuntimeEnvironment.getApplication(), OnboardTuiActivity.class));
        click(first.findViewById(R.id.btnNext));
        assertCardShown(first);

        // A second launch after a card was issued is expected to finish itself and set the static
        // tuiAlreadyExist flag.
        OnboardTuiActivity again = Robolectric.buildActivity(OnboardTuiActivity.class).setup().get();
        await(again::isFinishing);
        assertTrue(CoreActivity.tuiAlreadyExist);
    }

    @Test
    public void theHomeOffersItOnlyToTheConfiguredRolesOnceARun() throws Exception {
        // Onboarding is limited to the staff role; the check waits until the home title shows Ana
        // so the home has loaded before asserting no offer was started.
        appConfig("{\"onboarding\":{\"active\":true,\"roles\":[\"staff\"]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> ((TextView) home.findViewById(R.id.start_home_title)).getText().toString().contains("Ana"));
        assertNull(shadowOf(home).getNextStartedActivity());

        appConfig("{\"onboarding\":{\"active\":true}}");
        // With roles lifted, the first check in the run returns true and a second call right after
        // returns false.
        assertTrue(OnboardingUtils.Companion.getInstance().verifyLaunchDigitalOnboarding(false));
        assertFalse(OnboardingUtils.Companion.getInstance().verifyLaunchDigitalOnboarding(false));
    }
}
