// Stand-in for the app's web API at api.example, which can't be reached here: a small HTTP server on
// 127.0.0.1 port 80 that answers the two paths Splash calls from a data file, read at each request.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ApiServer {

	public static HttpServer start(final Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// Categories: {"catr":[...]} as the data file holds them.
		server.createContext("/smsvilla/get_category_latest.php", exchange -> {
			JsonObject out = new JsonObject();
			out.add("catr", read(data).get("catr"));
			send(exchange, out);
		});
		// Messages: {"sms":[...]}, only those newer than the posted form field "time".
		server.createContext("/smsvilla/get_departments.php", exchange -> {
			String time = "";
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String field : form.split("&"))
				if (field.startsWith("time="))
					time = URLDecoder.decode(field.substring(5), StandardCharsets.UTF_8);
			JsonArray newer = new JsonArray();
			for (JsonElement sms : read(data).getAsJsonArray("sms"))
				if (sms.getAsJsonObject().get("time").getAsString().compareTo(time) > 0)
					newer.add(sms);
			JsonObject out = new JsonObject();
			out.add("sms", newer);
			send(exchange, out);
		});
		server.start();
		return server;
	}

	static JsonObject read(Path data) throws IOException {
		return JsonParser.parseString(Files.readString(data)).getAsJsonObject();
	}

	static void send(HttpExchange exchange, JsonObject out) throws IOException {
		byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}
}
