/*
 * Holds the reschedule flow's state across its screens and builds the client for the plan service.
 * The constructor seeds the step at 0 and the new plan as an empty list, creates the shared
 * Retrofit instance in ApiClient only if none exists yet, checks that WorkoutApi is an interface
 * free of type parameters and then creates it. Fragments and listeners read and write level,
 * selectedOffset and the LiveData fields directly, so beyond this setup the view model holds no
 * logic of its own.
 */
package app.reschedule;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import storage.AdHelper;
import app.workout.data.AppRepository;
import app.network.ApiClient;
import app.network.NetworkInterceptor;
import app.network.WorkoutApi;

import com.google.gson.Gson;
import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.R;
import com.talnotec.karate.workout.model.ProgramObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RescheduleViewModel extends AndroidViewModel {
    // The step reached: 0 while choosing, 1 once the new plan has come, 2 or 3 when it could not
    // be had; the activity navigates on it.
    public final MutableLiveData secondsLeft;
    public final AdHelper settings;
    public final AppRepository appRepository;

    // The new plan from the plan service (a list of DayPlan), the one "Use new plan" stores.
    public final MutableLiveData programsLiveData;
    /**
     * Target level for the fetch and the save, set by the start screen's done button to the
     * current level plus the chosen offset.
     */
    public int level;
    public ArrayList pendingPrograms;
    // The new plan's exercises for the session at offsetIndex, shown beside the current ones.
    public final MutableLiveData loadingState;
    // The program's current level, as stored in the settings.
    public final MutableLiveData errorMessage;
    public final WorkoutApi workoutApi;
    public ProgramObject program;
    /**
     * Index of the chosen option into levelOffsets.
     */
    public int selectedOffset;
    public int offsetIndex;
    public final int[] levelOffsets;

    public RescheduleViewModel(final Application application) {
        super(application);
        this.selectedOffset = 0;
        this.offsetIndex = 0;
        // Offsets indexed by option: option 0 lowers the level by 2, option 3 raises it by 2.
        this.levelOffsets = new int[]{-2, -1, 1, 2};
        (this.programsLiveData = new MutableLiveData()).setValue((Object) new ArrayList());
        (this.secondsLeft = new MutableLiveData()).setValue((Object) 0);
        this.appRepository = FitnessApplication.instance.repository;
        this.loadingState = new MutableLiveData();
        // The Retrofit instance is static and built once per process; later view models reuse it
        // and ignore any change to the address setting.
        if (ApiClient.retrofit == null) {
            // The plan service's address is a setting (plan_service_url).
            HttpUrl baseUrl = HttpUrl.get(application.getString(R.string.plan_service_url));
            final List pathSegments = baseUrl.pathSegments();
            // Retrofit resolves relative paths against the base, so it must end in a slash; such a
            // path has an empty last segment, and any other path fails here.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            final OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            builder2.connectTimeout(30000L, timeUnit);
            builder2.readTimeout(30000L, timeUnit);
            builder2.writeTimeout(30000L, timeUnit);
            builder2.retryOnConnectionFailure(true);
            // 30 second timeouts, retries on failed connections and a 1 MiB response cache in the
            // app's cache directory.
            builder2.cache(new Cache(application.getCacheDir(), 1024L * 1024L));
            final NetworkInterceptor interceptor = new NetworkInterceptor(application);
            builder2.addNetworkInterceptor(interceptor);
            final OkHttpClient client = builder2.build();
            final Gson jsonConverter = new Gson();
            ApiClient.retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(jsonConverter)).build();
        }
        final Retrofit retrofit = ApiClient.retrofit;
        final Class<WorkoutApi> clazz = WorkoutApi.class;
        retrofit.getClass();
        // Walks WorkoutApi and each of its superinterfaces breadth-first, failing on the first
        // that declares type parameters.
        if (WorkoutApi.class.isInterface()) {
            final ArrayDeque<Class<?>> deque = new ArrayDeque<Class<?>>(1);
            deque.add(clazz);
            while (!deque.isEmpty()) {
                final Class<?> current = deque.removeFirst();
                if (current.getTypeParameters().length != 0) {
                    final StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                    sb.append(current.getName());
                    if (current != clazz) {
                        sb.append(" which is an interface of ");
                        sb.append(clazz.getName());
                    }
                    throw new IllegalArgumentException(sb.toString());
                }
                Collections.addAll(deque, current.getInterfaces());
            }
            this.workoutApi = retrofit.create(clazz);
            // errorMessage and settings are assigned only once the checks pass; a failing check
            // throws before they are set.
            this.errorMessage = new MutableLiveData();
            this.settings = AdHelper.getInstance(application);
            return;
        }
        throw new IllegalArgumentException("API declarations must be interfaces.");
    }
}
