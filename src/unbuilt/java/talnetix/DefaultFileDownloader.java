/*
 * Resolves a file request from local storage only. It builds the target path from the directory
 * and file name, and if a finished file exists there it returns Success with a LoadedPayload
 * describing it and LoadSource.LOCAL; otherwise it returns Failure with FILE_NOT_FOUND. The URL is
 * only used for its extension and to fill the payload.
 */
package talnetix;

import java.io.File;

import ad.webview.FileUtils;
import ad.webview.UrlExtensionExtractor;
import ads.model.ErrorReason;
import ads.model.Failure;
import ads.model.LoadSource;
import ads.model.LoadedPayload;
import ads.model.Success;

public final class DefaultFileDownloader implements FileDownloader {
    public final FileUtils createFile;
    public final UrlExtensionExtractor getFileExtensionFromUrl;

    public DefaultFileDownloader(FileUtils createFile, UrlExtensionExtractor getFileExtensionFromUrl) {
        gd.l_2.f(createFile, "createFile");
        gd.l_2.f(getFileExtensionFromUrl, "getFileExtensionFromUrl");
        this.createFile = createFile;
        this.getFileExtensionFromUrl = getFileExtensionFromUrl;
    }

    @Override
    public Object downloadFile(File file, String fileName, String url, Integer limit, int maxRedirects, fd.f_2 onProgress, yc.c_2 continuation) {
        createFile.getClass();
        // For example, directory "cache" and name "clip.mp4" give a file named clip.mp4 in cache;
        // the checks below look at that file.
        File targetFile = FileUtils.childFile(file, fileName);
        // Only a finished file counts; ".part" files are still being written.
        if (targetFile.exists()) {
            String name = targetFile.getName();
            gd.l_2.e(name, "getName(...)");
            // A name like "clip.mp4.part" falls through to the FILE_NOT_FOUND result even though
            // the file exists.
            if (!name.endsWith(".part")) {
                String urlExtension = null;
                // A null or empty URL skips extension lookup, and the payload then gets an empty
                // string for both URL and extension.
                if (url != null && url.length() != 0) {
                    urlExtension = getFileExtensionFromUrl.extractExtension(url);
                }
                // A null limit becomes Integer.MAX_VALUE, so a payload always carries a numeric
                // limit; the size is the file's current length on disk.
                LoadedPayload loadedPayload = new LoadedPayload(
                        url != null ? url : "", 
                        fileName, 
                        targetFile, 
                        urlExtension != null ? urlExtension : "", 
                        targetFile.length(), 
                        "", 
                        limit != null ? limit.intValue() : Integer.MAX_VALUE
                );
                return new Success(loadedPayload, LoadSource.LOCAL);
            }
        }
        return new Failure(ErrorReason.FILE_NOT_FOUND, LoadSource.LOCAL, 4);
    }
}
