package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the download hosts the app names (http://cdn.example/..., http://static.downloads.example/...):
 * a small HTTP file server on 127.0.0.1. The app reaches it as its HTTP proxy (the JVM's
 * http.proxyHost/http.proxyPort), so http://HOST/PATH is served from ROOT/HOST/PATH. GET and HEAD;
 * a Range of "bytes=N-" or "bytes=N-M" is answered with 206 and that part.
 */
public final class FileServer {

	private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

	private final File root;

	private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private volatile long cutAfter = -1;

	private ServerSocket socket;

	public FileServer(File root) {
		this.root = root;
	}

	/** Starts serving on a free port of 127.0.0.1 and returns the port. */
	public int start() throws IOException {
		socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(new Runnable() {
			public void run() {
				while (!socket.isClosed()) {
					try {
						final Socket client = socket.accept();
						new Thread(new Runnable() {
							public void run() {
								serve(client);
							}
						}).start();
					} catch (IOException e) {
						// closed by stop()
					}
				}
			}
		}, "FileServer");
		thread.setDaemon(true);
		thread.start();
		return socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
	}

	/** The requests so far, as "METHOD URL" plus " RANGE" when one was asked for. */
	public List<String> requests() {
		return new ArrayList<String>(requests);
	}

	/** The next answer stops after this many bytes of the file and the connection is closed: a broken download. */
	public void cutNextAfter(long bytes) {
		cutAfter = bytes;
	}

	private void serve(Socket client) {
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
			String[] request = String.valueOf(in.readLine()).split(" ");
			String host = null;
			String range = null;
			String line;
			while ((line = in.readLine()) != null && line.length() > 0) {
				int colon = line.indexOf(':');
				if (colon < 0) {
					continue;
				}
				String name = line.substring(0, colon).trim();
				if (name.equalsIgnoreCase("Host")) {
					host = line.substring(colon + 1).trim();
				} else if (name.equalsIgnoreCase("Range")) {
					range = line.substring(colon + 1).trim();
				}
			}
			OutputStream out = client.getOutputStream();
			if (request.length < 2 || !(request[0].equals("GET") || request[0].equals("HEAD"))) {
				answer(out, "405 Method Not Allowed", 0, null);
				return;
			}
			URI uri = URI.create(request[1]);
			if (uri.getHost() != null) {
				host = uri.getHost();
			}
			requests.add(request[0] + " http://" + host + uri.getPath() + (range != null ? " " + range : ""));
			File file = new File(new File(root, String.valueOf(host)), uri.getPath());
			if (uri.getPath().contains("..") || !file.isFile()) {
				answer(out, "404 Not Found", 0, null);
				return;
			}
			long length = file.length();
			long from = 0;
			long to = length - 1;
			String status = "200 OK";
			String extra = "Accept-Ranges: bytes\r\n";
			Matcher m = range != null ? RANGE.matcher(range) : null;
			if (m != null && m.matches()) {
				from = Long.parseLong(m.group(1));
				if (m.group(2).length() > 0) {
					to = Math.min(to, Long.parseLong(m.group(2)));
				}
				if (from > to) {
					answer(out, "416 Range Not Satisfiable", 0, "Content-Range: bytes */" + length + "\r\n");
					return;
				}
				status = "206 Partial Content";
				extra += "Content-Range: bytes " + from + "-" + to + "/" + length + "\r\n";
			}
			answer(out, status, to - from + 1, extra);
			if (request[0].equals("GET")) {
				long send = to - from + 1;
				long cut = cutAfter;
				cutAfter = -1;
				if (cut >= 0) {
					send = Math.min(send, cut);
				}
				InputStream data = new FileInputStream(file);
				try {
					data.skip(from);
					byte[] buffer = new byte[8192];
					int len;
					while (send > 0 && (len = data.read(buffer, 0, (int) Math.min(buffer.length, send))) > 0) {
						out.write(buffer, 0, len);
						send -= len;
					}
				} finally {
					data.close();
				}
			}
			out.flush();
		} catch (IOException e) {
			// the client went away
		} finally {
			try {
				client.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}

	private static void answer(OutputStream out, String status, long length, String extra) throws IOException {
		String head = "HTTP/1.1 " + status + "\r\nContent-Length: " + length + "\r\n"
				+ "Content-Type: application/vnd.android.package-archive\r\n" + (extra != null ? extra : "")
				+ "Connection: close\r\n\r\n";
		out.write(head.getBytes("ISO-8859-1"));
	}
}
