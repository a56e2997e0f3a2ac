/*
 * Presents a window of another BaseList, from offset up to endIndex exclusive, and get shifts each
 * index by offset.
 */
package app.util

import formatting.ViewModelProviderHelper
import java.util.RandomAccess

class SubList<out T>(val list: BaseList<T>, val offset: Int, endIndex: Int) : BaseList<T>(), RandomAccess {
    override public val size: Int

    init {
        android.support.v4.media.session.a_2.b(offset, endIndex, list.size)
        // For example, offset 2 and endIndex 5 give size 3, so get(0) reads list.get(2).
        size = endIndex - offset
    }

    public override fun get(index: Int): T {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException(ViewModelProviderHelper.indexMessage(index, size, "index: ", ", size: "))
        }
        return list.get(offset + index)
    }
}
