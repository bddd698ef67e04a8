/*
 * Static entry points that drive the card viewer from outside: opening the viewer or enrolment,
 * downloading cards and ESC config, reporting status and logging out. Two static flags coordinate
 * the asynchronous work. bIgnore, guarded by IGNORE_LOCK, is cleared by downloadCards and set by
 * showDefaultCard, so a download that finishes after the viewer opens does not store its cards.
 * inLogout keeps logout from starting a second background wipe while one runs. The wipe steps are
 * shared by logout, performLogout and downloadCards, which first wipes local data before fetching
 * fresh cards.
 */
package es.seldatro.android.tui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.network.helpers.CardConfigHelper;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.response.CardResponse;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;
import es.seldatro.android.tui.network.task.ESCConfigTask;
import es.seldatro.android.tui.network.task.LoadCardsTask;
import es.seldatro.android.tui.preferences.ESCSettings;
import es.seldatro.android.tui.preferences.TuiSettings;
import es.seldatro.android.tui.room.objects.CardEntity;
import es.seldatro.android.tui.room.repository.CardRepository;
import es.seldatro.android.tui.room.repository.ESCConfigRepository;
import es.seldatro.android.tui.store.helpers.CardHceHelper;
import es.seldatro.android.tui.ui.MainVtuiActivity;
import es.seldatro.android.tui.ui.objects.CardUI;
import es.seldatro.android.tui.ui.util.UtilHelper;
import es.seldatro.android.tui.utils.DeviceFactory;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class TuiViewer {
    /**
     * True makes the load-cards listener drop its result; it is read under IGNORE_LOCK.
     */
    private static Boolean bIgnore = Boolean.FALSE;
    /**
     * Separate monitor, because bIgnore is reassigned and so cannot be locked on itself.
     */
    private static final Object IGNORE_LOCK = new Object();
    /**
     * Reset to false when the wipe ends, so another logout can start afterwards.
     */
    private static Boolean inLogout = Boolean.FALSE;

    private static boolean getAllowUntrustedServer() {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    /**
     * Clears cards and shortcuts, resets the config version to 0, marks the next access as a first
     * access and cleans the session, in that order; an exception skips the remaining steps and is
     * only logged.
     */
    private static void runLogoutSteps(Application application, Context context) {
        try {
            TuiViewerViewModel model = new TuiViewerViewModel(application);
            model.borrarCards(context);
            model.borrarShortcuts();
            new TuiSettings(context).setConfigVersion(0);
            new ESCSettings(context).setEsPrimerAcceso(true);
            new SessionHelper.Builder().settings(new TuiSettings(context)).build().cleanSession();
        } catch (Exception e) {
            Timber.e("Excepción al deslogar%s", e);
        } finally {
            // Runs even after a failure, so a failed wipe does not block later logouts.
            inLogout = false;
        }
    }

    public enum HCE_STATUS {
        NOT_SUPPORTED,
        HCE_TUI_NOT_FOUND,
        NFC_NOT_ENABLED,
        ALL_READY
    }

    /**
     * Reads without taking IGNORE_LOCK; the load listener calls it while already holding that
     * lock.
     */
    public static Boolean isIgnoring() {
        return bIgnore;
    }

    /**
     * Builds a key-value report: a card count, then CardID, Role and Renewal entries for each
     * card, plus an HCE status entry. Card entries appear only if the callback has added them by
     * the time the list is returned.
     */
    public static List<Map.Entry<String, String>> getCurrentStatus(Context context) {
        ArrayList entries = new ArrayList<>();
        try {
            ReturnCardsCallback callback = new ReturnCardsCallback<ArrayList<CardUI>>() {
                @Override
                public void onReturnCardsSuccess(ArrayList<CardUI> arrayList) {
                    if (arrayList != null) {
                        AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>("TotalTarjetas", Long.toString(arrayList.size()));
                        List statusList = (List) entries;
                        statusList.add(entry);
                        int readDefaultCardId = new TuiSettings(context).readDefaultCardId();
                        Iterator<CardUI> it = arrayList.iterator();
                        while (it.hasNext()) {
                            CardUI next = it.next();
                            // The default id is compared with each card id; for example, with
                            // default 5, card 5 is reported as "5 (favorita)" and card 7 as "7".
                            if (readDefaultCardId != next.getId()) {
                                statusList.add(new AbstractMap.SimpleEntry("CardID", Long.toString(next.getId())));
                            } else {
                                statusList.add(new AbstractMap.SimpleEntry("CardID", next.getId() + " (favorita)"));
                            }
                            statusList.add(new AbstractMap.SimpleEntry("Role", next.getRoleDescription()));
                            statusList.add(new AbstractMap.SimpleEntry("Renewal", next.getRenewal().toString()));
                        }
                        return;
                    }
                    // A null list adds nothing, so the report then holds only the HCE status.
                    Timber.e("No hay tarjetas almacenadas para iniciar el HCE");
                }

                @Override
                public void onReturnCardsError(Exception e) {
                    Timber.e("Excepción al obtener el estado%s", e);
                }
            };
            new TuiViewerViewModel(context).recuperarCards(
                    new CardRepository(context),
                    callback
            );
        } catch (Exception e) {
            Timber.e("Excepción al obtener el estado:" + e);
        }
        // Added outside the try, so the report includes an HCE status even when reading cards
        // throws.
        entries.add(new AbstractMap.SimpleEntry("HCE Status", getHceStatus(context).toString()));
        return entries;
    }

    public static void getDIdentyShortcuts(Application application, TuiViewerViewModel tuiViewModel) {
        tuiViewModel.recuperarDIdentyShortcuts(application);
    }

    public static void returnShortcuts(Context context, ReturnShortcutsCallback<List<ShortcutSeldatro>> ReturnShortcutsCallback) {
        new TuiViewerViewModel(context).recuperarShortcuts(new CardRepository(context), ReturnShortcutsCallback);
    }

    /**
     * Clears the ignore flag, wipes local data, then starts the ESC config task and after it the
     * card task. Each launch failure is logged on its own, so one does not stop the other.
     */
    public static void downloadCards(Context context, Application application) {
        synchronized (IGNORE_LOCK) {
            bIgnore = false;
        }
        // Runs on the calling thread, unlike logout, so the wipe ends before either task starts
        // and cannot remove the newly downloaded cards.
        runLogoutSteps(application, context);
        final GetCardsRequest loadCardsRequest = new GetCardsRequest(DeviceFactory.crearDevice(context), new GetCardsRequest.Params(true, false));
        LoadCardsTask loadCardsTask = new LoadCardsTask.Builder().context(context)
                .request(loadCardsRequest)
                .listener(newLoadCardsListener(context, application))
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled()).build();
        ESCConfigTask eSCConfigTask = new ESCConfigTask.Builder().context(context)
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newESCConfigTaskListener(context))
                .build();
        try {
            eSCConfigTask.execute();
        } catch (Exception e) {
            Timber.e("Excepción al obtener la config de ESC" + e);
        }
        try {
            loadCardsTask.execute();
        } catch (Exception e) {
            Timber.e("Excepción al obtener las tarjetas" + e);
        }
    }

    /**
     * Sets the ignore flag first, so a pending card download no longer stores its result, then
     * checks the common providers before opening anything.
     */
    public static void showDefaultCard(final Context context) {
        synchronized (IGNORE_LOCK) {
            bIgnore = true;
        }
        // If any of the three providers is missing, an error dialog is shown and no colours are
        // saved and no cards are read.
        if (CommonsBase.getResourcesManager() == null || CommonsBase.getLoginProvider() == null || CommonsBase.getTypeFaceProvider() == null) {
            Timber.e("El objeto no está correctamente inicializado.");
            new AlertDialog.Builder(context)
                    .setTitle(R.string.unexpected_error_title)
                    .setMessage(R.string.unexpected_init_error)
                    .setPositiveButton(R.string.buttonTextAceptar, null)
                    .create().show();
            return;
        }
        saveInterfaceParams(context);
        CardRepository repository = new CardRepository(context);
        ReturnCardsCallback callback = new ReturnCardsCallback<Integer>() {
            @Override
            public void onReturnCardsSuccess(Integer num) {
                // A count of 0 opens enrolment instead of the viewer; any other count, a null
                // count or an error opens MainVtuiActivity.
                if (num != null) {
                    if (num.intValue() == 0) {
                        new EnrolmentProviderHelper().show(context, null);
                        return;
                    } else {
                        context.startActivity(new Intent(context, MainVtuiActivity.class));
                        return;
                    }
                }
                context.startActivity(new Intent(context, MainVtuiActivity.class));
            }

            @Override
            public void onReturnCardsError(Exception e) {
                context.startActivity(new Intent(context, MainVtuiActivity.class));
            }
        };
        new TuiViewerViewModel(context).recuperarNumeroDeCards(repository, callback);
    }

    /**
     * Checks in order the HCE hardware feature, the stored card JSON file, then whether NFC is on;
     * the first check that fails decides the status, and ALL_READY needs all three.
     */
    public static HCE_STATUS getHceStatus(Context context) {
        HCE_STATUS hce_status = HCE_STATUS.NOT_SUPPORTED;
        if (context.getPackageManager().hasSystemFeature("android.hardware.nfc.hce")) {
            if (!CardHceHelper.jsonFileExists(context)) {
                return HCE_STATUS.HCE_TUI_NOT_FOUND;
            }
            return !NfcAdapter.getDefaultAdapter(context).isEnabled() ? HCE_STATUS.NFC_NOT_ENABLED : HCE_STATUS.ALL_READY;
        }
        return hce_status;
    }

    private static ESCConfigTask.Listener newESCConfigTaskListener(final Context context) {
        return new ESCConfigTask.Listener() {
            @Override
            public void onESCConfigCompleted(ESCConfigResponse eSCConfigResponse) {
                Timber.d("downloadESCConfig.onLoadCompleted");
                try {
                    // A save failure is only logged, so the download still counts as completed.
                    new ESCConfigRepository(context).insert(eSCConfigResponse.toESCConfig());
                } catch (Exception e) {
                    Timber.e("Error al intentar guardar los datos de usos de la TUI");
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                Timber.e("Excepción al cargar la ESCConfig 2:%s", errorResponse);
            }
        };
    }

    private static LoadCardsTask.Listener newLoadCardsListener(final Context context, final Application application) {
        return new LoadCardsTask.Listener() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                Timber.e("downloadCards.onLoadError: %s", errorResponse);
            }

            @Override
            public void onLoadCompleted(LoadCardsResponse loadCardsResponse) {
                Timber.d("downloadCards.onLoadCompleted");
                try {
                    // Skip storing the cards when showDefaultCard has asked to ignore the download.
                    synchronized (IGNORE_LOCK) {
                        if (!TuiViewer.isIgnoring().booleanValue()) {
                            // The conversion and insert run while IGNORE_LOCK is held, so
                            // showDefaultCard waits to set the flag until this block ends rather
                            // than changing it midway.
                            TuiViewerViewModel model = new TuiViewerViewModel(application);
                            ArrayList<CardEntity> tarjetas = new ArrayList<>();
                            Iterator<CardResponse> it = loadCardsResponse.getCards().iterator();
                            while (it.hasNext()) {
                                CardResponse next = it.next();
                                tarjetas.add(next.toCardEntity());
                            }
                            model.insertCards((ArrayList) new UtilHelper().comprobarDuplicidadDeId(tarjetas));
                            // The response's validity is written only when its cards were stored,
                            // keeping it in step with the stored cards.
                            new CardConfigHelper.Builder().settings(new TuiSettings(context)).build().writeValidity(loadCardsResponse.getValidity());
                        }
                    }
                } catch (Exception e) {
                    Timber.e("Excepción al cargar las tarjetas" + e);
                }
            }
        };
    }

    /**
     * Starts the wipe on a new thread and returns at once; a call while inLogout is true does
     * nothing.
     */
    public static void logout(Context context, final Application application) {
        synchronized (inLogout) {
            if (!inLogout.booleanValue()) {
                inLogout = true;
                new Thread(() -> runLogoutSteps(application, context)).start();
            }
        }
    }

    /**
     * Copies the primary and secondary colours from the resources manager into settings; a failure
     * is logged and the viewer still opens.
     */
    private static void saveInterfaceParams(Context context) {
        try {
            TuiSettings tuiSettings = new TuiSettings(context);
            tuiSettings.writePrimaryColor(CommonsBase.getResourcesManager().getColorPrimary());
            tuiSettings.writeSecondaryColor(CommonsBase.getResourcesManager().getColorSecundary());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static TuiViewerViewModel returnTuiViewerViewModel(Context context) {
        return new TuiViewerViewModel(context);
    }

    /**
     * Runs the same wipe on the calling thread without checking inLogout, and still resets it to
     * false when done.
     */
    public static void performLogout(Application application, Context context) {
        runLogoutSteps(application, context);
    }
}
