package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the exam authority's servers (not their code): a small HTTP server on a free
 * loopback port that the app reaches as its HTTP proxy (http.proxyHost/http.proxyPort, set on
 * start and cleared on stop). It answers by Host and path from the files in stubs/data/&lt;host&gt;/:
 * <ul>
 * <li>&lt;path&gt; itself, or &lt;path&gt;.json: sent as it is;</li>
 * <li>&lt;path&gt;.records.json: {"records": [{"query": {...}, "reply": {...}}], "refusal": {...}}:
 * the reply of the record whose query equals the submitted parameters (form fields, or the
 * fields of the JSON in data={...}), else the refusal.</li>
 * <li>&lt;path&gt;.counter: holds the name of a parameter; each call counts one more for that
 * parameter's value (kept while the server runs) and gets {"errorCode": 0, "info": count}.</li>
 * <li>&lt;path&gt;.pages.json: {"by": key, "lists": {value: [items]}, "refusal": {...}}: the page
 * pageNo (of pageSize items) of the list named by parameter key, as {"errorCode": 0, "info": [...]};
 * past the end, the refusal.</li>
 * </ul>
 * A host with no folder of its own (the CMS host that the news screens name) is answered from
 * stubs/data/cms-host/.
 * Anything else gets 404. As a JUnit rule it runs around each test.
 */
public class StubServer extends ExternalResource {

	private final Path data;
	private HttpServer server;
	private final Map<String, Integer> counts = new LinkedHashMap<>();

	public StubServer() {
		this(Paths.get("stubs", "data"));
	}

	public StubServer(Path data) {
		this.data = data;
	}

	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	@Override
	protected void before() throws IOException {
		start();
	}

	@Override
	protected void after() {
		stop();
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host");
			if (host == null) {
				host = exchange.getRequestURI().getHost();
			}
			host = host.replaceFirst(":\\d+$", "");
			String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
			Map<String, String> params = new LinkedHashMap<>();
			parseForm(exchange.getRequestURI().getRawQuery(), params);
			parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
			Path dir = data.resolve(host).normalize();
			if (!Files.isDirectory(dir)) {
				dir = data.resolve("cms-host");
			}
			Path file = dir.resolve(path).normalize();
			if (!file.startsWith(dir) || path.isEmpty()) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else if (Files.isRegularFile(file)) {
				send(exchange, 200, type(file), Files.readAllBytes(file));
			} else if (Files.isRegularFile(Paths.get(file + ".json"))) {
				send(exchange, 200, "application/json;charset=UTF-8", Files.readAllBytes(Paths.get(file + ".json")));
			} else if (Files.isRegularFile(Paths.get(file + ".records.json"))) {
				JsonObject records = JsonParser.parseString(Files.readString(Paths.get(file + ".records.json"))).getAsJsonObject();
				sendJson(exchange, match(records, params));
			} else if (Files.isRegularFile(Paths.get(file + ".counter"))) {
				String key = Files.readString(Paths.get(file + ".counter")).trim();
				JsonObject reply = new JsonObject();
				reply.addProperty("errorCode", 0);
				reply.addProperty("info", counts.merge(params.get(key), 1, Integer::sum));
				sendJson(exchange, reply);
			} else if (Files.isRegularFile(Paths.get(file + ".pages.json"))) {
				sendJson(exchange, page(JsonParser.parseString(Files.readString(Paths.get(file + ".pages.json"))).getAsJsonObject(), params));
			} else {
				send(exchange, 404, "text/plain", new byte[0]);
			}
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static JsonElement match(JsonObject records, Map<String, String> params) {
		for (JsonElement record : records.getAsJsonArray("records")) {
			JsonObject query = record.getAsJsonObject().getAsJsonObject("query");
			Map<String, String> wanted = new LinkedHashMap<>();
			query.entrySet().forEach(e -> wanted.put(e.getKey(), e.getValue().getAsString()));
			if (wanted.equals(params)) {
				return record.getAsJsonObject().get("reply");
			}
		}
		return records.get("refusal");
	}

	private static JsonElement page(JsonObject pages, Map<String, String> params) {
		JsonArray list = pages.getAsJsonObject("lists").getAsJsonArray(params.get(pages.get("by").getAsString()));
		int size = Integer.parseInt(params.get("pageSize"));
		int from = (Integer.parseInt(params.get("pageNo")) - 1) * size;
		if (list == null || from < 0 || from >= list.size()) {
			return pages.get("refusal");
		}
		JsonArray info = new JsonArray();
		for (int i = from; i < Math.min(from + size, list.size()); i++) {
			info.add(list.get(i));
		}
		JsonObject reply = new JsonObject();
		reply.addProperty("errorCode", 0);
		reply.add("info", info);
		return reply;
	}

	/** a=b&c=d form fields; a field named data holding a JSON object gives its fields instead */
	private static void parseForm(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			if ("data".equals(key) && value.startsWith("{")) {
				JsonParser.parseString(value).getAsJsonObject().entrySet()
						.forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
			} else if (!key.isEmpty()) {
				params.put(key, URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
	}

	private static String type(Path file) throws IOException {
		String name = file.getFileName().toString();
		if (name.endsWith(".do") || name.endsWith(".json")) {
			return "application/json;charset=UTF-8";
		}
		String type = Files.probeContentType(file);
		return type == null ? "application/octet-stream" : type;
	}

	private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
		send(exchange, 200, "application/json;charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
