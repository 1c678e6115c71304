/*
 * Opens a new connection for each read() call and sets a ten-second connect and read timeout. It
 * copies the whole reply body into memory before decoding it as UTF-8. The connection is
 * disconnected whether reading succeeds or throws.
 */
package com.ELDATRO.Upgrade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP GET to the device's web API (e.g. /WAP/device.rsp?opt=obd&cmd=demarcate); read() returns
 * the reply body as UTF-8 text.
 */
public class HttpGetUtil {

	private static final int TIMEOUT_MS = 10000;

	private final String mUrl;

	public HttpGetUtil(String url) {
		mUrl = url;
	}

	public String read() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		conn.setRequestMethod("GET");
		try {
			// For an error status, HttpURLConnection throws an IOException here, so callers get a
			// failure rather than the error page's text.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
