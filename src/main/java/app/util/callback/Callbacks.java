/*
 * Declares ResultConsumer, a callback that receives a UriResolver of T.
 */
package app.util.callback;

import app.util.callback.UriResolver;

public interface Callbacks<T> {
    public static interface ResultConsumer<T> {
        public void accept(UriResolver<T> result);
    }
}
