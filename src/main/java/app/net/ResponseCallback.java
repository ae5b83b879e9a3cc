/*
 * Receives an asynchronous outcome: either the data on success, or an error code and a message on
 * failure.
 */
package app.net;

public interface ResponseCallback<T> {

    void onSuccess(T data);
    void onFailure(String errorCode, String errorMsg);
}
