/*
 * Stand-in for Elasticsearch, which can't run here; JDK only. Start it with
 * `java stubs/es/EsStandIn.java 9200`. It serves just the calls the service makes, keeping the
 * documents in memory: PUT /{index}/{type}/{id} stores one, and POST /{index}/{type}/_search
 * answers the page that "from" and "size" ask for, sorted on the "sort" field, highest first.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class EsStandIn {
    public static void main(String[] args) throws Exception {
        Map<String, Map<String, String>> indices = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> documents = indices.computeIfAbsent(path[1] + "/" + path[2], name -> new ConcurrentHashMap<>());
            String answer;
            if ("_search".equals(path[3])) {
                Matcher sort = Pattern.compile("\"sort\"\\s*:\\s*\\[\\s*\\{\\s*\"(\\w+)\"").matcher(body);
                String field = sort.find() ? sort.group(1) : "";
                List<Map.Entry<String, String>> hits = new ArrayList<>(documents.entrySet());
                hits.sort(Comparator.comparingLong(hit -> -number(hit.getValue(), field)));
                answer = "{\"hits\":{\"total\":" + hits.size() + ",\"hits\":[" + hits.stream().skip(number(body, "from")).limit(number(body, "size"))
                        .map(hit -> "{\"_id\":\"" + hit.getKey() + "\",\"_source\":" + hit.getValue() + "}").collect(Collectors.joining(",")) + "]}}";
            } else {
                documents.put(path[3], body);
                answer = "{\"_id\":\"" + path[3] + "\",\"result\":\"created\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    static long number(String json, String field) {
        Matcher matcher = Pattern.compile("\"" + field + "\"\\s*:\\s*(\\d+)").matcher(json);
        return matcher.find() ? Long.parseLong(matcher.group(1)) : 0;
    }
}
