package talnetix;

import java.io.File;

public interface FileDownloader {
    /**
     * Suspending call that delivers its result through the continuation. limit may be null.
     */
    Object downloadFile(File file, String fileName, String url, Integer limit, int maxRedirects, fd.f_2 onProgress, yc.c_2 continuation);
}
