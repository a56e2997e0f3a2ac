package app.reschedule;

import F9.N_2;
import F9.U_2;
import F9.V_2;
import F9.m_2;
import F9.z_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.H_2;

import app.data.AdHelper;
import app.data.ExecutorHolder;
import app.network.ApiClient;
import app.network.NetworkInterceptor;
import app.network.WorkoutApi;

import com.talnotec.karate.workout.FitnessApplication;
import com.talnotec.karate.workout.model.ProgramObject;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l7.k_2;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

/**
 * Holds the reschedule state: current level, chosen offset, fetched programs, and the API client.
 */
public class RescheduleViewModel extends AndroidViewModel {
    public final H_2 secondsLeft;
    public final AdHelper settings;
    public final ExecutorHolder appRepository;

    public final H_2 programsLiveData;
    public int level;
    public ArrayList pendingPrograms;
    public final H_2 loadingState;
    public final H_2 errorMessage;
    public final WorkoutApi workoutApi;
    public ProgramObject program;
    public int selectedOffset;
    public int offsetIndex;
    public final int[] levelOffsets;

    public RescheduleViewModel(final Application application) {
        super(application);
        this.selectedOffset = 0;
        this.offsetIndex = 0;
        // Offsets by option index; the radio options and the click listener use the same 0 to 3
        // order.
        this.levelOffsets = new int[]{-2, -1, 1, 2};
        (this.programsLiveData = new H_2()).k((Object) new ArrayList());
        (this.secondsLeft = new H_2()).k((Object) 0);
        this.appRepository = FitnessApplication.instance.appRepository;
        this.loadingState = new H_2();
        // The shared client is built once per process; later view models reuse ApiClient.retrofit
        // as it stands.
        if (ApiClient.retrofit == null) {
            N_2 platform = N_2.c;
            final ArrayList list = new ArrayList();
            final ArrayList list2 = new ArrayList();
            final HttpUrl.Builder builder = new HttpUrl.Builder();
            builder.b(null, "https://service.example/");
            HttpUrl baseUrl = builder.a();
            final List pathSegments = baseUrl.f;
            // A base URL with an empty last path segment ends in "/", so relative endpoint paths
            // resolve under it rather than replacing its last segment.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            final OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            final TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            builder2.u = Util.b(timeUnit);
            builder2.v = Util.b(timeUnit);
            builder2.t = Util.b(timeUnit);
            builder2.s = true;
            // Responses are cached in the app cache directory, and every request passes through
            // the network interceptor.
            builder2.i = new Cache(application.getCacheDir());
            final NetworkInterceptor interceptor = new NetworkInterceptor(application);
            builder2.d.add(interceptor);
            final OkHttpClient client = new OkHttpClient(builder2);
            final k_2 jsonConverter = new k_2();
            list.add(new G9.a_2(jsonConverter));
            final Executor executor = platform.a();
            final ArrayList list3 = new ArrayList(list2);
            final m_2 callAdapterFactory = new m_2(executor);
            final boolean platformFlag = platform.a;
            // Call adapters: factories from list2 first, then platform defaults, with the callback
            // executor factory last.
            list3.addAll(platformFlag ? Arrays.asList(new F9.d_2[]{F9.i_2.a, callAdapterFactory}) : Collections.singletonList(callAdapterFactory));
            final ArrayList list4 = new ArrayList(1 + list.size() + (platformFlag ? 1 : 0));
            final F9.b_2 converterFactory = new F9.b_2();
            converterFactory.a = true;
            // Converter order: the built-in factory first, then the JSON converter, then the
            // platform extra only when platformFlag is set.
            list4.add(converterFactory);
            list4.addAll(list);
            List singletonList;
            if (platformFlag) {
                singletonList = Collections.singletonList(z_2.a);
            } else {
                singletonList = Collections.emptyList();
            }
            list4.addAll(singletonList);
            ApiClient.retrofit = new V_2(client, baseUrl, Collections.unmodifiableList(list4), Collections.unmodifiableList(list3), executor);
        }
        final V_2 retrofit = ApiClient.retrofit;
        final Class<WorkoutApi> clazz = WorkoutApi.class;
        retrofit.getClass();
        // The service must be a non-generic interface, itself and every interface it extends, or
        // the proxy cannot be made and construction throws.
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
            this.workoutApi = (WorkoutApi) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new U_2(retrofit));
            // errorMessage and settings are set only on the success path; a throw above leaves no
            // usable view model.
            this.errorMessage = new H_2();
            this.settings = AdHelper.getInstance(application);
            return;
        }
        throw new IllegalArgumentException("API declarations must be interfaces.");
    }
}
