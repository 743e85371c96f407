// Replacement for the ad config server that Main names, which can't be had here. It answers every
// request with a <banner delay=".." refresh=".."> element built from the values it is given. The
// app reaches it through the JVM's proxy settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
//
// Run: java -cp target/classes adconfig.ConfigServer PORT DELAY REFRESH
package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class ConfigServer {
	/** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns it. */
	public static HttpServer start(int port, String delay, String refresh) throws IOException {
		final byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<config><banner delay=\"" + delay
				+ "\" refresh=\"" + refresh + "\"/></config>\n").getBytes("UTF-8");
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("Ad config server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
