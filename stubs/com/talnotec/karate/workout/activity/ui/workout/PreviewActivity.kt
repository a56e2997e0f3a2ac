// PLACEHOLDER (side branch only): later job J5.
package com.talnotec.karate.workout.activity.ui.workout
class PreviewActivity : androidx.appcompat.app.AppCompatActivity()
