package viewmodel

public class MutableCreationExtras : CreationExtras {

    /**
     * Constructor that takes a `CreationExtras` object which is used to initialize the
     * `MutableCreationExtras`.
     * @param initialExtras the `CreationExtras` object used to initialize the
     * `MutableCreationExtras`
     */
    public constructor(initialExtras: CreationExtras) : super() {
        // Copies the entries into this map, so later puts here leave initialExtras' map unchanged.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Constructor that initializes the `MutableCreationExtras` from [Empty].
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(flags: Int) : this(Empty)
}
