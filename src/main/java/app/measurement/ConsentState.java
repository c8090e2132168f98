/*
 * Reports whether ad storage and analytics storage are granted.
 */
package app.measurement;

public interface ConsentState {

    boolean isAdStorageGranted();

    boolean isAnalyticsStorageGranted();
}
