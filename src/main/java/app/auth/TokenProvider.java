/*
 * Supplies a token directly or through an asynchronous Task, and registers listeners.
 */
package app.auth;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
   interface TokenListener {
   }

   String getToken();
   Task<String> requestToken();
   void addListener(TokenListener listener);
}
