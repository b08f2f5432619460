/*
 * Exception that carries a Play services Status, with a message built from it as the code, a colon
 * and space, then the status message.
 */
package app.task;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        int statusCode = status.getStatusCode();
        String message = status.getStatusMessage();
        // A null status message becomes empty, so code 8 with no message gives "8: ".
        if (message == null) {
            message = "";
        }
        int length = String.valueOf(message).length();
        // 13 covers the longest int, "-2147483648" at 11 characters, plus the 2 characters of ":
        // ".
        StringBuilder sb = new StringBuilder(length + 13);
        sb.append(statusCode);
        sb.append(": ");
        sb.append(message);
        return sb.toString();
    }
}
