/*
 * Reads the holder photo from an NFC identity card and writes it to a file for the caller. On
 * creation it checks that enrolment is enabled, builds the screen and opens
 * EnrolmentDialogActivity to ask for the six-digit CAN. A returned CAN turns on NFC reader mode.
 * Each discovered tag is opened with that CAN, its DG2 image is decoded into a bitmap and saved as
 * PNG, and the activity then finishes with a result. A wrong CAN opens an error dialog; when it
 * returns, reader mode is disabled and the CAN is asked for again.
 */
package es.seldatro.android.enrolment.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import de.tsenger.androsmex.mrtd.DG2;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.enrolment.R;
import es.seldatro.android.enrolment.utils.J2kStreamDecoder;
import es.gob.fnmt.dniedroid.gui.PasswordUI;
import es.gob.fnmt.dniedroid.help.Loader;
import es.gob.jmulticard.card.baseCard.mrtd.MrtdCard;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import net.cyritro.base.Commons;

import timber.log.Timber;

public class EnrolmentDniActivity extends AppCompatActivity implements NfcAdapter.ReaderCallback {

    /**
     * Exactly six decimal digits: "123456" matches, while "12345" or "12a456" does not. It is
     * passed to the dialog as its input pattern.
     */
    public final static String DNI_CAN_PATTERN = "^\\d{6}$";
    private static final int REQUEST_ERROR_CAN = 2;
    private static final int REQUEST_LEER_CAN = 1;
    private static final int REQUEST_NFC = 1;
    /**
     * Static and set only in EnableReaderMode, so it is null until reader mode has been enabled
     * once. The disable call in onActivityResult sits inside a try that swallows any exception.
     */
    private static NfcAdapter nfcAdapter;
    /**
     * Slides the card image in from half the parent width and repeats forever; updateInfo restarts
     * it whenever animate is true.
     */
    private Animation mAnimation;
    /**
     * CAN from the dialog result, written on the UI thread and read on the NFC thread in
     * onTagDiscovered.
     */
    private String mCanNumber;
    private ProgressBar mProgressBar;
    private TextView mTextViewMessage;
    private ImageView mImgViewDNI;

