/*
 * Stand-in for the online food API that the food search (app.food.ui.FoodListFragment through
 * app.workout.data.RequestConfig) calls: a small HTTP server on this machine (127.0.0.1) that
 * searches the food file beside it (foods.json) and answers foods.search and food.get in the form the
 * app reads. Started by the start command and by the tests that need it.
 */
package server.food;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FoodApiServer {
    public static final int PORT = 8791;
    public static final String PATH = "/rest/server.api/";
    private final HttpServer server;
    private final JsonArray foods;

    private FoodApiServer(HttpServer server, JsonArray foods) {
        this.server = server;
        this.foods = foods;
    }

    /** Serves the food file at 127.0.0.1:PORT until stop(). */
    public static FoodApiServer start() throws IOException {
        return start(Paths.get("stubs/server/food/foods.json"));
    }

    public static FoodApiServer start(Path foodFile) throws IOException {
        JsonArray foods;
        try (Reader reader = Files.newBufferedReader(foodFile, StandardCharsets.UTF_8)) {
            foods = new Gson().fromJson(reader, JsonArray.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        FoodApiServer api = new FoodApiServer(http, foods);
        http.createContext(PATH, api::handle);
        http.start();
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        // Only the presence of oauth_consumer_key is checked here. No signature or key value is
        // verified, unlike the real service, which expects signed requests.
        if (!query.containsKey("oauth_consumer_key")) {
            answer(exchange, 401, error("missing oauth_consumer_key"));
        } else if (method.equals("foods.search")) {
            // Every match is answered in one body here, while the real foods.search answers in
            // pages set by max_results and page_number.
            answer(exchange, 200, search(query.getOrDefault("search_expression", "")));
        } else if (method.equals("food.get")) {
            JsonObject food = find(query.get("food_id"));
            if (food == null) {
                answer(exchange, 404, error("no food with id " + query.get("food_id")));
            } else {
                JsonObject body = new JsonObject();
                body.add("food", food);
                answer(exchange, 200, body);
            }
        } else {
            answer(exchange, 404, error("unknown method " + method));
        }
    }

    /** Every food whose name holds each word of the expression; an empty expression finds none. */
    private JsonObject search(String expression) {
        String[] words = expression.trim().toLowerCase(Locale.ROOT).split("\\s+");
        JsonArray found = new JsonArray();
        for (JsonElement element : foods) {
            JsonObject food = element.getAsJsonObject();
            String name = food.get("name").getAsString().toLowerCase(Locale.ROOT);
            boolean all = !expression.trim().isEmpty();
            for (String word : words) {
                all &= name.contains(word);
            }
            if (all) {
                JsonObject result = new JsonObject();
                result.add("id", food.get("id"));
                result.add("name", food.get("name"));
                result.addProperty("description", describe(food));
                found.add(result);
            }
        }
        JsonObject body = new JsonObject();
        body.add("foods", found);
        return body;
    }

    private static String describe(JsonObject food) {
        JsonObject serving = food.getAsJsonArray("servings").get(0).getAsJsonObject();
        return String.format(Locale.ROOT, "Per %s - Calories: %skcal | Fat: %sg | Carbs: %sg | Protein: %sg",
                serving.get("servingDescription").getAsString(), serving.get("calories").getAsString(),
                serving.get("fat").getAsString(), serving.get("carbohydrate").getAsString(), serving.get("protein").getAsString());
    }

    private JsonObject find(String id) {
        for (JsonElement element : foods) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject error(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return body;
    }

    private static Map<String, String> parse(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
