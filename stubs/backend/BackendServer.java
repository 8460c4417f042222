/*
 * Stand-in for the app's server, which can't be had: a small working replacement on the JDK's
 * HttpServer (127.0.0.1, a free port) that serves only the ApiPaths endpoints the app calls. Its
 * data come from data.json beside this file; every answer is computed from the request (the
 * user of the sid, the search filters, sorting and page), and the reports are recorded.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BackendServer {
    public static final int NEED_LOGIN = -100;
    private static final int PAGE_SIZE = 10;

    private final JsonObject data;
    private final HttpServer server;
    private final Set<String> endedSids = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, List<Map<String, String>>> requests = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Integer> bannerClicks = Collections.synchronizedMap(new HashMap<>());

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free port with stubs/backend/data.json. */
    public static BackendServer start() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/data.json"), StandardCharsets.UTF_8)) {
            return new BackendServer(new Gson().fromJson(reader, JsonObject.class));
        }
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The params of every request made to the path, oldest first. */
    public List<Map<String, String>> requests(String path) {
        List<Map<String, String>> list = requests.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public int bannerClicks(String id) {
        Integer count = bannerClicks.get(id);
        return count == null ? 0 : count;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        requests.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(params);
        JsonObject answer;
        try {
            answer = answer(path, params);
        } catch (RuntimeException e) {
            answer = error(-1, String.valueOf(e));
        }
        byte[] body = (answer == null ? "<html><body>" + path + "</body></html>" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer == null ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String path, Map<String, String> params) {
        JsonObject user = user(params.get("sid"));
        switch (path) {
            case "/api/products/search_product_tables":
                return ok("tables", data.get("search_tables"));
            case "/api/products/search":
                return ok("products", search(params));
            case "/api/home/privilege_search":
                return ok("floor_configs", privileges(params.get("keyword")));
            case "/api/products/recommend_products":
                return ok("products", products(data.getAsJsonArray("recommend_products")));
            case "/api/users/logout":
                if (params.get("sid") != null) {
                    endedSids.add(params.get("sid"));
                }
                return ok(null, null);
            default:
                break;
        }
        if (!path.startsWith("/api/")) {
            return null;
        }
        if (user == null) {
            return error(NEED_LOGIN, "请先登录");
        }
        switch (path) {
            case "/api/users/detail":
                JsonObject detail = user.getAsJsonObject("profile").deepCopy();
                detail.addProperty("error", 0);
                return detail;
            case "/api/home/config_position_v2":
                return ok("config", user.get("mine_config"));
            case "/api/home/home_poster_v3":
                JsonObject posters = ok(null, null);
                for (Map.Entry<String, JsonElement> e : user.getAsJsonObject("posters").entrySet()) {
                    posters.add(e.getKey(), e.getValue());
                }
                return posters;
            case "/api/products/personal_recommend_products":
                return ok("personal_recommend_products", products(user.getAsJsonArray("recommend_products")));
            case "/api/report/steps":
                return error(0, "已同步" + params.get("steps") + "步");
            case "/api/banners/click":
                bannerClicks.merge(params.get("id"), 1, Integer::sum);
                return ok(null, null);
            case "/api/ad_report/finish":
                JsonObject finish = ok(null, null);
                JsonObject ad = data.getAsJsonObject("ads").getAsJsonObject(params.get("ad_id"));
                if (ad != null) {
                    for (Map.Entry<String, JsonElement> e : ad.entrySet()) {
                        finish.add(e.getKey(), e.getValue());
                    }
                }
                return finish;
            case "/api/ad_report/show":
            case "/api/ad_report/click":
            case "/api/ad_report/error":
                return ok(null, null);
            case "/api/users/third_auth":
                if (params.get("code") == null) {
                    return error(-1, "授权失败");
                }
                JsonObject auth = user.getAsJsonObject("third_auth").deepCopy();
                auth.addProperty("error", 0);
                return auth;
            default:
                return error(-1, "unknown path " + path);
        }
    }

    private JsonObject user(String sid) {
        if (sid == null || endedSids.contains(sid)) {
            return null;
        }
        return data.getAsJsonObject("users").getAsJsonObject(sid);
    }

    private JsonArray products(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            for (JsonElement product : data.getAsJsonArray("products")) {
                if (product.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    list.add(product);
                }
            }
        }
        return list;
    }

    /** Keyword, union type and price range filter; sorting by total_sales, tk_rate (highest first) or price; pages. */
    private JsonArray search(Map<String, String> params) {
        String keyword = params.get("keyword");
        String unionType = params.get("union_type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            double price = p.get("price").getAsDouble();
            if ((isEmpty(keyword) || p.get("name").getAsString().contains(keyword))
                    && (isEmpty(unionType) || p.get("union_type").getAsString().equals(unionType))
                    && (isEmpty(params.get("min_amount")) || price >= Double.parseDouble(params.get("min_amount")))
                    && (isEmpty(params.get("max_amount")) || price <= Double.parseDouble(params.get("max_amount")))) {
                found.add(p);
            }
        }
        final String sorting = params.get("sorting");
        if ("total_sales".equals(sorting) || "tk_rate".equals(sorting) || "price".equals(sorting)) {
            Comparator<JsonObject> order = Comparator.comparingDouble(p -> p.get(sorting).getAsDouble());
            found.sort("price".equals(sorting) && "2".equals(params.get("sort_order")) ? order : order.reversed());
        }
        int page = isEmpty(params.get("page")) ? 1 : Integer.parseInt(params.get("page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            list.add(found.get(i));
        }
        return list;
    }

    private JsonArray privileges(String keyword) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("privileges")) {
            if (!isEmpty(keyword) && e.getAsJsonObject().get("name").getAsString().contains(keyword)) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = error(0, "");
        if (key != null) {
            answer.add(key, value);
        }
        return answer;
    }

    private static JsonObject error(int code, String reason) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", code);
        answer.addProperty("error_reason", reason);
        return answer;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (isEmpty(query)) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
