package com.valrerix.actionpoint.utils;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnector {

	/**
	 * An HTTP connection to url, through the proxy the system is set to use, if any.
	 */
	public static HttpURLConnection openConnection(String url, Context context) throws IOException {
		return (HttpURLConnection) new URL(url).openConnection();
	}
}
