// Stand-in for the Baidu Cloud object storage client (com.baidubce, BOS), which cannot be had here: objects are
// kept as files of a local folder (<java.io.tmpdir>/bos/<bucket>/<key>) instead of the cloud. Only the
// members the app calls.
package com.baidubce.services.bos;

import com.baidubce.Protocol;
import com.baidubce.auth.BceCredentials;

public class BosClientConfiguration {
    private BceCredentials credentials;
    private String endpoint;
    private Protocol protocol = Protocol.HTTP;
    private int maxConnections;
    private int socketBufferSize;
    private int streamBufferSize;
    private int connectionTimeout;

    public void setCredentials(BceCredentials credentials) {
        this.credentials = credentials;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public void setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
    }

    public void setSocketBufferSizeInBytes(int size) {
        this.socketBufferSize = size;
    }

    public void setStreamBufferSize(int size) {
        this.streamBufferSize = size;
    }

    public void setConnectionTimeoutInMillis(int millis) {
        this.connectionTimeout = millis;
    }
}
