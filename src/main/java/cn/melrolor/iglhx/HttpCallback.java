/*
 * Receives the outcome of an HttpRequest on the main thread: the response body as a String, or
 * the reason of a failure.
 */
package cn.melrolor.iglhx;

public interface HttpCallback {
    void onSuccess(Object body);

    void onFail(Object error);
}
