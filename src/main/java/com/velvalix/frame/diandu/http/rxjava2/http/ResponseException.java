/*
 * Checked exception carrying a wrapped cause and an integer code; toString prints the code and the
 * public message field, which the constructor does not set.
 */
package com.velvalix.frame.diandu.http.rxjava2.http;

//异常类
public class ResponseException extends Exception {
    public int code;
    public String message;

    public ResponseException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    @Override
    public String toString() {
        return "ResponseThrowable{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
