/*
 * Hosts the attendance app's screens and navigation. onCreate first checks that the shared login,
 * resource, typeface and auth services exist. It then sets up the toolbar and the navigation
 * graph, wires a backend client and the user id into the shared repository, and checks Google Play
 * services. A role-specific bottom menu is set later through configurarBarraNavegacion, which
 * needs the graph set in onCreate. A single frame view hosts modal error and progress messages,
 * and their accept handlers re-enable the bottom bar. Static handle methods forward callbacks to
 * private instance methods, and pausing stops any beacon emission in progress.
 */
package es.seldatro.android.asistencia.ui.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import es.seldatro.android.asistencia.AttendanceCommons;
import es.seldatro.android.asistencia.modelo.TipoUsuario;
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia;
import es.seldatro.android.asistencia.repositorio.Repositorio;
import es.seldatro.android.asistencia.viewmodel.BLEEmisorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.ViewModelFactory;
import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.core.interfaces.TypeFaceProviderException;
import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.commons.utils.R;
import es.seldatro.android.commons.utils.lang.LangUtils;
import es.seldatro.android.commons.utils.typeface.TypeFaceProvider;
import es.seldatro.android.commons.utils.view.MensajeModal;

import org.jetbrains.annotations.NotNull;

import mainlisteners.MainActivityListener;
import mainlisteners.MessageAcceptListener;
import mainlisteners.PlayServicesDismissListener;
import mainlisteners.ToolbarTextColorTask;
import navlisteners.DestinationChangedListener;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "AsistenciaUI";
    private Toolbar mToolbar;
    private MensajeModal mMensajeModal;
    private BottomNavigationView mNavView;
    private NavController navController;
    /**
     * Read from the launching intent in onCreate. When true, the top-level destinations show a
     * close icon instead of the tinted back arrow.
     */
    private Boolean iconClose = false;

    public static boolean handleNavItemSelected(MainActivity activity, MenuItem item) {
        return activity.onSeccionInferiorSelected(item);
    }

    /**
     * Navigates to the destination whose id equals the menu item id. It reuses a top instance,
     * restores saved state, and pops the current destination inclusively without saving it, so
     * tabs do not stack. An id the graph does not know makes navigate throw
     * IllegalArgumentException, which is turned into false.
     */
    private boolean onSeccionInferiorSelected(@NonNull MenuItem item) {
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        NavDestination currentDestination = this.navController.getCurrentDestination();
        if (currentDestination != null) {
            builder.setPopUpTo(currentDestination.getId(), true, false);
        }
        NavOptions options = builder.build();
        try {
            this.navController.navigate(item.getItemId(), null, options);
            boolean landed = true;
            // Checked after the call because a navigate call that returns normally does not by
            // itself prove the item's destination is now current. True is returned only when the
            // ids match.
            if (this.navController.getCurrentDestination() == null || this.navController.getCurrentDestination().getId() != item.getItemId()) {
                landed = false;
            }
            return landed;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override // android.app.Activity
    public void attachBaseContext(Context base) {
        // If reading the language or building the localized context fails in any way, the activity
        // attaches with the unmodified base context instead.
        try {
            String language = CommonsBase.getResourcesManager().getLanguage();
            Context context = LangUtils.actualizarIdioma(base, language);
            super.attachBaseContext(context);
        } catch (Exception e) {
            Log.d(TAG, "Error", e);
            super.attachBaseContext(base);
        }
    }

    private void configurarBarraNavegacionAlumno() {
        // These destinations are top-level for the app bar, so no Up arrow is shown on them.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(es.seldatro.android.asistencia.R.id.navigation_bienvenida_asistente, es.seldatro.android.asistencia.R.id.navigation_auto).build();
        configurarBarraNavegacionTodosRoles(es.seldatro.android.asistencia.R.menu.bottom_nav_menu_alumno, configuration);
    }

    private void configurarBarraNavegacionProfesor(Boolean isManualAssistanceEnabled) {
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(es.seldatro.android.asistencia.R.id.navigation_auto, es.seldatro.android.asistencia.R.id.navigation_bienvenida_organizador_manual, es.seldatro.android.asistencia.R.id.navigation_bienvenida_asistente, es.seldatro.android.asistencia.R.id.navigation_history).build();
        configurarBarraNavegacionTodosRoles(es.seldatro.android.asistencia.R.menu.bottom_nav_menu_profesor, configuration);
        // This must run after the shared setup because the menu is only inflated there. The flag
        // must not be null, since unboxing a null fails.
        if (!isManualAssistanceEnabled.booleanValue()) {
            this.mNavView.getMenu().removeItem(es.seldatro.android.asistencia.R.id.navigation_bienvenida_organizador_manual);
        }
    }

    private void configurarBarraNavegacionTodosRoles(int menuResId, AppBarConfiguration appBarConfig) {
        // getGraph needs the graph already set by configurarControlNavegacion in onCreate. The
        // menu is cleared before inflating so that a second call does not keep the previous role's
        // items.
        this.navController = Navigation.findNavController(this, es.seldatro.android.asistencia.R.id.nav_host_fragment);
        this.navController.getGraph().setStartDestination(es.seldatro.android.asistencia.R.id.navigation_bienvenida_asistente);
        this.mNavView = (BottomNavigationView) findViewById(es.seldatro.android.asistencia.R.id.nav_view);
        this.mNavView.getMenu().clear();
        this.mNavView.inflateMenu(menuResId);
        NavigationUI.setupActionBarWithNavController(this, this.navController, appBarConfig);
        NavigationUI.setupWithNavController(this.mNavView, this.navController);
        // Set after setupWithNavController, so it replaces the selection listener that call
        // installed and tab taps use the custom navigation options instead.
        this.mNavView.setOnItemSelectedListener(new MainActivityListener(this));
        configColoresBarraNavegacion(this.mNavView);
        configFuentesBarraNavegacion(this.mNavView);
        this.navController.addOnDestinationChangedListener(new DestinationChangedListener(this, 3));
    }

    private void configColoresBarraNavegacion(BottomNavigationView bottomNavigationView) {
        int primaryColor = CommonsBase.getResourcesManager().getColorPrimary();
        int checkedColor = -7829368;
        // ColorStateList uses the first state set that matches. The empty array matches any state,
        // so the second color in each list is the fallback for items outside the listed state.
        int[] colors = {primaryColor, checkedColor};
        int[][] states = {new int[]{16842912}, new int[0]};
        int icon_unchecked_color = -16777216;
        int text_checked_color = checkedColor;
        int[] text_colors = {icon_unchecked_color, text_checked_color};
        bottomNavigationView.setItemIconTintList(new ColorStateList(states, colors));
        bottomNavigationView.setItemTextColor(new ColorStateList(states, text_colors));
    }

    private void configurarBarraSuperior() {
        this.mToolbar = (Toolbar) findViewById(es.seldatro.android.asistencia.R.id.maintoolbar);
        this.mToolbar.setTitle(es.seldatro.android.asistencia.R.string.title_auto);
        // The toolbar becomes the support action bar before configurarActionBar runs, because that
        // method reads getSupportActionBar.
        setSupportActionBar(this.mToolbar);
        configFuentesBarraSuperior();
        configurarActionBar();
    }

    private void configFuentesBarraSuperior() {
        try {
            int white = -1;
            this.mToolbar.setBackgroundColor(white);
            int white2 = -16777216;
            this.mToolbar.setTitleTextColor(white2);
        } catch (Exception e) {
            Log.d(TAG, "Error", e);
        }
        try {
            // If the bold font cannot be provided, the exception is swallowed and the toolbar
            // keeps its default typeface.
            TypeFaceProvider.overrideFonts(this, this.mToolbar, CommonsBase.getTypeFaceProvider().getFontBold());
        } catch (TypeFaceProviderException e2) {
        }
    }

    private void configurarActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The arrow is tinted with the primary color in SRC_ATOP mode, so only its opaque
            // pixels take the color. This runs again on every destination change, which also
            // replaces a close icon set earlier.
            Drawable indicator = AppCompatResources.getDrawable(this, com.google.android.material.R.drawable.abc_ic_ab_back_material);
            if (indicator != null) {
                indicator.setColorFilter(CommonsBase.getResourcesManager().getColorPrimary(), PorterDuff.Mode.SRC_ATOP);
                actionBar.setHomeAsUpIndicator(indicator);
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.interfacesButtonTextVolver);
        }
    }

    /**
     * The indicator is replaced only when the activity was launched with the close flag; otherwise
     * the tinted arrow stays.
     */
    private void comprobarIconoCierre() {
        if (this.iconClose.booleanValue()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(es.seldatro.android.asistencia.R.drawable.ic_close);
            }
        }
    }

    private void configurarControlNavegacion() {
        this.navController = Navigation.findNavController(this, es.seldatro.android.asistencia.R.id.nav_host_fragment);
        NavInflater navProvider = this.navController.getNavInflater();
        int navResId = es.seldatro.android.asistencia.R.navigation.navigation_asistencia;
        // Inflating and setting the graph here gives the later getGraph and setStartDestination
        // calls a graph to act on.
        NavGraph graph = navProvider.inflate(navResId);
        this.navController.setGraph(graph);
    }

    private void configurarMensajeModal() {
        ocultarMensajeModal();
    }

    private boolean esSistemaInicializadoCorrectamente() {
        // Evaluates left to right and stops at the first false. The login provider, resources
        // manager, typeface provider and auth task must all be non-null.
        return isLoginProviderInitialized() && isCommonsInitialized() && isCommonsAuthInitialized();
    }

    private boolean isLoginProviderInitialized() {
        return CommonsBase.getLoginProvider() != null;
    }

    private boolean isCommonsInitialized() {
        return (CommonsBase.getResourcesManager() == null || CommonsBase.getTypeFaceProvider() == null) ? false : true;
    }

    private boolean isCommonsAuthInitialized() {
        return CommonsAuth.INSTANCE.getAuthAsyncTask() != null;
    }

    public static void handleDestinationChanged(MainActivity activity, NavController controller, NavDestination destination, Bundle arguments) {
        activity.onDestinoCambiado(controller, destination, arguments);
    }

    private void onDestinoCambiado(NavController controller, NavDestination destination, Bundle arguments) {
        configurarActionBar();
        // The indicator is reset first, and then the close icon, if enabled, is applied on these
        // four destinations only. In the reverse order the reset would overwrite the close icon.
        if (destination.getId() == es.seldatro.android.asistencia.R.id.navigation_auto || destination.getId() == es.seldatro.android.asistencia.R.id.navigation_history || destination.getId() == es.seldatro.android.asistencia.R.id.navigation_bienvenida_organizador_manual || destination.getId() == es.seldatro.android.asistencia.R.id.navigation_bienvenida_asistente) {
            comprobarIconoCierre();
        }
    }

    private void mostrarErrorPlayServices(int errorPlayServices) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Shows the library's resolution dialog with request code 10 and a dismiss listener built
        // with this activity.
        availability.showErrorDialogFragment(this, errorPlayServices, 10, new PlayServicesDismissListener(this, 0));
    }

    public static void handlePlayServicesDialogClosed(MainActivity activity, DialogInterface dialog) {
        activity.onDialogoPlayServicesCerrado(dialog);
    }

    private void onDialogoPlayServicesCerrado(DialogInterface dialog) {
        // Closing the dialog ends the activity whatever the dialog's outcome was.
        finish();
    }

    @NotNull
    private ClienteBackendAsistencia crearClienteBackendAsistencia() {
        return new ClienteBackendAsistencia(CommonsAuth.INSTANCE.getAuthSessionHelper(), AttendanceCommons.getExtenalServerUrl());
    }

    @NotNull
    private MensajeModal.Builder getMessageModalBuilder(int layoutResourceId) {
        // Each modal built here gets a MainActivityListener for this activity as its visibility
        // listener.
        return new MensajeModal.Builder(findViewById(layoutResourceId)).setOnVisibleListener(new MainActivityListener(this));
    }

    public static void handleModalVisibilityChanged(MainActivity activity, boolean visible) {
        activity.onMensajeModalVisible(visible);
    }

    // The bottom bar stays disabled while a modal message is shown
    private void onMensajeModalVisible(boolean visible) {
        enableBottomNavBar(!visible);
    }

    private void enableBottomNavBar(boolean enabled) {
        // mNavView is set only once configurarBarraNavegacion has run, so before that this does
        // nothing. Every menu item is toggled, not only the selected one.
        if (this.mNavView != null) {
            for (int i = 0; i < this.mNavView.getMenu().size(); i++) {
                this.mNavView.getMenu().getItem(i).setEnabled(enabled);
            }
        }
    }

    private void iniciarSistema() {
        // The repository comes from the factory singleton, so the backend client and the logged-in
        // user id are set on the instance that the factory hands out. The URL comes from
        // AttendanceCommons and the session helper from CommonsAuth.
        ILoginProvider loginProvider = CommonsBase.getLoginProvider();
        ClienteBackendAsistencia clienteBackendAsistencia = crearClienteBackendAsistencia();
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        Repositorio repositorioAsistencia = factory.obtenerRepositorioAsistencia();
        repositorioAsistencia.setClienteBackend(clienteBackendAsistencia);
        repositorioAsistencia.setUserId(loginProvider.getUserId());
    }

    private void verificarUsoGooglePlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int estado = availability.isGooglePlayServicesAvailable(this);
        // Any status other than 0 opens the error dialog. The check runs after the rest of setup,
        // so the activity is already configured when the dialog appears.
        if (estado != 0) {
            mostrarErrorPlayServices(estado);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        // The saved state is not passed to the superclass, so nothing from a previous instance is
        // restored there. The content view is set before the setup steps that look up views by id.
        super.onCreate(null);
        setContentView(es.seldatro.android.asistencia.R.layout.main_activity);
        // If any shared service is missing, the activity finishes before the toolbar, graph or
        // repository are set up.
        if (!esSistemaInicializadoCorrectamente()) {
            finish();
            return;
        }
        String iconCloseExtra = "iconClose";
        // A missing extra counts as false.
        this.iconClose = Boolean.valueOf(getIntent().getBooleanExtra(iconCloseExtra, false));
        configurarBarraSuperior();
        // Must run before configurarBarraNavegacion, which reads this graph and changes its start
        // destination.
        configurarControlNavegacion();
        iniciarSistema();
        verificarUsoGooglePlayServices();
        // Builds an empty modal only to hide the message frame, so the screen starts without a
        // visible card.
        configurarMensajeModal();
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        // Stops beacon transmission each time the activity is paused, if it is transmitting.
        finalizarEmisionCodigoAsistencia();
    }

    @Override // androidx.appcompat.app.AppCompatActivity
    public boolean onSupportNavigateUp() {
        // Up is handled as a back press, and false is returned after that back press has already
        // run.
        onBackPressed();
        return false;
    }

    public void cambiarTituloActionBar(int resId) {
        // Requires mToolbar, which is set only when onCreate passes the system check.
        this.mToolbar.setTitle(resId);
    }

    public void configFuentesBarraNavegacion(View view) {
        try {
            // Applies the regular font, with an extra size argument, to the navigation bar's text.
            // If the font is missing, the exception is ignored.
            TypeFaceProvider.overrideFonts(this, view, CommonsBase.getTypeFaceProvider().getFontRegular(), 14.0f);
        } catch (TypeFaceProviderException e) {
        }
    }

    public void configFuentesView(View view) {
        try {
            TypeFaceProvider.overrideFonts(this, view, CommonsBase.getTypeFaceProvider().getFontRegular());
        } catch (TypeFaceProviderException e) {
        }
    }

    public void configurarBarraNavegacion(TipoUsuario tipoUsuario, Boolean isManualAssistanceEnabled) {
        // Only the organizer type gets the teacher menu; every other value, including null, gets
        // the student menu.
        if (tipoUsuario == TipoUsuario.USUARIO_ORGANIZADOR) {
            configurarBarraNavegacionProfesor(isManualAssistanceEnabled);
        } else {
            configurarBarraNavegacionAlumno();
        }
    }

    private void finalizarEmisionCodigoAsistencia() {
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        // Scoped to this activity, so this is the same instance that any other activity-scoped
        // request for this class receives through the factory.
        BLEEmisorBeaconViewModel emisorBeaconViewModel = new ViewModelProvider(this, factory).get(BLEEmisorBeaconViewModel.class);
        if (emisorBeaconViewModel.estaTransmitiendo()) {
            emisorBeaconViewModel.finalizarEmision();
        }
    }

    public void mostrarBarraNavegacion() {
        // Looks the view up each time instead of using mNavView, so it also works before the
        // bottom menu has been configured.
        BottomNavigationView navView = (BottomNavigationView) findViewById(es.seldatro.android.asistencia.R.id.nav_view);
        if (navView != null) {
            navView.setVisibility(0);
        }
    }

    public void mostrarMensajeError(String mensaje) {
        int messageId = R.id.frameCardViewMessage;
        // Each message builds a fresh modal over the same frame and replaces mMensajeModal. Its
        // accept listener is built with action 1, while the finishing variant uses 0.
        this.mMensajeModal = getMessageModalBuilder(messageId).setMessage(mensaje).setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR).setAcceptOnClickListener(new MessageAcceptListener(this, 1)).build();
        this.mMensajeModal.mostrarMensaje();
    }

    public static void handleErrorAccepted(MainActivity activity, View view) {
        activity.onMensajeErrorAceptado(view);
    }

    private void onMensajeErrorAceptado(View view) {
        enableBottomNavBar(true);
    }

    public void mostrarMensajeError(String mensajeError, View.OnClickListener listener) {
        int messageId = R.id.frameCardViewMessage;
        // The bar is re-enabled before the caller's listener runs. The listener must be non-null,
        // or accepting the message fails.
        this.mMensajeModal = getMessageModalBuilder(messageId).setMessage(mensajeError).setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR).setAcceptOnClickListener(view -> handleErrorAcceptedWithListener(this, listener, view)).build();
        this.mMensajeModal.mostrarMensaje();
    }

    public static void handleErrorAcceptedWithListener(MainActivity activity, View.OnClickListener listener, View view) {
        activity.onMensajeErrorAceptadoConListener(listener, view);
    }

    private void onMensajeErrorAceptadoConListener(View.OnClickListener listener, View view) {
        enableBottomNavBar(true);
        listener.onClick(view);
    }

    public void mostrarMensajeErrorYFinActividad(String mensajeError) {
        int messageId = R.id.frameCardViewMessage;
        this.mMensajeModal = getMessageModalBuilder(messageId).setMessage(mensajeError).setInfoLevel(MensajeModal.INFO_LEVEL.INFO_ERROR).setAcceptOnClickListener(new MessageAcceptListener(this, 0)).build();
        this.mMensajeModal.mostrarMensaje();
    }

    public static void handleErrorAcceptedAndFinish(MainActivity activity, View view) {
        activity.onMensajeErrorFinAceptado(view);
    }

    private void onMensajeErrorFinAceptado(View view) {
        enableBottomNavBar(true);
        // The bar is re-enabled first, and then accepting the error ends the activity.
        finish();
    }

    public void mostrarMensajeProgreso(int mensaje) {
        int messageId = R.id.frameCardViewMessage;
        // No accept listener is set, so the progress card stays until another call hides it or
        // replaces it.
        this.mMensajeModal = getMessageModalBuilder(messageId).setMessage(mensaje).setShowProgress(true).build();
        this.mMensajeModal.mostrarMensaje();
    }

    public void ocultarBarraNavegacion() {
        BottomNavigationView navView = (BottomNavigationView) findViewById(es.seldatro.android.asistencia.R.id.nav_view);
        if (navView != null) {
            navView.setVisibility(8);
        }
    }

    public void ocultarMensajeModal() {
        int messageId = R.id.frameCardViewMessage;
        // Hiding also replaces mMensajeModal with a fresh modal that has no message.
        MensajeModal ocultar = getMessageModalBuilder(messageId).build();
        this.mMensajeModal = ocultar;
        this.mMensajeModal.ocultarMensaje();
    }

    public void setMenuToolbarTextColor(Context context, int menuItemId, int textColorId) {
        Runnable task = new ToolbarTextColorTask(this, menuItemId, textColorId, context, 0);
        // Posted to the toolbar's queue, so the color is applied later on the UI thread rather
        // than during this call.
        this.mToolbar.post(task);
    }

    public static void applyMenuToolbarTextColor(MainActivity activity, int menuItemId, int textColorId, Context context) {
        activity.aplicarColorTextoMenuToolbar(menuItemId, textColorId, context);
    }

    private void aplicarColorTextoMenuToolbar(int menuItemId, int textColorId, Context context) {
        View view = this.mToolbar.findViewById(menuItemId);
        // A menu item that appears as its own TextView is colored directly. Otherwise the item's
        // title is wrapped in a span over its full length. findItem must find the id, or the
        // getTitle call fails.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(context, textColorId));
        } else {
            MenuItem item = this.mToolbar.getMenu().findItem(menuItemId);
            SpannableString title = new SpannableString(item.getTitle());
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColorId)), 0, title.length(), 0);
            item.setTitle(title);
        }
    }
}
