/*
 * Sends the European Student Card delete request through doDeleteESC and notifies an
 * ESCDeleteTask.Listener on success. The Builder only sets the listener, since the request takes
 * no arguments. runTask enqueues the call and stores it for cancelCall. HTTP 200 and 204 both
 * count as a completed deletion; other statuses go to notifyErrorBody and transport errors go to
 * notifyFailure.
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

public class ESCDeleteTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private Listener listener;

	/**
	 * Null before runTask, which is why cancelCall guards it. A second run replaces the reference.
	 */
	private Call<Void> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<ESCDeleteTask, ESCDeleteTask.Builder> {

		public Builder listener(ESCDeleteTask.Listener listener) {
			task.setListener(listener);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new ESCDeleteTask();
		}

		@Override
		public final ESCDeleteTask.Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (ESCDeleteTask.Listener).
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
		call = getClient2().doDeleteESC();
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
				// For example, a 204 reaches onESCDeleteCompleted, but a 202 is routed to
				// notifyErrorBody.
				if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
					Timber.d("Se borra la ESC");
					// Without a listener, the deletion is only logged.
					if (listener != null)
						listener.onESCDeleteCompleted();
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

		void onESCDeleteCompleted();

	}

}
