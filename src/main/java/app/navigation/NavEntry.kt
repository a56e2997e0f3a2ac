/*
 * Holds a navigation destination with the values used to rank it against other candidates, and
 * orders entries by those values. The comparison checks each criterion in turn and returns at the
 * first one that differs, so a later field only matters when all earlier ones tie. For each
 * criterion, the entry with the flag set, the greater depth, arguments present, more arguments or
 * the larger order compares greater.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDestination

public class NavEntry(
    public val destination: NavDestination,
    public val arguments: Bundle?,
    public val isPriority: Boolean,
    public val depth: Int,
    public val isDefault: Boolean,
    public val order: Int
) : Comparable<NavEntry> {
    // Ranks by priority flag, then depth, then argument count, then default flag, then order.
    override fun compareTo(other: NavEntry): Int {
        var result = this
        var destination = other
        var previousState = 0
        // An entry with the priority flag outranks one without it, whatever the other fields hold.
        if (result.isPriority && !destination.isPriority) {
            return 1
        } else if (!result.isPriority && destination.isPriority) {
            return -1
        } else {
            var resultBacking = result
            var destinationBacking = destination
            // The sign of the depth difference decides: depth 3 against depth 1 gives 2, so this
            // entry ranks higher.
            val depthDifference = resultBacking.depth - destinationBacking.depth
            if (depthDifference > 0) {
                return 1
            } else if (depthDifference < 0) {
                return -1
            }

            // The returns inside this block leave compareTo itself, because run is inline; only
            // the final order difference becomes the block's value.
            previousState = run {
                val resultArguments = resultBacking.arguments
                val destinationArguments = destinationBacking.arguments
                // An entry with arguments outranks one with null arguments; when both are null the
                // size check below is skipped.
                if (resultArguments != null && destinationArguments == null) {
                    return 1
                } else if (resultArguments == null && destinationArguments != null) {
                    return -1
                }

                if (resultArguments != null) {
                    val resultArgumentsSize = resultArguments.size()
                    // Both bundles are non-null here, since the mixed-null cases already returned.
                    destinationArguments!!
                    val destinationArgumentsSize = destinationArguments.size()
                    val argumentsDifference = resultArgumentsSize - destinationArgumentsSize
                    if (argumentsDifference > 0) {
                        return 1
                    } else if (argumentsDifference < 0) {
                        return -1
                    }
                }

                val resultIsDefault = resultBacking.isDefault
                val destinationIsDefault = destinationBacking.isDefault
                if (resultIsDefault && !destinationIsDefault) {
                    return 1
                } else if (!resultIsDefault && destinationIsDefault) {
                    return -1
                }

                // The last tie-break returns the raw order difference rather than -1 or 1, so
                // order 5 against 2 yields 3; callers should test only its sign.
                resultBacking.order - destinationBacking.order
            }
        }
        return previousState
    }
}
