/*
 * Walks a source by position starting at index 0, and the soruceType code chosen at construction
 * decides how the size is read and how each element is fetched. hasNext compares the running index
 * with that size, and next returns the element at that index, then advances it.
 */
package app.util

import indexed.IndexedSource
import java.util.NoSuchElementException

open class ReadOnlyIterator<out T> : Iterator<T?> {
    /**
     * Position of the next element to return; it is public and can be changed from outside.
     */
    var index = 0
    val source: Any?
    // 0: BaseList, 1: array, anything else: IndexedSource
    val soruceType: Int
    constructor(source: Any?, soruceType: Int){
        this.soruceType = soruceType
        this.source = source
    }
    /**
     * Wraps an array directly and fixes the type code to 1.
     */
    constructor(array: Array<T?>){
        source = array
        soruceType = 1
    }
    /**
     * Returns `true` if the iteration has more elements.
     */
    override operator fun hasNext(): Boolean {
        when(soruceType){
            0->{
                return index < (source as BaseList<T>).size
            }
            1->{
                return index < (source as Array<T>).size
            }
            else->{
                return index < (source as IndexedSource<T>).size()
            }
        }

    }

    /**
     * Returns the next element in the iteration.
     */
    override operator fun next(): T? {
        when(soruceType){
            0->{
                if (hasNext()){
                    // Checking hasNext first makes an out-of-range call throw
                    // NoSuchElementException instead of reaching the list's get.
                    return (source as BaseList<T>).get(index++)
                }
                else throw NoSuchElementException()
            }
            1->{
                try {
                    return (source as Array<T>)[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoes the post-increment, so after a failed call the index still equals the
                    // array size.
                    index--
                    throw NoSuchElementException(e.message)
                }
            }
            else->{
                return (source as IndexedSource<T>).valueAt(index++)
            }
        }

    }
}
