/*
 * Adapts a two-argument key function to an index-only lookup by reading the item from the list.
 */
package com.dalvatec.text_split_android.ui.splitresult

class ItemsIndexedKey<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(index, items[index])
}
