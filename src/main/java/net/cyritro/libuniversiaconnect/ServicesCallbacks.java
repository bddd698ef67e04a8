package net.cyritro.libuniversiaconnect;

/** Answers of the connect library's services. */
public interface ServicesCallbacks {

    /** A sign-in: the session token, a failure without answer (message, HTTP code or -1), or a refusal. */
    interface Login {
        void onSuccess(String token);

        void onFailed(String msg, int code);

        void onApiError(LoginApiError loginApiError);
    }
}
