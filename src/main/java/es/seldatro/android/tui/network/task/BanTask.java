/*
 * Sends a ban request for the current user through getClient2().doBanUser() and reports the
 * outcome to a BanTask.Listener. Callers set the listener through Builder, then runTask enqueues
 * the Retrofit call asynchronously and keeps it so cancelCall can abort it. Only HTTP 200 counts
 * as success. Any other status goes to notifyErrorBody, and transport failures go to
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

public class BanTask extends LoggedTask {

	/**
	 * Private Lombok setter. Only the nested Builder can reach it, because nested classes can see
	 * the enclosing class's private members.
	 */
	@Setter(AccessLevel.PRIVATE)
	private Listener listener;

	/**
	 * Null until runTask runs, and replaced on each run, so cancelCall only reaches the most
	 * recent request.
	 */
	private Call<Void> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<BanTask, Builder> {

		public Builder listener(Listener listener) {
			task.setListener(listener);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new BanTask();
		}

		@Override
		public final Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (BanTask.Listener).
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
		call = getClient2().doBanUser();
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
				// A 204 or any other 2xx status is not treated as success here and goes to
				// notifyErrorBody.
				if (response.code() == HttpURLConnection.HTTP_OK) {
					Timber.d("User Banned");
					// If no listener was set, the ban is only logged and nobody is told.
					if (listener != null)
						listener.onBanCompleted();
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

		void onBanCompleted();

	}
}
