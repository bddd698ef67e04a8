/*
 * Fetches help configuration for a given form through doConfigHelp and passes the
 * ConfigHelpResponse to a ConfigHelpTask.Listener. The form string is set through the Builder and
 * read only when runTask builds the call, so it must be set first. The call is enqueued
 * asynchronously and kept for cancelCall. HTTP 200 goes to the listener, other statuses go to
 * notifyErrorBody, and network errors go to notifyFailure.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse;

import java.net.HttpURLConnection;

import lombok.AccessLevel;
import lombok.Setter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ConfigHelpTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private Listener listener;

	/**
	 * Passed unchanged to doConfigHelp. A form never set through the builder is sent as null.
	 */
	@Setter(AccessLevel.PRIVATE)
	private String form;

	/**
	 * Null before runTask, so cancelCall guards against calling cancel on nothing.
	 */
	private Call<ConfigHelpResponse> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<ConfigHelpTask, ConfigHelpTask.Builder> {

		public Builder listener(Listener listener) {
			task.setListener(listener);
			return this;
		}

		public Builder form(String form) {
			task.setForm(form);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new ConfigHelpTask();
		}

		@Override
		public final Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (ConfigHelpTask.Listener).
	*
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
		call = getClient2().doConfigHelp(form);
		call.enqueue(new Callback<ConfigHelpResponse>() {
			@Override
			public void onResponse(@NonNull Call<ConfigHelpResponse> call, @NonNull Response<ConfigHelpResponse> response) {
				if (response.code() == HttpURLConnection.HTTP_OK) {
					Timber.d("Datos de usuario obtenidos");
					// Not null-checked, so a 200 response without a body reaches the listener as
					// null and implementations must handle that.
					ConfigHelpResponse configHelpResponse = response.body();
					// Without a listener, the success is only logged.
					if (listener != null)
						listener.onConfigHelpCompleted(configHelpResponse);
				} else {
					notifyErrorBody(response);
				}
			}

			@Override
			public void onFailure(@NonNull Call<ConfigHelpResponse> call, @NonNull Throwable t) {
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

		void onConfigHelpCompleted(ConfigHelpResponse response);

	}

}
