/*
 * Submits a help query: the form string and the HelpRequest body are sent through doHelp, and the
 * HelpResponse is passed to a HelpTask.Listener. Both values are set through the Builder and only
 * read inside runTask, so they must be in place before the task runs. The call is enqueued
 * asynchronously and kept for cancelCall. Only HTTP 200 reaches the listener; other statuses go to
 * notifyErrorBody and network errors go to notifyFailure.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.network.objects.response.HelpResponse;

import java.net.HttpURLConnection;

import lombok.AccessLevel;
import lombok.Setter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HelpTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private Listener listener;

	/**
	 * Sent alongside helpRequest in the same doHelp call. Neither value is checked for null here.
	 */
	@Setter(AccessLevel.PRIVATE)
	private String form;

	@Setter(AccessLevel.PRIVATE)
	private HelpRequest helpRequest;

	/**
	 * Null until runTask, and cancelCall relies on that check so it can be called at any time.
	 */
	private Call<HelpResponse> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<HelpTask, HelpTask.Builder> {

		public Builder listener(Listener listener) {
			task.setListener(listener);
			return this;
		}

		public Builder form(String form) {
			task.setForm(form);
			return this;
		}

		public Builder helpRequest(HelpRequest helpRequest) {
			task.setHelpRequest(helpRequest);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new HelpTask();
		}

		@Override
		public final Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (HelpTask.Listener).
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
		call = getClient2().doHelp(form, helpRequest);
		call.enqueue(new Callback<HelpResponse>() {
			@Override
			public void onResponse(@NonNull Call<HelpResponse> call, @NonNull Response<HelpResponse> response) {
				// Only 200 counts, so a 201 or 204 reply is handed to notifyErrorBody.
				if (response.code() == HttpURLConnection.HTTP_OK) {
					Timber.d("Consulta enviada");
					// body() is passed straight through, so the listener receives null if the 200
					// reply had no body.
					if (listener != null)
						listener.onHelpCompleted(response.body());
				} else {
					notifyErrorBody(response);
				}
			}

			@Override
			public void onFailure(@NonNull Call<HelpResponse> call, @NonNull Throwable t) {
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

		void onHelpCompleted(HelpResponse response);

	}

}
