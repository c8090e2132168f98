/*
 * Contract for pack download callbacks: the two calls that start or fetch work return a
 * PendingResult, and the rest report failures, progress, cancellation and pack lists without a
 * result.
 */
package app.download;

import java.util.List;
import java.util.Map;

import tasks.PendingResult;

public interface PackCallbacks {

    void clear();

    void onFailure(int code, String pack);

    PendingResult startDownload(int totalDownloadedSum, String progressPercent, String downloadProgress, int downloadByte);

    void onDownloadUpdate(int ziBinSize, String ziBinPackBytes, String ziBinConfigBytes, int ziBinPacks);

    void cancel(int ziBinSize);

    PendingResult fetchPacks(Map map);

    void notifyPacks(List packsList);
}
