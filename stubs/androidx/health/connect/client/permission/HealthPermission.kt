// Stand-in for Health Connect's permission names (not served here): the write permission of a record type.
package androidx.health.connect.client.permission

import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

class HealthPermission private constructor() {
    companion object {
        /**
         * Only ExerciseSessionRecord has a name here; Health Connect maps every record type.
         */
        private val RECORD_TYPE_NAMES: Map<KClass<out Record>, String> =
            mapOf(ExerciseSessionRecord::class to "EXERCISE")

        @JvmStatic
        fun getWritePermission(recordType: KClass<out Record>): String {
            val name = requireNotNull(RECORD_TYPE_NAMES[recordType]) {
                "Given recordType is not valid : $recordType.simpleName"
            }
            return "android.permission.health.WRITE_$name"
        }
    }
}
