package hu.dranetro.parlament.client;

/**
 * Thrown by AppApi when a request fails: code is the HTTP status, or 0 when no answer arrived.
 */
public class ApiException extends Exception {

    private int code = 0;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
