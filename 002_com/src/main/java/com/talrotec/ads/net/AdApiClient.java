package com.talrotec.ads.net;

import android.content.Context;

import com.talrotec.ads.api.KsMobadsApi5;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * HTTP to the ad server: the two ad exchanges (a form with one JSON field, or a protobuf body),
 * the optional click's link lookup, and tracker hits. A failed connection or an answer other than
 * 2xx throws, so a tracker that could not be sent stays unmarked.
 */
public final class AdApiClient {

	private static AdApiClient instance;

	public static synchronized AdApiClient getInstance() {
		if (instance == null) {
			instance = new AdApiClient();
		}
		return instance;
	}

	/** The JSON exchange: posts the fields as a form and gives the answer's text. */
	public String post(Context context, String url, Map<String, String> params) throws IOException {
		StringBuilder form = new StringBuilder();
		Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> e = it.next();
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		byte[] answer = send(url, "application/x-www-form-urlencoded; charset=UTF-8", form.toString().getBytes("UTF-8"));
		return new String(answer, "UTF-8");
	}

	/** The protobuf exchange: posts the request's bytes and reads the answer. */
	public KsMobadsApi5.MobadsResponse postRequest(Context context, String url, byte[] request) throws IOException {
		return KsMobadsApi5.MobadsResponse.parseFrom(send(url, "application/x-protobuf", request));
	}

	/** An optional ad's click URL answers with its click id and real link. */
	public String fetchClickInfo(Context context, String url) throws IOException {
		return requestUrl(url);
	}

	/** A tracker hit (or any GET); gives the answer's text. */
	public static String requestUrl(String url) throws IOException {
		return new String(send(url, null, null), "UTF-8");
	}

	/** A tracker hit that carries the click id in place of ${CLICK_ID}. */
	public static String reportUrlWithClickId(String url, String clickId) throws IOException {
		return requestUrl(url.replace("${CLICK_ID}", clickId == null ? "" : clickId));
	}

	private static byte[] send(String url, String contentType, byte[] body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setUseCaches(false);
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", contentType);
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " from " + url);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				answer.write(buf, 0, n);
			}
			in.close();
			return answer.toByteArray();
		} finally {
			conn.disconnect();
		}
	}
}
