/*
 * Subclasses override the no-op dataCallback to receive results.
 */
package sdk.app.base;

/**
 * Receives the result of an asynchronous call on the main thread; null when it failed.
 */
public class ResultCallback<T> {
    public void dataCallback(T object) {
    }
}
