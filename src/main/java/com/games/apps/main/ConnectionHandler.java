/*
 * Runs a blocking HTTP GET with 10-second connect and read timeouts, so it must run off the main
 * thread, and callers must handle a null result.
 */
package com.games.apps.main;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionHandler {
	// / <summary>
	// / The body of an HTTP GET, or null when the request fails
	// / <summary>
	public static String getAppDataFrmUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			// Any other status, even another 2xx such as 204, returns null without reading the
			// body.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte buffer[] = new byte[4096];
			int length = 0;
			// read returns -1 at end of stream, which ends the loop; each pass copies up to 4096
			// bytes.
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			in.close();
			connection.disconnect();
			return out.toString("UTF-8");
		} catch (Exception ex) {
			Utility.logEC("getAppDataFrmUrl :" + ex.getLocalizedMessage());
			return null;
		}
	}
}
