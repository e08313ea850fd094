/*
 * Stand-in for Elasticsearch, which can't run here: JDK only, documents kept in memory. Start it with
 * `java stubs/es/EsStandIn.java 9200`. It serves the service's one index: PUT /{index}/{type}/{id} keeps
 * a document; POST /{index}/{type}/_search answers the page "from" and "size" ask for, newest
 * gmt_mr_modified first.
 */
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class EsStandIn {
    public static void main(String[] args) throws Exception {
        Map<String, String> documents = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "{}";
            if ("_search".equals(path[3])) {
                List<Map.Entry<String, String>> hits = new ArrayList<>(documents.entrySet());
                // Unlike Elasticsearch, this stub ignores the request's sort and always orders by
                // gmt_mr_modified, newest first.
                hits.sort(Comparator.comparingLong(hit -> -number(hit.getValue(), "gmt_mr_modified")));
                answer = "{\"hits\":{\"total\":" + hits.size() + ",\"hits\":[" + hits.stream().skip(number(body, "from")).limit(number(body, "size"))
                        .map(hit -> "{\"_id\":\"" + hit.getKey() + "\",\"_source\":" + hit.getValue() + "}").collect(Collectors.joining(",")) + "]}}";
            } else {
                // Any non-search request stores the body and answers {}, whereas Elasticsearch
                // answers with the write's result.
                documents.put(path[3], body);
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
