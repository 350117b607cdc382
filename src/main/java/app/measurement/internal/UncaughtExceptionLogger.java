/*
 * Uncaught-exception handler that writes any throwable to the error log of the owning
 * ExceptionReporter's runtime, using the string given at construction as the message.
 */
package app.measurement.internal;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final ExceptionReporter owner;
    public final String tag;

    public UncaughtExceptionLogger(ExceptionReporter reporter, String message) {
        owner = reporter;
        tag = message;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable e) {
        Logger logger = owner.runtime.logger;
        AppMeasurementRuntime.requireLoggerReady(logger);
        logger.errorLog.logValue(e, tag);
    }
}
