/*
 * Lets a stream learn which request the bytes it receives next belong to.
 */
package app.core;

public interface RequestProgressListener {
    void setCurrentRequest(com.facebook.GraphRequest request);
}
