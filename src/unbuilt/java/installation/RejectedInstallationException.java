/*
 * Checked exception caught by mode 1 of InstallationTask to end a refresh. The message constructor
 * checks the detail message with Preconditions.checkNotEmpty, while the no-argument form carries
 * no message.
 */
package installation;

import checks.Preconditions;

public final class RejectedInstallationException extends Exception {
    public RejectedInstallationException(String message) {
        super(message);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }

    public RejectedInstallationException() {
    }
}
