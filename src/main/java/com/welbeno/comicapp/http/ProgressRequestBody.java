package com.welbeno.comicapp.http;

import androidx.annotation.Nullable;

import f.e0;
import f.x;
import f.y;

import g.a0;
import g.m;
import g.n;
import g.r;

import java.io.IOException;

public class ProgressRequestBody extends e0 {
    private e0 delegate;
    private ProgressListener progressListener;
    /**
     * The count accumulates across calls to a(n), so writing the body twice reports progress past
     * the total.
     */
    private long bytesWritten = 0;

    public ProgressRequestBody(y requestBody){
        this.delegate = requestBody;
    }
    @Override
    @Nullable
    public x b() {
        return delegate.b();
    }
    public ProgressRequestBody(y requestBody, ProgressListener progressListener){
        this.delegate = requestBody;
        this.progressListener = progressListener;
    }

    @Override
    public long a() throws IOException {
        return delegate.a();
    }

    @Override
    public void a(n sink) throws IOException {
        // The length is read once before writing, so each progress call reports the same total.
        final long contentLength = a();
        n bufferedSink = a0.a(new r(sink) {
            @Override
            public void write(m source, long byteCount) throws IOException {
                // The count is updated before the bytes reach the sink, so progress can run
                // slightly ahead of what was actually written.
                bytesWritten += byteCount;
                if(progressListener != null) {
                    progressListener.onProgress(contentLength, bytesWritten);
                }
                super.write(source, byteCount);
            }
        });
        delegate.a(bufferedSink);
        // The buffer must be flushed, or the tail of the body can stay in the wrapper and never
        // reach the real sink.
        bufferedSink.flush();
    }
}
