package app.social

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

class RequestBatchCallback internal constructor(private val callbacks: ArrayList<ErrorReportData>) :
    GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            // An error ends the callback with nothing removed.
            if (response.error != null) return
            val jsonObject = response.jsonObject
            // Items are removed only on success. A missing or non-boolean field throws
            // JSONException and leaves storage untouched.
            val success = jsonObject?.getBoolean("success") == true
            if (success) {
                for (item in callbacks) {
                    item.clear()
                }
            }
        } catch (exp: JSONException) {
            // ignore
        }
    }
}
