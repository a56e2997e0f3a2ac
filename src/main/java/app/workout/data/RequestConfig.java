package app.workout.data;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talnotec.karate.workout.platform.model.CompactFood;
import com.talnotec.karate.workout.platform.model.Food;

import java.util.List;

import app.api.ApiCredentials;
import app.food.ui.FoodListFragment;

/**
 * Requests to the food API, sent with the consumer key: foods.search (a page of CompactFood
 * results) and food.get (one Food with its servings). Requests go through the listener's (the
 * FoodListFragment's) Volley request queue, which hands the answers back on the main thread. A
 * failed request is logged and leaves the screen as it was.
 */
public final class RequestConfig {
    public final int kind;
    public final boolean cached;
    public ApiCredentials credentials;
    public Object listener;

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
        get(uri.toString(), answer -> {
            List<CompactFood> foods = new Gson().fromJson(answer.get("foods"), new TypeToken<List<CompactFood>>() {}.getType());
            ((FoodListFragment) listener).onFoodsFound(foods);
        });
    }

    public void getFood(String baseUrl, long id, boolean openDetail) {
        Uri uri = Uri.parse(baseUrl).buildUpon().appendPath("food.get")
                .appendQueryParameter("food_id", String.valueOf(id))
                .appendQueryParameter("oauth_consumer_key", credentials.consumerKey).build();
        get(uri.toString(), answer -> {
            Food food = new Gson().fromJson(answer.get("food"), Food.class);
            ((FoodListFragment) listener).onFoodLoaded(food, openDetail);
        });
    }

    private void get(String url, Response.Listener<JsonObject> onAnswer) {
        StringRequest request = new StringRequest(url,
                answer -> onAnswer.onResponse(new Gson().fromJson(answer, JsonObject.class)),
                error -> Log.e("RequestConfig", "food API request failed: " + url, error));
        request.setShouldCache(cached);
        ((FoodListFragment) listener).getRequestQueue().add(request);
    }
}
