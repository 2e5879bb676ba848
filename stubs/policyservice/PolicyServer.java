// Stands in for the policy service behind ApiConfig.getPolicyInfo: policy pages by channel id and type.
package policyservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PolicyServer {
    // id, channelId, channelName, type (0 privacy policy, 1 user agreement), createDate
    private static final String[][] POLICIES = {
            {"1", "11", "xiaomi", "0", "2021-06-01 10:00:00"},
            {"2", "11", "xiaomi", "1", "2021-06-01 10:00:00"},
            {"3", "8", "huawei", "0", "2021-06-02 10:00:00"},
            {"4", "8", "huawei", "1", "2021-06-02 10:00:00"},
            {"5", "9", "vivo", "0", "2021-06-03 10:00:00"},
    };
    private static final String[] TITLES = {"隐私政策", "用户协议"};
    private static final Pattern PAGE = Pattern.compile("/m/page/(\\d+)/(\\d+)\\.html");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    /**
     * Serves on 127.0.0.1 at the port (0 for any free one) until stopped.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String pages = "http://127.0.0.1:" + server.getAddress().getPort() + "/m/page/";
        server.createContext("/m/api/getPolicyInfo", exchange -> {
            Map<String, String> query = query(exchange);
            String[] row = find(query.get("channelId"), query.get("type"));
            send(exchange, 200, "application/json", row == null
                    ? "{\"code\":1,\"msg\":\"没有该渠道的协议\"}"
                    : "{\"code\":0,\"msg\":\"\",\"obj\":{\"id\":" + row[0] + ",\"channelId\":\"" + row[1]
                    + "\",\"channelName\":\"" + row[2] + "\",\"channelType\":\"" + row[3]
                    + "\",\"createDate\":\"" + row[4] + "\",\"pageUrl\":\"" + pages + row[1] + "/" + row[3]
                    + ".html\",\"privContent\":\"" + line(row) + "\",\"privUid\":\"policy-" + row[1] + "-" + row[3] + "\"}}");
        });
        server.createContext("/m/page/", exchange -> {
            Matcher page = PAGE.matcher(exchange.getRequestURI().getPath());
            String[] row = page.matches() ? find(page.group(1), page.group(2)) : null;
            if (row == null) {
                send(exchange, 404, "text/plain", "not found");
            } else {
                String title = TITLES[Integer.parseInt(row[3])];
                send(exchange, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>" + line(row) + "</p></body></html>");
            }
        });
        server.start();
        return server;
    }

    private static String[] find(String channelId, String type) {
        for (String[] row : POLICIES) {
            if (row[1].equals(channelId) && row[3].equals(type)) {
                return row;
            }
        }
        return null;
    }

    private static String line(String[] row) {
        return "本页是渠道 " + row[2] + " 的" + TITLES[Integer.parseInt(row[3])] + "。";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
