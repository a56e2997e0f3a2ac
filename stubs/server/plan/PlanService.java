/*
 * Stand-in for the plan service that rescheduling asks for a new plan (its host can't be reached
 * here): a small HTTP server on this machine (the JDK's com.sun.net.httpserver), started by the
 * start command and by the tests that need it, at the address of the app's plan_service_url setting.
 *
 * GET /program?name=<plan>&level=<n>&version=<v> answers the shipped plan file plan/<plan> (the app's
 * assets) as JSON, the same days and exercises with each exercise's amount made for the asked level
 * from the program's own level (programs/all_program_en.json): 15% more for each level above it, 15%
 * less for each level below, at least 1. An unknown plan answers 404, a level outside 1..10 or a
 * missing parameter 400.
 */
package server.plan;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class PlanService {
    private final File assets;
    private final HttpServer server;

    private PlanService(File assets, HttpServer server) {
        this.assets = assets;
        this.server = server;
        server.createContext("/program", this::handle);
        server.start();
    }

    /**
     * Serves the plans under assetsDir at the host and port of baseUrl (e.g. http://127.0.0.1:8797/).
     * The port may still be held for a while by another run of the app on this machine: binding is
     * tried again for up to a minute.
     */
    public static PlanService start(File assetsDir, String baseUrl) throws IOException, InterruptedException {
        URI uri = URI.create(baseUrl);
        InetSocketAddress address = new InetSocketAddress(uri.getHost(), uri.getPort());
        for (int attempt = 0; ; attempt++) {
            try {
                return new PlanService(assetsDir, HttpServer.create(address, 0));
            } catch (BindException e) {
                if (attempt >= 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        int status;
        String body;
        try {
            String name = query.get("name");
            int level = Integer.parseInt(query.get("level"));
            File plan = new File(assets, "plan/" + name);
            if (name == null || level < 1 || level > 10) {
                status = 400;
                body = "{\"error\":\"bad request\"}";
            } else if (name.contains("/") || !plan.isFile()) {
                status = 404;
                body = "{\"error\":\"no such plan\"}";
            } else {
                status = 200;
                body = planAtLevel(plan, name, level);
            }
        } catch (NumberFormatException e) {
            status = 400;
            body = "{\"error\":\"bad request\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String planAtLevel(File plan, String name, int level) throws IOException {
        double factor = 1 + 0.15 * (level - baseLevel(name));
        JsonArray days = JsonParser.parseString(Files.readString(plan.toPath())).getAsJsonArray();
        for (JsonElement day : days) {
            for (JsonElement exercise : day.getAsJsonObject().getAsJsonArray("exercises")) {
                JsonObject ref = exercise.getAsJsonObject();
                ref.addProperty("time", Math.max(1, Math.round(ref.get("time").getAsInt() * factor)));
            }
        }
        return new Gson().toJson(days);
    }

    /** The level the program file gives the program whose plan this is; 1 if none names it. */
    private int baseLevel(String name) throws IOException {
        File programs = new File(assets, "programs/all_program_en.json");
        for (JsonElement element : JsonParser.parseString(Files.readString(programs.toPath())).getAsJsonArray()) {
            JsonObject program = element.getAsJsonObject();
            if (program.has("plan") && name.equals(program.get("plan").getAsString())) {
                return program.get("level").getAsInt();
            }
        }
        return 1;
    }
}
