/*
 * Stacks four SplitCard composables in a Surface and Column, with an 8 dp Spacer between each
 * pair. Each card gets a long sample string, no-op callbacks and the same fixed numbers. No state
 * is held, so every recomposition draws the same layout, and the cards differ only by the digit 1
 * to 4 in their text.
 */
package com.dalvatec.text_split_android.ui.splitresult

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PreviewContent() {
    // The halves are joined with no separator, giving "...test 1this is test..." and a
    // 56-character tail that lengthens each card's text equally.
    val dummyLongText =

        "this is test  this is test 1" +
                "this is test  this is test 1"

    Surface {
        Column {
            // Local to this lambda, so nothing outside PreviewContent can reference Data.
            data class Data(
                val includePageNumber: Boolean,
                val positionValue: Int
            )

            // One Data instance feeds every card, so includePageNumber and positionValue
            // stay identical across all four cards; change a value here to preview a different
            // combination.
            val previewData = Data(
                includePageNumber = true,
                positionValue = 0
            )

            // Every callback discards its arguments, so anything SplitCard fires here does
            // nothing. chunkNumber 3, pageIndex 1 and pageNumberLength 3 repeat unchanged in all
            // four calls.
            SplitCard(
                text = "this is test this is test this is test this is test  this is test 1" + dummyLongText,
                onSplitCommand = { _,_ -> },
                onShare = {},
                onCopy = {},
                onUiEvent = {},
                chunkNumber = 3,
                pageIndex = 1,
                pageNumberLength = 3,
                includePageNumber = previewData.includePageNumber,
                positionValue = previewData.positionValue
            )

            // Spacers sit only between cards, so four cards get three 8 dp gaps and no trailing
            // space.
            Spacer(modifier = Modifier.height(8.dp))

            SplitCard(
                text = "this is test this is test this is test this is test  this is test 2" + dummyLongText,
                onSplitCommand = { _,_ -> },
                onShare = {},
                onCopy = {},
                onUiEvent = {},
                chunkNumber = 3,
                pageIndex = 1,
                pageNumberLength = 3,
                includePageNumber = previewData.includePageNumber,
                positionValue = previewData.positionValue

            )

            Spacer(modifier = Modifier.height(8.dp))

            SplitCard(
                text = "this is test this is test this is test this is test  this is test 3" + dummyLongText,
                onSplitCommand = { _,_ -> },
                onShare = {},
                onCopy = {},
                onUiEvent = {},
                chunkNumber = 3,
                pageIndex = 1,
                pageNumberLength = 3,
                includePageNumber = previewData.includePageNumber,
                positionValue = previewData.positionValue
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Last card; a fifth would need its own Spacer before it to keep the even gaps.
            SplitCard(
                text = "this is test this is test this is test this is test  this is test 4" + dummyLongText,
                onSplitCommand = { _,_ -> },
                onShare = {},
                onCopy = {},
                onUiEvent = {},
                chunkNumber = 3,
                pageIndex = 1,
                pageNumberLength = 3,
                includePageNumber = previewData.includePageNumber,
                positionValue = previewData.positionValue
            )
        }
    }
}
