/*
 * Single-method contract that hands back a MessageOrBuilder from getDefaultInstance.
 */
package app.measurement;

public interface DefaultInstanceProvider {
    MessageOrBuilder getDefaultInstance();
}
