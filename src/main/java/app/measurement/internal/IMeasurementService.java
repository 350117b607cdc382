/*
 * Binder interface for the operations a measurement service offers: resetting data, starting and
 * ending sessions, pausing and resuming collection, logging events, setting user properties,
 * managing listeners and reading ids and properties. Eighteen of its twenty-two methods take a
 * RequestMetadata. The other four take strings, with a timestamp, a flag or an EventParams
 * alongside.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void resetData(RequestMetadata metadata);

    /**
     * The result comes back through the SessionCallback, not as a return value.
     */
    void fetchSessionData(RequestMetadata metadata, Bundle params, SessionCallback callback);

    void setTimeWindow(RequestMetadata metadata, TimeWindowParcel timeWindow);

    void recordEvent(long timestamp, String first, String second, String third);

    String getCachedAppId(RequestMetadata metadata);

    void pauseCollection(RequestMetadata metadata);

    void flushQueue(RequestMetadata metadata);

    /**
     * The returned lists are raw-typed, so the compiler does not check their element type.
     */
    List getConditionalUserPropertiesFor(String first, String second, String third);

    /**
     * Returns raw bytes for the named event built from the given EventParams.
     */
    byte[] fetchEventBytes(String name, EventParams event);

    void setUserProperty(UserAttributeValue attribute, RequestMetadata metadata);

    List getConditionalUserProperties(String first, String second, RequestMetadata metadata);

    void setDefaultEventParameters(Bundle params, RequestMetadata metadata);

    /**
     * Two separate callback objects are registered together for the same request.
     */
    void registerListener(RequestMetadata metadata, EventListenerCallback listenerCallback, EventCallback eventCallback);

    void resumeCollection(RequestMetadata metadata);

    void startSession(RequestMetadata metadata);

    void setConditionalUserProperty(UserPropertyRecord record, RequestMetadata metadata);

    void unregisterListener(RequestMetadata metadata);

    List queryUserProperties(String first, String second, boolean flag, RequestMetadata metadata);

    List getUserProperties(String first, String second, String third, boolean flag);

    void endSessionWithState(RequestMetadata metadata);

    AppInstanceIdResult getAppInstanceId(RequestMetadata metadata);

    void logEvent(EventParams event, RequestMetadata metadata);
}
