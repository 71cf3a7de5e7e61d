// Stand-in for the game's timestamp server: answers "serverSeconds#eventStart#eventInterval" from the clock.
package com.timestamp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class TimestampServer {
	public static HttpServer start(int port, final long eventStart, final long eventInterval) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = ((System.currentTimeMillis() / 1000) + "#" + eventStart + "#" + eventInterval).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	// java -cp target/classes com.timestamp.TimestampServer PORT EVENT_START EVENT_INTERVAL
	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Long.parseLong(args[1]), Long.parseLong(args[2]));
		System.out.println("timestamp server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
