/*
 * Retrofit interface whose getProgram sends GET program with name, level and version as query
 * parameters. It returns an unexecuted Call for the caller to run.
 */
package app.network;

import com.talnotec.karate.workout.model.DayPlan;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The plan service: a program's plan (its days, with every exercise's amount) made for a level.
 */
public interface WorkoutApi {
    @GET("program")
    Call<List<DayPlan>> getProgram(@Query("name") String name, @Query("level") int level, @Query("version") int version);
}
