// PLACEHOLDER (side branch only): later job J4.
package com.talnotec.karate.workout.activity.ui.workout
class WeekActivity : androidx.appcompat.app.AppCompatActivity()
