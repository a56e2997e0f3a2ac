/*
 * Set helpers that keep insertion order by building LinkedHashSet results, sized through
 * HashCapacity.forSize.
 */
package app.util

import app.navigation.NavigationItem
import sets.ToastHelper
import java.util.LinkedHashSet

operator fun Set<NavigationItem>.plus(element: NavigationItem): LinkedHashSet<NavigationItem> {
    // The receiver is copied first; if element is already present, the result keeps its original
    // position.
    val result = LinkedHashSet<NavigationItem>(HashCapacity.forSize(size + 1))
    result.addAll(this)
    result.add(element) // is linked, so added at the end
    return result
}

/**
 * For several elements, duplicates collapse and each one keeps the position of its first
 * occurrence.
 */
fun <T> setOf(vararg elements: T): Set<T> =
    when (elements.size) {
        0 -> EmptySet
        1 -> ToastHelper.singletonSet(elements[0])
        else -> LinkedHashSet<T>(HashCapacity.forSize(elements.size)).apply {
            for (element in elements) {
                add(element)
            }
        }
    }
