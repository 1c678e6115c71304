/*
 * Files are collected in insertion order. send() then opens a fresh connection, streams each file
 * as its own multipart part, adds the closing boundary and returns the raw reply bytes without
 * decoding them. The request body is fully written and closed before the reply is read, and the
 * connection is disconnected in every case.
 */
package com.ELDATRO.Upgrade;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP POST to the device's web API. Files added with addFileParameter are sent as
 * multipart/form-data parts under their parameter names (e.g. the OBD upgrade file as "upgrade");
 * send() returns the reply body.
 */
public class HttpPostUtil {

	private static final int TIMEOUT_MS = 30000;
	private static final String BOUNDARY = "----HttpPostUtilBoundary7d4a6d158c9";

	private final String mUrl;
	/**
	 * Insertion order fixes the order of the parts, and adding the same name again replaces the
	 * earlier file.
	 */
	private final Map<String, File> mFileParams = new LinkedHashMap<String, File>();

	public HttpPostUtil(String url) {
		mUrl = url;
	}

	public void addFileParameter(String name, File file) {
		mFileParams.put(name, file);
	}

	public byte[] send() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setUseCaches(false);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		try {
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			for (Map.Entry<String, File> entry : mFileParams.entrySet()) {
				File file = entry.getValue();
				// Each part is the boundary line, its headers, a blank line, the file bytes and a
				// trailing CRLF; with no files added, the body is only the closing boundary.
				// Header text goes through writeBytes, which keeps only the low byte of each char.
				out.writeBytes("--" + BOUNDARY + "\r\n");
				out.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"; filename=\"" + file.getName() + "\"\r\n");
				out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
				FileInputStream fileIn = new FileInputStream(file);
				byte[] buffer = new byte[4096];
				int len;
				while ((len = fileIn.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				fileIn.close();
				out.writeBytes("\r\n");
			}
			out.writeBytes("--" + BOUNDARY + "--\r\n");
			out.flush();
			out.close();

			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			return body.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
