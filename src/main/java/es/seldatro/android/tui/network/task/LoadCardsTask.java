/*
 * Loads cards by sending a GetCardsRequest through doGetCards and passing the LoadCardsResponse to
 * a LoadCardsTask.Listener. The Builder sets the listener and the request. runTask refuses to
 * start when no request was set and only logs the problem. For a started call, HTTP 200 goes to
 * the listener, other statuses go to notifyErrorBody, and transport failures go to notifyFailure;
 * the call is kept so cancelCall can stop it.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;

import java.net.HttpURLConnection;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoadCardsTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private Listener listener;

	/**
	 * Public Lombok getter. runTask reads the request through it both for the null check and for
	 * the call itself.
	 */
	@Setter(AccessLevel.PRIVATE)
	@Getter
	private GetCardsRequest request;

	private Call<LoadCardsResponse> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<LoadCardsTask, Builder> {

		public Builder listener(Listener listener) {
			task.setListener(listener);
			return this;
		}

		public Builder request(GetCardsRequest request) {
			task.setRequest(request);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new LoadCardsTask();
		}

		@Override
		public final Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (LoadCardsTask.Listener).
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
		// The client is fetched before the request is checked, so it is obtained even when the
		// task ends early.
		ApiSeldatro client2 = getClient2();
		// With no request, no call is made and no listener method runs, so the caller gets no
		// callback at all. call also stays null, which makes a later cancelCall a no-op.
		if (getRequest() == null) {
			Timber.e("No se han especificado los parámetros necesarios para obtener las tarjetas de usuario");
		} else {
			call = client2.doGetCards(getRequest());
			call.enqueue(new Callback<LoadCardsResponse>() {
				@Override
				public void onResponse(@NonNull Call<LoadCardsResponse> call, @NonNull Response<LoadCardsResponse> response) {
					if (response.code() == HttpURLConnection.HTTP_OK) {
						// The body is forwarded unchecked and may be null for an empty 200 reply.
						if (listener != null)
							listener.onLoadCompleted(response.body());
					} else {
						notifyErrorBody(response);
					}
				}

				@Override
				public void onFailure(@NonNull Call<LoadCardsResponse> call, @NonNull Throwable t) {
					notifyFailure(call, t);
				}
			});
		}
	}

	/* *****************************************************************************************************************
	*
	* Listeners para recuperar los datos.
	*
	*
	* ****************************************************************************************************************/

	public interface Listener extends LoggedTask.BaseListener {

		// Códigos de error específicos.
		String USER_NOT_FOUND_EXCEPTION = "UserNotFoundException";
		/**
		 * Interface fields are implicitly public, static and final, so these names can be used as,
		 * for example, LoadCardsTask.Listener.USER_BANNED_EXCEPTION without an instance.
		 */
		String USER_BANNED_EXCEPTION = "UserBannedException";
		String DEVICE_BLOCK_EXCEPTION = "DeviceBlockException";
		String WARNING_CHANGE_DEVICE_EXCEPTION = "WarningChangeDeviceException";

		/**
		 * Called only for HTTP 200, with whatever body() returned.
		 */
		void onLoadCompleted(LoadCardsResponse response);

	}

}
