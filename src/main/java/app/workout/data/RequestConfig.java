package app.workout.data;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talnotec.karate.workout.platform.model.CompactFood;
import com.talnotec.karate.workout.platform.model.Food;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.ApiCredentials;
import app.food.ui.FoodListFragment;

/**
 * Requests to the food API, sent with the consumer key: foods.search (a page of CompactFood
 * results) and food.get (one Food with its servings). Requests run off the main thread; the answers
 * go back to the listener (the FoodListFragment) on the main thread. A failed request is logged
 * and leaves the screen as it was.
 */
public final class RequestConfig {
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor();
    public final int kind;
    public final boolean cached;
    public ApiCredentials credentials;
    public Object listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RequestConfig(int kind, boolean cached) {
        this.kind = kind;
        this.cached = cached;
    }

    public void searchFoods(String baseUrl, String query, String region, String language) {
        Uri uri = Uri.parse(baseUrl).buildUpon().appendPath("foods.search")
                .appendQueryParameter("search_expression", query)
                .appendQueryParameter("region", region)
                .appendQueryParameter("language", language)
                .appendQueryParameter("oauth_consumer_key", credentials.consumerKey).build();
        NETWORK.execute(() -> {
            JsonObject answer = get(uri.toString());
            if (answer != null) {
                List<CompactFood> foods = new Gson().fromJson(answer.get("foods"), new TypeToken<List<CompactFood>>() {}.getType());
                mainHandler.post(() -> ((FoodListFragment) listener).onFoodsFound(foods));
            }
        });
    }

    public void getFood(String baseUrl, long id, boolean openDetail) {
        Uri uri = Uri.parse(baseUrl).buildUpon().appendPath("food.get")
                .appendQueryParameter("food_id", String.valueOf(id))
                .appendQueryParameter("oauth_consumer_key", credentials.consumerKey).build();
        NETWORK.execute(() -> {
            JsonObject answer = get(uri.toString());
            if (answer != null) {
                Food food = new Gson().fromJson(answer.get("food"), Food.class);
                mainHandler.post(() -> ((FoodListFragment) listener).onFoodLoaded(food, openDetail));
            }
        });
    }

    private static JsonObject get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, JsonObject.class);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("RequestConfig", "food API request failed: " + url, e);
            return null;
        }
    }
}
