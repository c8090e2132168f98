/*
 * Holds shared header constants for building gRPC requests over HTTP/2: method and scheme
 * pseudo-headers, the gRPC content type, and the te header.
 */
package grpc.http2;

import hpack.HeaderField;
import transport.TransportDefaults;

public class Http2Headers {
    public static final HeaderField METHOD_POST = new HeaderField(HeaderField.PSEUDO_METHOD_NAME, "POST");
    public static final HeaderField METHOD_GET = new HeaderField(HeaderField.PSEUDO_METHOD_NAME, "GET");
    public static final HeaderField SCHEME_HTTPS = new HeaderField(HeaderField.PSEUDO_SCHEME_NAME, "https");
    public static final HeaderField SCHEME_HTTP = new HeaderField(HeaderField.PSEUDO_SCHEME_NAME, "http");
    /**
     * The name comes from the transport's content-type key, so both refer to the same header.
     */
    public static final HeaderField CONTENT_TYPE_GRPC = new HeaderField(TransportDefaults.CONTENT_TYPE_KEY.name, "application/grpc");
    /**
     * The gRPC HTTP/2 protocol requires requests to carry te: trailers.
     */
    public static final HeaderField TE_TRAILERS = new HeaderField("te", "trailers");
}
