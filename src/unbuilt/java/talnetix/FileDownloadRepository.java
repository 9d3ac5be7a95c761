package talnetix;

import app.identity.SessionRepository;
import java.io.File;
import ad.webview.FileUtils;
import ad.webview.LocalStorage;
import ad.webview.UrlExtensionExtractor;

public final class FileDownloadRepository implements FileDownloader {

    /**
     * Dispatcher every download runs on.
     */
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;

    public final FileUtils createFile;
    public final UrlExtensionExtractor getFileExtensionFromUrl;

    public final LocalStorage httpClientProvider;
    public final SessionRepository sessionRepository;

    /**
     * Only stores its collaborators; no work happens at construction.
     */
    public FileDownloadRepository(
            kotlinx.coroutines.CoroutineDispatcher ioDispatcher,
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
            kotlin.jvm.functions.Function3 onProgress, kotlin.coroutines.jvm.internal.ContinuationImpl cont) {
        // Moves the whole download onto ioDispatcher and suspends cont until it completes; the
        // target file, timeout, retry count and progress callback all go to DownloadContinuation.
        return qd.a0_2.I(ioDispatcher, new DownloadContinuation(fileName, this , destDir ,fileUrl, readTimeout , maxRetryAttempts , onProgress , null), cont);
    }

}
