package es.seldatro.android.commons.utils.log;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class CrashLogger {

    /**
     * volatile is required by the double-checked locking below, so another thread never sees a
     * partly built instance.
     */
    private static volatile CrashLogger mInstance;

    private CrashLogger() {
    }

    /**
     * Returns the instance of CrashLogger
     *
     * @return CrashLogger instance
     */
    public static CrashLogger getInstance() {
        if (mInstance == null) {
            synchronized (CrashLogger.class) {
                // Checked again under the lock so that two threads passing the first check still
                // create only one instance.
                if (mInstance == null) {
                    mInstance = new CrashLogger();
                }
            }
        }
        return mInstance;
    }

    /**
     * Add a custom key in the crash reporting system
     *
     * @param key   custom key name
     * @param value custom key value
     */
    public void addCustomKey(@NonNull String key, @NonNull String value) {
        getCrashlytics().setCustomKey(key, value);
    }

    /**
     * Send the given key/message to the crash reporting log.
     * <p>
     * It also writes a warning in the Timber log system
     *
     * @param log key of the entry
     * @param msg message of the entry
     */
    public void log(@NonNull String log, @NonNull String msg) {
        final String logMsg = log + ":" + msg;
        Timber.w("%s", logMsg);
        getCrashlytics().log(logMsg);
    }

    /**
     * Send the given key/message and throwable description to the crash reporting log
     *
     * @param log       key of the entry
     * @param msg       message of the entry
     * @param throwable throwable to describe
     */
    public void log(@NonNull String log, @NonNull String msg, @NonNull Throwable throwable) {
        final String logMsg = log + ":" + msg;
        Timber.e(throwable, msg);
        // The crash log gets key, message and throwable joined by colons, such as
        // "net:timeout:java.io.IOException: reset".
        getCrashlytics().log(logMsg + ":" + throwable.toString());
    }

    /**
     * Record a new exception built from the given key/message in the crash reporting system
     *
     * @param log key of the exception
     * @param msg message of the exception
     */
    public void exception(@NonNull String log, @NonNull String msg) {
        Throwable t = new CrashLoggerException(log, msg);
        Timber.e(t, msg);
        // With key "auth" and message "expired", this logs "auth:expired:" plus the exception
        // class name and "auth: expired".
        getCrashlytics().log(log + ":" + msg + ":" + t.toString());
        // The entry is logged first so that it is among the log lines sent with this recorded
        // exception.
        getCrashlytics().recordException(t);
    }

    /**
     * Record the given exception with the key/message in the crash reporting system
     *
     * @param log       key of the entry
     * @param msg       message of the entry
     * @param throwable exception to record
     */
    public void exception(@NonNull String log, @NonNull String msg, @NonNull Throwable throwable) {
        Timber.e(throwable, msg);
        getCrashlytics().log(log + ":" + msg + ":" + throwable.toString());
        getCrashlytics().recordException(throwable);
    }

    @NonNull
    public FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    /**
     * Specific CrashLogger exception
     */
    public static final class CrashLoggerException extends Exception {

        private static final long serialVersionUID = 5330653471843968018L;

        /**
         * Key description in the exception
         */
        private String mKey;

        /**
         * Value description in the exception
         */
        private String mValue;

        public CrashLoggerException(String key, String value) {
            // Key and value only reach the message; getKey and getValue return null until the
            // setters run.
            super(key + ": " + value);
        }

        public String getKey() {
            return mKey;
        }

        public String getValue() {
            return mValue;
        }

        public void setKey(String key) {
            mKey = key;
        }

        public void setValue(String value) {
            mValue = value;
        }

    }

}
