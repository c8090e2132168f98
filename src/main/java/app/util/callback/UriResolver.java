package app.util.callback;

/**
 * A result handed to a {@link Callbacks.ResultConsumer}.
 */
public interface UriResolver<T> {
}
