/*
 * Runs the two network calls of the help screen and publishes their progress as LiveData.
 * readConfigHelp fetches the form configuration and sendMail posts the filled HelpRequest; both
 * use the form type set by setTipoFormulario. Each status stream moves through START, a busy
 * state, then SUCCESS or ERROR, set from the task listeners or from a failed start. The two calls
 * share one task slot, so starting either cancels whatever task is still held and resets both
 * streams to START. Because every update uses setValue, callers must invoke the public methods
 * from the main thread.
 */
package es.seldatro.android.tui.ui.fragmenthelp;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse;
import es.seldatro.android.tui.network.objects.response.HelpResponse;
import es.seldatro.android.tui.network.task.ConfigHelpTask;
import es.seldatro.android.tui.network.task.HelpTask;
import es.seldatro.android.tui.network.task.LoggedTask;

import timber.log.Timber;

public class HelpViewModel extends AndroidViewModel {

    /**
     * Starts as an empty request so sendMail has something to send even if setHelp is never
     * called; the same instance is handed to HelpTask, so edits made through getHelp before
     * sendMail are sent.
     */
    private HelpRequest help = new HelpRequest();
    /**
     * One slot shared by the config and mail tasks: only the most recently started task is kept,
     * and it stays referenced after it finishes.
     */
    private LoggedTask mLoggedTask;
    private final MutableLiveData<ConfigHelpStatusAndResponse> configStatusAndResponse = new MutableLiveData<>();
    private final MutableLiveData<SendMailStatusAndResponse> mailStatusAndResponse = new MutableLiveData<>();

    public HelpViewModel(@NonNull Application application) {
        super(application);
    }

    private void doGetConfigHelpAsync(String formulario) throws NetworkTaskException {
        // A held task, finished or not, triggers the reset, so on every call after the first both
        // observers first see START before the new busy state.
        if (mLoggedTask != null) {
            configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.START));
            mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.START));
            mLoggedTask.cancel();
        }

        mLoggedTask = new ConfigHelpTask.Builder().context(getApplication().getApplicationContext()).allowUntrustedServer(getAllowUntrustedServer()).listener(newUserInfoTaskListener()).form(formulario).build();
        mLoggedTask.execute();
        // DOWNLOADING is set after execute, so a listener that reported synchronously inside
        // execute would be overwritten by this busy state.
        configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.DOWNLOADING));
    }

    private void doHelpAsync(String formulario) throws NetworkTaskException {
        if (mLoggedTask != null) {
            configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.START));
            mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.START));
            mLoggedTask.cancel();
        }
        mLoggedTask = new HelpTask.Builder()
                .context(getApplication().getApplicationContext())
                .allowUntrustedServer(getAllowUntrustedServer())
                .listener(newHelpTaskListener())
                .helpRequest(help)
                .form(formulario)
                .build();
        mLoggedTask.execute();
        // Same ordering as the config call: SENDING is published only once the task has been
        // started.
        mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.SENDING));
    }

    private boolean getAllowUntrustedServer() {
        return CommonsBase.isAllowUntrustedServerEnabled();
    }

    private HelpTask.Listener newHelpTaskListener() {
        return new HelpTask.Listener() {
            @Override
            public void onHelpCompleted(HelpResponse response) {
                mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.SUCCESS, response));
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.ERROR, errorResponse));
            }
        };
    }

    private ConfigHelpTask.Listener newUserInfoTaskListener() {
        return new ConfigHelpTask.Listener() {
            @Override
            public void onConfigHelpCompleted(ConfigHelpResponse response) {
                configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.SUCCESS, response));
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Unlike the mail error path, the ErrorResponse is dropped here, so observers of
                // the config stream only learn that it failed.
                configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.ERROR));
            }
        };
    }

    public ConfigHelpStatusAndResponse getConfigStatusAndResponse() {
        // Returns null until the first status is set, that is before readConfigHelp has been
        // called.
        return configStatusAndResponse.getValue();
    }

    public LiveData<ConfigHelpStatusAndResponse> getConfigStatusAndResponseObservable() {
        return configStatusAndResponse;
    }

    public HelpRequest getHelp() {
        return help;
    }

    public LiveData<SendMailStatusAndResponse> getMailStatusAndResponseObservable() {
        return mailStatusAndResponse;
    }

    /**
     * Empty until setTipoFormulario is called; whatever value it holds when readConfigHelp or
     * sendMail runs is passed to the task builder as the form.
     */
    private String tipoFormulario = "";

    public void readConfigHelp() {
        try {
            doGetConfigHelpAsync(tipoFormulario);
        } catch (Exception e) {
            configStatusAndResponse.setValue(new ConfigHelpStatusAndResponse(GetConfigHelpStatus.ERROR));
            Timber.e(e);
        }
    }

    public void sendMail() {
        try {
            doHelpAsync(tipoFormulario);
        } catch (Exception e) {
            // This ERROR carries neither a HelpResponse nor an ErrorResponse, so observers must
            // allow both getters to return null.
            mailStatusAndResponse.setValue(new SendMailStatusAndResponse(SendMailStatus.ERROR));
            Timber.e(e);
        }
    }

    public void setHelp(HelpRequest help) {
        this.help = help;
    }

    public void setTipoFormulario(String tipoFormulario) {
        this.tipoFormulario = tipoFormulario;
    }

    /**
     * response is set only for SUCCESS; START, DOWNLOADING and ERROR values carry a null response.
     */
    public static class ConfigHelpStatusAndResponse {
        private final GetConfigHelpStatus status;
        private ConfigHelpResponse response;

        public ConfigHelpStatusAndResponse(GetConfigHelpStatus status) {
            this.status = status;
        }

        public ConfigHelpStatusAndResponse(GetConfigHelpStatus status, ConfigHelpResponse response) {
            this.status = status;
            this.response = response;
        }

        public ConfigHelpResponse getResponse() {
            return response;
        }

        public GetConfigHelpStatus getStatus() {
            return status;
        }
    }

    /**
     * At most one of errorResponse and helpResponse is filled, depending on which constructor was
     * used.
     */
    public static class SendMailStatusAndResponse {
        private final SendMailStatus status;
        public ErrorResponse errorResponse;
        private HelpResponse helpResponse;

        public SendMailStatusAndResponse(SendMailStatus status) {
            this.status = status;
        }

        public SendMailStatusAndResponse(SendMailStatus status, HelpResponse helpResponse) {
            this.status = status;
            this.helpResponse = helpResponse;
        }

        public SendMailStatusAndResponse(SendMailStatus status, ErrorResponse errorResponse) {
            this.status = status;
            this.errorResponse = errorResponse;
        }

        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }
        public HelpResponse getHelpResponse() {
            return helpResponse;
        }
        public SendMailStatus getStatus() {
            return status;
        }
    }

    /**
     * START marks a reset caused by a new request, not the idle state before the first one, which
     * has no value at all.
     */
    public enum GetConfigHelpStatus {
        START,
        DOWNLOADING,
        SUCCESS,
        ERROR,
    }

    public enum SendMailStatus {
        START,
        SENDING,
        SUCCESS,
        ERROR,
    }


}
