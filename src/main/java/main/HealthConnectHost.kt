package main

/**
 * Marks the activity that may host the Health Connect sync dialog.
 */
interface HealthConnectHost
