package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import creation.ViewModelCreator
import providers.ViewModelProviderHelper
import kotlin.reflect.KClass

/**
 * Instances of the [InitializerViewModelFactory] class can be used to create a ViewModel factory
 * that provides instances of the [ViewModel] class.
 *
 * @param initializers vararg of [ViewModelInitializer] instances. Each initializer specifies a
 * ViewModel class that this factory can create.
 */
class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer
) :
    ViewModelProvider.Factory {
    /**
     * The single-argument form always throws, so callers must pass extras.
     */
    public override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")

    public override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: MutableCreationExtras
    ): T {
        val kClass = modelClass.kotlin
        // The initializer only has to exist for modelClass; the instance itself comes from
        // ViewModelCreator with the given extras. A subclass of a registered class does not match
        // and throws.
        @Suppress("UNCHECKED_CAST")
        return initializers.find {
            it.clazz == kClass
        }?.let { ViewModelCreator.instance.invoke(extras) as T? }
            ?: throw IllegalArgumentException("No initializer set for given class ${kClass.simpleName}")
    }

    /**
     * The KClass overload is handed to ViewModelProviderHelper with this factory.
     */
    public override fun <T : ViewModel> create(modelClass: KClass<T>, extras: MutableCreationExtras): T =
        ViewModelProviderHelper.create(this, modelClass, extras)
}
