package stream;

import com.velvalix.frame.playservice.encode.DecryptInputStream;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The answer of the video server, read through DecryptInputStream: its content length (without
 * the encryption header) and the encryption mode it showed.
 */
public class VideoStream {
    private final DecryptInputStream inputStream;
    private final long contentLength;

    public VideoStream(HttpURLConnection connection, String cacheDir, int cacheMode) throws IOException {
        inputStream = new DecryptInputStream(connection.getInputStream(), cacheDir, cacheMode);
        long length = connection.getContentLengthLong();
        contentLength = length < 0 ? -1 : length - inputStream.getHeaderLength();
    }

    public DecryptInputStream getInputStream() {
        return inputStream;
    }

    public long getContentLength() {
        return contentLength;
    }

    public int getCacheMode() {
        return inputStream.getCacheMode();
    }
}
