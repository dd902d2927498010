/*
 * Tells TextSplitter.performActionOnChunk whether to keep or re-split the chunks that follow.
 */
package com.dalvatec.text_split_android.repositories

enum class ActionType {
    ONLY_SPLIT,
    SPLIT_REFORMAT_REST
}
