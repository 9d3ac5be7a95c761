/*
 * Implements FileDownloader by holding its collaborators and handing each download off as a
 * suspendable task. downloadFile packs the file name, this repository, the destination directory,
 * the URL, the timeout, the retry limit and the progress callback into a DownloadContinuation. It
 * passes that, together with ioDispatcher and the caller's continuation, to qd.a0_2.I, whose
 * result it returns.
 */
package talnetix;

import app.identity.SessionRepository;
import java.io.File;
import ad.webview.FileUtils;
import ad.webview.LocalStorage;
import ad.webview.UrlExtensionExtractor;

public final class FileDownloadRepository implements FileDownloader {

    public final qd.v_2 ioDispatcher;

    public final FileUtils createFile;
    public final UrlExtensionExtractor getFileExtensionFromUrl;

    /**
     * Despite its name, this holds a LocalStorage. Like the other collaborators, it reaches the
     * download task through the repository reference passed into DownloadContinuation.
     */
    public final LocalStorage httpClientProvider;
    public final SessionRepository sessionRepository;

    public FileDownloadRepository(
            qd.v_2 ioDispatcher,
            FileUtils createFile,
            UrlExtensionExtractor getFileExtensionFromUrl,
            LocalStorage httpClientProvider,
            SessionRepository sessionRepository

    ) {
        this.ioDispatcher = ioDispatcher;
        this.createFile = createFile;
        this.getFileExtensionFromUrl = getFileExtensionFromUrl;
        this.httpClientProvider = httpClientProvider;
        this.sessionRepository = sessionRepository;


    }

    @Override
    public final Object downloadFile(
            File destDir,
            String fileUrl,
            String fileName,
            Integer readTimeout,
            int maxRetryAttempts,
            fd.f_2 onProgress, yc.c_2 cont) {
        // readTimeout may be null and is passed through unchanged, as are maxRetryAttempts and
        // onProgress.
        return qd.a0_2.I(ioDispatcher, new DownloadContinuation(fileName, this , destDir ,fileUrl, readTimeout , maxRetryAttempts , onProgress , null), cont);
    }

}
