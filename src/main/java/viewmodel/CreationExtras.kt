package viewmodel

/**
 * A collection of keys and values that is passed to a factory to create ViewModels.
 */
public abstract class CreationExtras {

    /**
     * Stores the values passed to [CreationExtras].
     */
    @JvmField
    val extras: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    /**
     * Equality and hash depend only on the stored entries, so two different subclasses holding the
     * same map compare equal.
     */
    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    final override fun hashCode(): Int = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
