// PLACEHOLDER (side branch only): later job J18.
package com.talnotec.karate.workout.activity.ui.premium
class PremiumActivity : androidx.appcompat.app.AppCompatActivity()
