/*
 * Signs the terms and conditions by sending a one-time code, wrapped in an OtpCode body, through
 * doSignTermsAndConditions, and notifies an ESCSignTermsTask.Listener when the server accepts it.
 * The Builder sets the listener and the code. runTask reads the code when it builds the request,
 * so code(...) must be called before the task runs. HTTP 200 and 204 both count as success; other
 * statuses go to notifyErrorBody and transport failures go to notifyFailure.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.network.objects.requests.OtpCode;

import java.net.HttpURLConnection;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ESCSignTermsTask extends LoggedTask {

	@Setter(AccessLevel.PRIVATE)
	private Listener listener;

	/**
	 * Set only through the builder but publicly readable through the Lombok getter. A code that
	 * was never set is wrapped as null.
	 */
	@Setter(AccessLevel.PRIVATE)
	@Getter
	private String code;

	/**
	 * Null until runTask, so cancelCall does nothing before the request exists.
	 */
	private Call<Void> call;

	/* *****************************************************************************************************************
	*
	* Sentencia de creación de tareas (BaseBuilder).
	*
	* ****************************************************************************************************************/

	public static class Builder extends BaseBuilder<ESCSignTermsTask, ESCSignTermsTask.Builder> {

		public Builder listener(ESCSignTermsTask.Listener listener) {
			task.setListener(listener);
			return this;
		}

		public Builder code(String code) {
			task.setCode(code);
			return this;
		}

		@Override
		public final LoggedTask createObject() {
			return new ESCSignTermsTask();
		}

		@Override
		public final ESCSignTermsTask.Builder self() {
			return this;
		}

	}

	/* *****************************************************************************************************************
	*
	* Métodos asociados a la tarea (ESCSignTermsTask.Listener).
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
		// A new OtpCode is built on every run from the code held at that moment.
		call = getClient2().doSignTermsAndConditions(new OtpCode(code));
		call.enqueue(new Callback<Void>() {
			@Override
			public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
				// For example, both 200 and 204 reach onESCSignTermsCompleted, while a 400 goes to
				// notifyErrorBody.
				if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
					Timber.d("Se firman los Términos y Condiciones");
					if (listener != null)
						listener.onESCSignTermsCompleted();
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

		void onESCSignTermsCompleted();

	}

}