    /**
     * Polls NFC-A and NFC-B tags, skips the NDEF check and checks tag presence every 1000 ms.
     * While this is on, tags arrive through onTagDiscovered instead of through intents.
     */
    private void EnableReaderMode() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        Bundle options = new Bundle();
        options.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
        nfcAdapter.enableReaderMode(this, this, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, options);
    }

    /**
     * Returns the internal_file_name extra only when the launching intent's action is the package
     * name followed by .IMAGE_DNIE; a null intent or any other action gives null. A null action or
     * null extras throws NullPointerException instead of returning null.
     */
    private String getTargetFileName() {
        Intent intent = this.getIntent();
        String fileName = null;
        if (intent != null) {
            String action = intent.getAction();
            Objects.requireNonNull(action);
            if (action.equals(this.getPackageName() + ".IMAGE_DNIE")) {
                Bundle extras = intent.getExtras();
                Objects.requireNonNull(extras);
                fileName = extras.getString("internal_file_name");
            }
        }
        return fileName;
    }

    private void initComponents() {
        ActionBar actionBar;

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.toolbarTui);
        // A failure while colouring the toolbar is logged and does not stop setup.
        try {
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception ignored) {
            Timber.e(ignored);
        }
        // If the toolbar cannot become the action bar it is hidden; getSupportActionBar may then
        // return null, which skips the title and back-arrow setup below.
        try {
            this.setSupportActionBar(toolbar);
        } catch (Exception e) {
            toolbar.setVisibility(View.GONE);
        }
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.activity_enrollment_dialog_can_title));
            Drawable homeIcon = AppCompatResources.getDrawable(this, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            // Tints the stock back arrow with the app primary colour; SRC_ATOP keeps the arrow's
            // shape and replaces its colour.
            Objects.requireNonNull(homeIcon).setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);

            actionBar.setHomeAsUpIndicator(homeIcon);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(es.seldatro.android.tui.R.string.buttonTextVolver);
        }

        TextView txtViewAnimacion = (TextView) findViewById(R.id.textViewInfo);
        txtViewAnimacion.setText(Html.fromHtml(getResources().getString(R.string.activity_enrollment_dialog_dni_info), Html.FROM_HTML_MODE_LEGACY));
        mTextViewMessage = (TextView) findViewById(R.id.textViewMessage);
        mTextViewMessage.setText(Html.fromHtml(getResources().getString(R.string.activity_enrollment_dialog_dni_message_aproxime), Html.FROM_HTML_MODE_LEGACY));
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mImgViewDNI = (ImageView) findViewById(R.id.imageViewDNI);
        ImageView imageViewAnimacion = (ImageView) findViewById(R.id.imageViewAnimacion);
        imageViewAnimacion.setBackgroundResource(R.drawable.phone_reader);

        // X moves from 0.5 of the parent width to 0 while Y stays at 0 pixels. With
        // OvershootInterpolator the image passes its end point and settles back, once every 2000
        // ms.
        mAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 0f, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new OvershootInterpolator());
        mImgViewDNI.setAnimation(mAnimation);
        mAnimation.start();

        // A font failure only logs a warning, and the views keep their default fonts.
        try {
            TypeFaceProvider.overrideFonts(this, findViewById(R.id.layoutEnrolmentDni), CommonsBase.getTypeFaceProvider().getFontRegular());
            TypeFaceProvider.overrideFonts(this, toolbar, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException e) {
            Timber.w("No se ha podido aplicar las fuentes");
        }
    }

    /**
     * When enrolment is not enabled the activity finishes at once, and the caller must stop setup,
     * as onCreate does.
     */
    private boolean isEnrolmentInitialized() {
        boolean isInitialized = Commons.isEnrolmentEnabled();
        if (!isInitialized) {
            Timber.e("Commons no está inicializado, tal vez se haya cerrado la aplicación");
            finish();
        }
        return isInitialized;
    }

    private void leerCAN() {
        showLeerCan();
    }

    /**
     * Runs only after a non-empty CAN has come back. It gives the card library this activity as
     * context and clears its password dialog; the CAN itself goes to Loader.init when a tag
     * arrives.
     */
    private void leerFotoDNIe() {
        EnableReaderMode();

        PasswordUI.setAppContext(this);
        PasswordUI.setPasswordDialog(null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For REQUEST_LEER_CAN, a cancel or an OK with a null or empty CAN ends the activity with
        // RESULT_CANCELED; any other answer starts reader mode. For REQUEST_ERROR_CAN, whatever
        // the result code, the status text resets, reader mode stops and the CAN prompt opens
        // again.
        switch (requestCode) {
            case REQUEST_LEER_CAN:
                if (resultCode != RESULT_OK) {
                    setResult(RESULT_CANCELED);
                    finish();
                } else {

                    // On RESULT_OK the dialog's text is read from DIALOG_INPUT_RESULT; missing
                    // extras throw NullPointerException.
                    Bundle extras = data.getExtras();
                    Objects.requireNonNull(extras);
                    mCanNumber = extras.getString("DIALOG_INPUT_RESULT");

                    if (mCanNumber != null && mCanNumber.length() > 0) {
                        leerFotoDNIe();
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
                break;
            case REQUEST_ERROR_CAN:
                // volvemos a mostrar el leer can
                try {
                    updateInfo(R.string.activity_enrollment_dialog_dni_info, false, true);
                    // With reader mode off, a tap cannot reuse the old CAN while the prompt is
                    // open. Errors here are ignored so that the prompt still reopens.
                    nfcAdapter.disableReaderMode(this);
                } catch (Exception ignored) {
                }
                showLeerCan();

                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrolment_dni);

        // Return before any view lookup, because finish has already been called.
        if (!isEnrolmentInitialized()) {
            return;
        }

        initComponents();

        // NFC reading is enabled only after the CAN dialog returns a value.
        leerCAN();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow acts like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_NFC) {
            // An empty grantResults array, as with an interrupted request, counts as a denial and
            // cancels.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showLeerCan();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        try {

            updateInfo(R.string.activity_enrollment_dialog_dni_message_conectando, true, false);

            Loader loader = Loader.init(new String[]{mCanNumber}, tag);

            MrtdCard mrtdCard = loader.getMrtdCardInfo();

            updateInfo(R.string.activity_enrollment_dialog_dni_message_leyendo, true, false);

            // Obtenemos el grupo de datos que nos interesa.
            DG2 dg2 = mrtdCard.getDataGroup2();

            updateInfo(R.string.activity_enrollment_dialog_dni_message_procesando, true, false);

            InputStream inputStream = new ByteArrayInputStream(dg2.getImageBytes());
            Bitmap bitmap = new J2kStreamDecoder().decode(inputStream);

            saveFoto(bitmap);

        } catch (Exception e) {

            // Ha habido un problema
            if (e.getMessage() != null && e.getMessage().contains("CAN incorrecto")) {
                // Only an exception whose message contains "CAN incorrecto" opens the CAN error
                // dialog. Any other failure, including one with a null message, shows the retry
                // text and leaves reader mode on, so the card can be presented again.
                showErrorCan();
            } else {
                updateInfo(R.string.activity_enrollment_dialog_dni_message_reintentar, false, true);
            }
        }
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. On success the result carries
     * RESULT_ORIGIN set to RESULT_ORIGIN_DNI, and an IOException gives RESULT_CANCELED. The
     * activity finishes in both cases, and try-with-resources closes the stream.
     */
    private void saveFoto(Bitmap bitmap) {
        String fileName = getTargetFileName();

        try (FileOutputStream fileOutputStream = new FileOutputStream(fileName)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            Intent intent = new Intent();
            intent.putExtra("RESULT_ORIGIN", "RESULT_ORIGIN_DNI");
            setResult(Activity.RESULT_OK, intent);
        } catch (IOException e) {
            this.setResult(Activity.RESULT_CANCELED);
        }
        this.finish();
    }

    /**
     * Mode 0 dialog with a message and a continue button. Its return, whatever the result code, is
     * handled under REQUEST_ERROR_CAN.
     */
    private void showErrorCan() {
        Intent showCanIntent = new Intent(this, EnrolmentDialogActivity.class);
        showCanIntent.putExtra("DIALOG_MODE", 0);
        showCanIntent.putExtra("DIALOG_TITLE", getResources().getString(R.string.activity_enrollment_dialog_can_title));
        showCanIntent.putExtra("DIALOG_ABOVE_TEXT", getResources().getString(R.string.activity_enrollment_dialog_dni_message_can_error));
        showCanIntent.putExtra("DIALOG_TEXT_OK", getResources().getString(es.seldatro.android.tui.R.string.buttonTextContinuar));
        // The sad-face image is set through a static call before the launch rather than as an
        // intent extra.
        EnrolmentDialogActivity.setImageDrawable(R.drawable.ic_cara_triste);
        startActivityForResult(showCanIntent, REQUEST_ERROR_CAN);
    }

    /**
     * Mode 3 dialog with a numeric input of size 6, checked against DNI_CAN_PATTERN with its error
     * message, and a sample card image at size 200. The answer arrives under REQUEST_LEER_CAN.
     */
    private void showLeerCan() {
        Intent showCanIntent = new Intent(this, EnrolmentDialogActivity.class);
        showCanIntent.putExtra("DIALOG_TITLE", getResources().getString(R.string.activity_enrollment_dialog_can_title));
        showCanIntent.putExtra("DIALOG_ABOVE_TEXT", getResources().getString(R.string.activity_enrollment_dialog_can_description));
        showCanIntent.putExtra("DIALOG_UNDER_TEXT", getResources().getString(R.string.activity_enrollment_dialog_can_message));
        showCanIntent.putExtra("DIALOG_MODE", 3);
        showCanIntent.putExtra("DIALOG_INPUT_TYPE", InputType.TYPE_CLASS_NUMBER);
        showCanIntent.putExtra("DIALOG_INPUT_PATTERN", DNI_CAN_PATTERN);
        showCanIntent.putExtra("DIALOG_INPUT_PATTERN_ERROR_MSG", getResources().getString(R.string.activity_enrollment_dialog_error_input_can));
        showCanIntent.putExtra("DIALOG_INPUT_SIZE", 6);
        showCanIntent.putExtra("DIALOG_TEXT_OK", getResources().getString(es.seldatro.android.tui.R.string.buttonTextContinuar));
        showCanIntent.putExtra("DIALOG_IMAGE_SIZE", 200);
        EnrolmentDialogActivity.setImageDrawable(R.drawable.dni_ejemplo);
        startActivityForResult(showCanIntent, REQUEST_LEER_CAN);
    }


    /**
     * Posts to the UI thread so it can be called from the NFC callback. showProgress shows or
     * hides the spinner, and animate either restarts the sliding card animation or clears it.
     */
    private void updateInfo(int resourceId, boolean showProgress, boolean animate) {
        runOnUiThread(() -> {

            mTextViewMessage.setText(Html.fromHtml(getResources().getString(resourceId), Html.FROM_HTML_MODE_LEGACY));
            mProgressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);

            if (animate) {
                mImgViewDNI.setAnimation(mAnimation);
                mAnimation.start();
            } else {
                mImgViewDNI.clearAnimation();
            }
        });
    }
}
