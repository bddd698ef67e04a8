/*
 * Sends acceptance of the terms and conditions through doAcceptTermsAndConditions and tells an
 * ESCAcceptTermsTask.Listener when the server confirms it. The request takes no parameters, so the
 * Builder only sets the listener. runTask enqueues the call and keeps it so cancelCall can cancel
 * it. Either HTTP 200 or 204 counts as success, since no response body is read.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;

import lombok.AccessLevel;
import lombok.Setter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ESCAcceptTermsTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private ESCAcceptTermsTask.Listener listener;

	/**
	 * Null until runTask assigns it, and each run overwrites it.
	 */
	private Call<Void> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<ESCAcceptTermsTask, ESCAcceptTermsTask.Builder> {

		public Builder listener(ESCAcceptTermsTask.Listener listener) {
			task.setListener(listener);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new ESCAcceptTermsTask();
		}

		@Override
		public final ESCAcceptTermsTask.Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (ESCAcceptTermsTask.Listener).
	*
	* ****************************************************************************************************************/

	@Override
	public final LoggedTask.BaseListener getListener() {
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
		call = getClient2().doAcceptTermsAndConditions();
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
				// For example, a 204 No Content reaches onESCAcceptTermsCompleted, while a 201 or
				// 400 goes to notifyErrorBody.
				if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
					Timber.d("Se aceptan los Términos y Condiciones");
					// If no listener was set, the acceptance is still logged but nobody is
					// notified.
					if (listener != null)
						listener.onESCAcceptTermsCompleted();
				} else {
					notifyErrorBody(response);
				}
			}

			@Override
			public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
				notifyFailure(call, t);
			}
		});
	}

	/* *****************************************************************************************************************
	*
	* Listeners para recuperar los datos.
	*
	* ****************************************************************************************************************/

	public interface Listener extends LoggedTask.BaseListener {

		void onESCAcceptTermsCompleted();

	}

}
