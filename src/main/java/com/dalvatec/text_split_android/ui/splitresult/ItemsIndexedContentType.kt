package com.dalvatec.text_split_android.ui.splitresult

class ItemsIndexedContentType<T>(
    private val items: List<T>,
) : (Int) -> Any? {
    // Items have no content type; the lookup only touches the item at the index.
    override fun invoke(index: Int): Any? {
        // This read still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
