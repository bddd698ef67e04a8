/*
 * Hosts the QR activation screen. It inflates the layout and finishes at once if the shared
 * commons resources are not set up; otherwise it styles a white toolbar with bold fonts and a
 * tinted back arrow, then checks Google Play services. If the check fails, the system error dialog
 * is shown, and cancelling it closes the activity.
 */
package es.seldatro.android.qractivation;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.annotation.KeepName;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;

@KeepName
public final class QRActivationActivity extends AppCompatActivity {

    private static final String TAG = "QRActivation";

    private Toolbar mToolbar;

    /**
     * Cancel listener for the Play services error dialog, so dismissing it without resolving the
     * problem finishes the activity.
     */
    private void dismissErrorDialog(DialogInterface dialogInterface) {
        finish();
    }

    private void mostrarErrorPlayServices(int resultadoApiOptimizada) {
        // Request code 10 tags the result if the dialog launches an activity to resolve the
        // problem.
        GoogleApiAvailability.getInstance().showErrorDialogFragment(this, resultadoApiOptimizada, 10, this::dismissErrorDialog);
    }

    private void verificarUsoGooglePlayServices() {
        int api = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // Any code other than SUCCESS shows the dialog; on success nothing more happens.
        if (api != ConnectionResult.SUCCESS) {
            mostrarErrorPlayServices(api);
        }
    }

    public void configFuentesView(View layout) {
        // A TypeFaceProviderException is swallowed here, leaving the views in their default
        // typeface.
        try {
            TypeFaceProvider.overrideFonts(this, layout, CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException ignored) {}
    }

    private void configurarBarraSuperior() {
        mToolbar = (Toolbar) findViewById(R.id.qr_main_toolbar);
        mToolbar.setTitle(R.string.titulo_barra_app_qr);
        // This must come before configurarActionBar, because getSupportActionBar returns the bar
        // backed by this toolbar only once it is installed.
        setSupportActionBar(mToolbar);
        configFuentesBarraSuperior();
        configurarActionBar();
    }

    private void configFuentesBarraSuperior() {
        try {
            mToolbar.setBackgroundColor(Color.WHITE);
            mToolbar.setTitleTextColor(Color.BLACK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TypeFaceProvider.overrideFonts(this, mToolbar, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException ignored) {}
    }

    private void configurarActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Drawable indicator = AppCompatResources.getDrawable(this, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            // The arrow is tinted with the commons primary colour, and up navigation is enabled
            // only when the drawable loads; otherwise the action bar is left unchanged.
            if (indicator != null) {
                indicator.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
                actionBar.setHomeAsUpIndicator(indicator);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeActionContentDescription(R.string.buttonTextVolver);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like the back button; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    private boolean isCommonsInitialized() {
        // A null resources manager means the commons setup has not run. The activity finishes and
        // returns false so onCreate skips the toolbar setup, which reads the primary colour from
        // that manager.
        if (CommonsBase.getResourcesManager() == null) {
            finish();
            return false;
        }
        return true;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_activation);
        if (!isCommonsInitialized()) return;
        configurarBarraSuperior();
        verificarUsoGooglePlayServices();
    }
}
