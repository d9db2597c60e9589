// Stand-in for the network time server that ClashOfHeroes.getTime() reads (http://www.bjtime.cn): on
// 127.0.0.1 it answers every request with 200 and a Date header from this machine's clock. start() points
// Java's HTTP proxy at it, so the request reaches it as written.
package bjtime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class TimeServer {

	private static ServerSocket server;

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			Thread thread = new Thread(TimeServer::serve, "bjtime");
			thread.setDaemon(true);
			thread.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
	}

	private static void serve() {
		while (true) {
			try (Socket socket = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
				for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
				}
				String date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC));
				socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nDate: " + date
						+ "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
