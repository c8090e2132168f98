/*
 * Handles a batch response. If the response's c is null and its b JSON reports "success" as true,
 * it removes every batched item's key from ItemStorage. A JSONException, such as a missing
 * "success" field, leaves storage unchanged.
 */
package app.social

import com.facebook.g_2
import com.facebook.j_2
import org.json.JSONException
import storage.ItemStorage

class RequestBatchCallback internal constructor(private val callbacks: ArrayList<BatchItem>) :
    g_2.c_2 {

    override fun b(response: j_2) {
        try {
            if (response.c != null) return
            val jsonObject = response.b
            val success = jsonObject.getBoolean("success")
            if (success) {
                for (item in callbacks) {
                    ItemStorage.remove(item.key)
                }
            }
        } catch (exp: JSONException) {
            // ignore
        }
    }
}
