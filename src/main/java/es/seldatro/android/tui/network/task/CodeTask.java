/*
 * Requests a one-time code for a card and service pair through doCreateOtp and delivers the parsed
 * Code to a CodeTask.Listener. The Builder stores the listener, idTarjeta and idService on the
 * task before runTask reads them. The ids default to 0 if never set, and 0 is then sent as is. The
 * enqueued call is kept so cancelCall can abort it, and non-200 responses and transport failures
 * are routed to notifyErrorBody and notifyFailure.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.objects.Code;

import java.net.HttpURLConnection;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Setter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class CodeTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private Listener listener;

	@Setter(AccessLevel.PRIVATE)
	private int idTarjeta;

	@Setter(AccessLevel.PRIVATE)
	private int idService;

	/**
	 * Assigned in runTask and null before that, which is why cancelCall checks it.
	 */
	private Call<Code> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<CodeTask, CodeTask.Builder> {

		public Builder listener(Listener listener) {
			task.setListener(listener);
			return this;
		}

		public Builder idTarjeta(int idTarjeta) {
			task.setIdTarjeta(idTarjeta);
			return this;
		}

		public Builder idService(int idService) {
			task.setIdService(idService);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new CodeTask();
		}

		@Override
		public final Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (CodeTask.Listener).
	*
	*
	* ****************************************************************************************************************/

	@Override
	public final BaseListener getListener() {
		return listener;
	}

	@Override
	public final void cancelCall() {
		if (call != null) {
			call.cancel();
		}
	}

	@Override
	public final void runTask() {
		// The ids are read here, at run time, so the builder calls must come before runTask.
		call = getClient2().doCreateOtp(idTarjeta, idService);
		call.enqueue(new Callback<Code>() {
			@Override
			public void onResponse(@NonNull Call<Code> call, @NonNull Response<Code> response) {
				if (response.code() == HttpURLConnection.HTTP_OK) {
					Code code = response.body();
					// A 200 with an empty body makes body() return null. This line then throws
					// NullPointerException out of onResponse, so the listener is never called and
					// neither error path runs.
					Objects.requireNonNull(code);
					Timber.d("Code received");
					if (listener != null)
						listener.onOtpCompleted(code);
				} else {
					notifyErrorBody(response);
				}
			}

			@Override
			public void onFailure(@NonNull Call<Code> call, @NonNull Throwable t) {
				notifyFailure(call, t);
			}
		});
	}

	/* *****************************************************************************************************************
	*
	* Listeners para recuperar los datos.
	*
	*
	* ****************************************************************************************************************/

	public interface Listener extends LoggedTask.BaseListener {

		void onOtpCompleted(Code code);

	}

}
