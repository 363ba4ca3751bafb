/*
 * Download states; ThemeViewModel starts its download flow at DEFAULT.
 */
package app.theme;

public enum DownloadState {
    DOWNLOAD,
    DOWNLOADED,
    DOWNLOADING,
    DEFAULT,
    DOWNLOAD_FAIL;

    DownloadState() {
    }

}
