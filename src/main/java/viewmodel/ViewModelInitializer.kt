package viewmodel

import kotlin.reflect.KClass

/**
 * Names the ViewModel class that an initializer is defined for.
 *
 * @param clazz The class for which this initializer is defined.
 */
class ViewModelInitializer(
    @JvmField val clazz: KClass<*>,
)
