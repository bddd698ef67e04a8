package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.requests.NewRenewalRequest;
import es.seldatro.android.tui.network.objects.requests.RenewalRequest;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Tarea que realiza la petición de renovación y notifica la validez obtenida.<br><br>
 *
 * Datos obligatorios:<ul>
 * <li>{@link Builder#request(RenewalRequest)} </ul>
 */
public class RenewalTask extends LoggedTask {

    // region Miembros
    /** Listener de notificaciones. */
    private Listener listener;

    /** Llamada asociada a la petición. */
    private Call<Validity> call;

    /** Parámetros de entrada */
    private RenewalRequest request;
    // endregion

    // region Interfaces
    /**
     * Interfaz con el método a implementar por los listener.
     */
    public interface Listener extends BaseListener {

        /**
         * Indica al listener que la renovación se ha completado.
         *
         * @param tarjeta Validez devuelta por el servicio.
         */
        void onRenewalCompleted(Validity tarjeta);
    }
    // endregion

    // region Métodos estáticos
    public static Listener getRenewalListener(RenewalTask renewalTask) {
        return renewalTask.listener;
    }

    public static void setRequest(RenewalTask renewalTask, RenewalRequest renewalRequest) {
        renewalTask.request = renewalRequest;
    }

    public static void setListener(RenewalTask renewalTask, Listener listener) {
        renewalTask.listener = listener;
    }
    // endregion

    // region Métodos de LoggedTask
    @Override
    public final void runTask() {
        // The client is obtained, and created if needed, before the request is checked, even when
        // the task ends without a call.
        ApiSeldatro apiSeldatro = getClient2();

        // A missing request is only logged, so the listener never gets a callback in that case.
        if(getRequest() == null) {
            Timber.e("No se han especificado los parámetros necesarios para obtener las tarjetas de usuario");
        } else {
            RenewalRequest r = getRequest();
            NewRenewalRequest innerRequest = new NewRenewalRequest(
                    r.device,
                    getRequest().validity
            );
            call = apiSeldatro.doRenewal(innerRequest);
            call.enqueue(new Callback<Validity>() {
                @Override
                public void onResponse(@NonNull Call<Validity> call, @NonNull Response<Validity> response) {
                    if(response.code() == 200) {
                        Validity validity = response.body();
                        // A 200 response is assumed to have a body with a creation value.
                        // Otherwise this line throws inside the Retrofit callback.
                        Timber.d("Renewal:" +  Objects.requireNonNull(validity).getCreation().toString());
                        if(RenewalTask.getRenewalListener(RenewalTask.this) != null) {
                            RenewalTask.getRenewalListener(RenewalTask.this).onRenewalCompleted(validity);
                        }
                    } else {
                        // Non-200 responses go through notifyErrorBody, which may log in again and
                        // rerun this task.
                        RenewalTask.this.notifyErrorBody(response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Validity> call, @NonNull Throwable t) {
                    RenewalTask.this.notifyFailure(call, t);
                }
            });
        }
    }

    @Override
    public final BaseListener getListener() {
        return listener;
    }

    @Override
    public final void cancelCall() {
        if(call != null) {
            call.cancel();
        }
    }
    // endregion

    // region Getters
    public RenewalRequest getRequest() {
        return request;
    }

    // endregion


    // region Builder

    /**
     * Builder para {@link RenewalTask}.
     */
    public static class Builder extends BaseBuilder<RenewalTask, Builder> {

        // region Métodos públicos

        /**
         * Establece el listener encargado de las notificaciones.
         *
         * @param listener El listener.
         * @return Builder.
         */
        public Builder listener(Listener listener) {
            RenewalTask.setListener(task, listener);
            return this;
        }

        /**
         * Establece el request que se le envía en el cuerpo de la llamada.
         *
         * @param request El request con toda la información necesaria.
         * @return Builder.
         */
        public Builder request(RenewalRequest request) {
            RenewalTask.setRequest(task, request);
            return this;
        }

        @Override
        public final BaseBuilder self() {
           return this;
        }

        @Override
        public final LoggedTask createObject() {
            // This runs from BaseBuilder's field initializer, before this builder's body.
            return new RenewalTask();
        }
        // endregion
    }
    // endregion
}
