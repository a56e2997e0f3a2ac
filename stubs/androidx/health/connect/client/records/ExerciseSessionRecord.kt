// Stand-in for Health Connect's exercise session record type (not served here); only the type is used.
package androidx.health.connect.client.records

/**
 * This type cannot be built and holds no session data here, unlike Health Connect's record.
 */
class ExerciseSessionRecord private constructor() : Record
