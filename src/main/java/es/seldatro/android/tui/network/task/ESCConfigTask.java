/*
 * Downloads the European Student Card configuration through doGetConfigESC, stores it locally
 * through ESCConfigRepository, and then hands the raw response to an ESCConfigTask.Listener. On
 * HTTP 200 the response is converted with toESCConfig and inserted before the listener is called.
 * Other statuses go to notifyErrorBody and transport failures to notifyFailure. The enqueued call
 * is kept so cancelCall can stop it.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.repository.ESCConfigRepository;

import java.net.HttpURLConnection;

import lombok.AccessLevel;
import lombok.Setter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ESCConfigTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private ESCConfigTask.Listener listener;

	/**
	 * Null before runTask and overwritten on each run, so only the latest request can be
	 * cancelled.
	 */
	private Call<ESCConfigResponse> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<ESCConfigTask, ESCConfigTask.Builder> {

		public Builder listener(ESCConfigTask.Listener listener) {
			task.setListener(listener);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new ESCConfigTask();
		}

		@Override
		public final ESCConfigTask.Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (ESCConfigTask.Listener).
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
		call = getClient2().doGetConfigESC();
		call.enqueue(new Callback<ESCConfigResponse>() {
			@Override
			public void onResponse(@NonNull Call<ESCConfigResponse> call, @NonNull Response<ESCConfigResponse> response) {
				if (response.code() == HttpURLConnection.HTTP_OK) {
					Timber.d("Datos de European Student Card obtenidos");
					// The body is dereferenced without a check. An empty 200 body throws
					// NullPointerException on the next line, before both the save and the
					// listener.
					ESCConfigResponse escConfigResponse = response.body();
					//noinspection ConstantConditions
					ESCConfig escConfig = escConfigResponse.toESCConfig();
					// Any exception from creating the repository or inserting is logged and
					// swallowed, so a local storage failure still lets the listener receive the
					// server data.
					try {
						// context is the inherited field, and a new repository is created for
						// every successful response.
						ESCConfigRepository repository = new ESCConfigRepository(context);
						repository.insert(escConfig);
					} catch (Exception e) {
						Timber.e("Error al intentar guardar los datos de usos de la TUI");
					}
					if (listener != null)
						listener.onESCConfigCompleted(escConfigResponse);
				} else {
					notifyErrorBody(response);
				}
			}

			@Override
			public void onFailure(@NonNull Call<ESCConfigResponse> call, @NonNull Throwable t) {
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

		void onESCConfigCompleted(ESCConfigResponse escConfigResponse);

	}

}
