/*
 * Wraps a multipart body so its upload reports progress. Content type and length come from the
 * wrapped body. writeTo sends the bytes through a counting sink, which calls the listener before
 * forwarding each chunk.
 */
package com.welbeno.comicapp.http;

import androidx.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import okio.Okio;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    private RequestBody delegate;
    private ProgressListener progressListener;
    /**
     * The count accumulates across calls to writeTo(BufferedSink), so writing the body twice reports progress past
     * the total.
     */
    private long bytesWritten = 0;

    public ProgressRequestBody(MultipartBody requestBody){
        this.delegate = requestBody;
    }
    @Override
    @Nullable
    public MediaType contentType() {
        return delegate.contentType();
    }
    public ProgressRequestBody(MultipartBody requestBody, ProgressListener progressListener){
        this.delegate = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write; when the length is unknown, OkHttp's contentLength gives -1, and
        // that value is passed as the total.
        final long contentLength = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // For example, a 3000-byte body written in chunks of 2048 and 952 bytes reports
                // (3000, 2048) and then (3000, 3000).
                bytesWritten += byteCount;
                if(progressListener != null) {
                    progressListener.onProgress(contentLength, bytesWritten);
                }
                super.write(source, byteCount);
            }
        });
        delegate.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the wrapping buffer through the counting sink, so
        // the final progress callback fires.
        bufferedSink.flush();
    }
}
