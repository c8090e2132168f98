/*
 * Counts written bytes instead of storing them and charges each count to the request set most
 * recently, so a body can be measured before it is sent. Each request gets one progress record,
 * made on its first write and kept in progressMap. batchSize totals the bytes across all requests.
 */
package app.core;

import android.os.Handler;

import com.facebook.RequestProgress;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class RequestProgressStream extends OutputStream implements RequestProgressListener {
    public final Map<com.facebook.GraphRequest, RequestProgress> progressMap = new HashMap<>();
    public final Handler handler;
    public com.facebook.GraphRequest currentRequest;
    public RequestProgress currentProgress;
    public int batchSize;

    public RequestProgressStream(Handler requestHandler) {
        this.handler = requestHandler;
    }

    @Override
    public void setCurrentRequest(com.facebook.GraphRequest request) {
        this.currentRequest = request;
        // A request seen before gets its record back; null clears the current one.
        this.currentProgress = request != null ? this.progressMap.get(request) : null;
    }

    public void addBytes(long count) {
        // When there is no record yet, one is made for the current request and stored under it; a
        // null currentRequest is stored under the null key.
        if (this.currentProgress == null) {
            RequestProgress requestProgress = new RequestProgress(this.handler, this.currentRequest);
            this.currentProgress = requestProgress;
            this.progressMap.put(this.currentRequest, requestProgress);
        }

        // Only the record's expected total grows; no bytes go anywhere.
        this.currentProgress.addToMax(count);

        this.batchSize += count;
    }

    @Override
    public void write(byte[] buffer) {
        addBytes(buffer.length);
    }

    @Override
    public void write(byte[] buffer, int off, int len) {
        // Only len counts; buffer and off are not read.
        addBytes(len);
    }

    @Override
    public void write(int oneByte) {
        addBytes(1L);
    }
}
