/* Stand-in backend: an answer other than success; its message is the envelope's return_info. */
package backend;

public class ApiError extends Exception {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    /** The code the app treats as a plain failure whose return_info it toasts. */
    public static ApiError fail(String message) {
        return new ApiError(1001, message);
    }
}
