/*
 * IOException subclass for failed HTTP requests; the int constructor builds its message from the
 * status code, and no constructor sets a cause.
 */
package app.imagecodec;

import app.util.FragmentUtils;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException(int statusCode) {
        super(FragmentUtils.concatInt("Http request failed with status code: ", statusCode), null);
    }

    public HttpException(String str) {
        super(str, null);
    }

    public HttpException(String str, int i) {
        super(str, null);
    }
}
