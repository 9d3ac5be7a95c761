/*
 * Declares one call that takes a directory, file name, URL, size limit, redirect cap and progress
 * callback for a download.
 */
package talnetix;

import java.io.File;

public interface FileDownloader {
    Object downloadFile(File file, String fileName, String url, Integer limit, int maxRedirects, kotlin.jvm.functions.Function3 onProgress, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);
}
