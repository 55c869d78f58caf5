/*
 * Performs an HTTP GET on a background AsyncTask and returns the whole response body as a UTF-8
 * string. httpGet creates a fresh task for each call. On failure doInBackground records an error
 * code and message and returns null, and onPostExecute, running on the main thread, uses that null
 * to choose between onError and onResponse.
 */
package com.sdk.ad.base.proxy.network;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpImpl implements IHttpProxy {

    private static final int BUFFER_SIZE = 4 * 1024;
    /**
     * Ten seconds, applied separately to connecting and to reading.
     */
    private static final int DEFAULT_TIMEOUT = 10 * 1000;

    public void httpGet(String url, IHttpCallback callback) {
        HttpTask task = new HttpTask(callback);
        task.execute(new String[]{url});
    }

    private class HttpTask extends AsyncTask<String, Void, String> {
        private IHttpCallback mCallback;
        private int mErrCode;
        private String mErrMsg;

        public HttpTask(IHttpCallback callback) {
            mCallback = callback;
        }

        @Override
        protected String doInBackground(String... urls) {
            HttpURLConnection conn;
            InputStream in = null;
            ByteArrayOutputStream out = null;

            try {
                URL destUrl = new URL(urls[0]);
                conn = (HttpURLConnection) destUrl.openConnection();
                conn.setConnectTimeout(DEFAULT_TIMEOUT);
                conn.setReadTimeout(DEFAULT_TIMEOUT);
                int rc = conn.getResponseCode();
                // Any status other than 200, including 204 or other 2xx codes, becomes an error
                // whose code is the HTTP status.
                if (rc != HttpURLConnection.HTTP_OK) {
                    mErrCode = rc;
                    mErrMsg = "Invalid Server Response Code!";
                    return null;
                }
                in = conn.getInputStream();
                out = new ByteArrayOutputStream();

                byte[] buffer = new byte[BUFFER_SIZE];
                int cnt;
                do {
                    cnt = in.read(buffer);
                    // read returns -1 at end of stream; a zero-length read writes nothing and the
                    // loop continues.
                    if (cnt > 0) out.write(buffer, 0, cnt);
                } while (cnt != -1);

                String str = out.toString("UTF-8");
                return str;
            } catch (IOException e) {
                // -1 marks transport failures, including a malformed URL, since
                // MalformedURLException is an IOException.
                mErrCode = -1;
                mErrMsg = e.getMessage();
            } finally {
                if (null != out) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Null means failure; a 200 response with an empty body yields "" and still goes to
            // onResponse.
            if (null == s) {
                if (null != mCallback) {
                    mCallback.onError(mErrCode, mErrMsg);
                }
            } else {
                if (null != mCallback) {
                    mCallback.onResponse(s);
                }
            }
        }
    }

}
