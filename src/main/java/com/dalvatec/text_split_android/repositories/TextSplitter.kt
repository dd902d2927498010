package com.dalvatec.text_split_android.repositories

import kotlin.math.ceil

/**
 * Splits text into chunks no longer than the content limit, preferring to cut after a
 * non-alphanumeric character.
 */
class TextSplitter {

    fun splitTextIntoChunks(
        textToSplit: String,
        charactersCount: Int,
        includePageNumber: Boolean
    ): List<String> {
        // A non-positive limit disables splitting, so the whole text, even when empty, comes back
        // as one chunk.
        if (charactersCount <= 0) {
            return listOf(textToSplit)
        }

        val chunks = mutableListOf<String>()
        val textLength = textToSplit.length
        // Estimate total chunks for page number calculation.
        val totalChunksEstimate = ceil(textLength.toDouble() / charactersCount).toInt()

        // With 1000 characters at 280 the estimate is 4, which reserves 1*2+2 = 4 characters and
        // limits content to 276. Only space is reserved here; no page text is added.
        val pageNumberSpace: Int = if (includePageNumber && totalChunksEstimate > 0) {
            // Reserve room for "page/total": twice the digits of the total plus two extra characters.
            totalChunksEstimate.toString().length * 2 + 2
        } else {
            0 // No page number needed
        }

        // The maximum length allowed for the *content* of the chunk (without the page number)
        val maxContentLength = charactersCount - pageNumberSpace

        // Handle the edge case where the requested charactersCount is too small for even a page number.
        // In this scenario, the chunk content would be zero length, which is nonsensical.
        if (maxContentLength <= 0 && includePageNumber && textLength > 0) {
            // Print a warning and return an empty list.
            println("Warning: charactersCount ($charactersCount) is too small to fit page numbers ($pageNumberSpace space needed). Returning empty list.")
            // Reached only for non-empty text; empty text yields an empty list because the loop
            // never runs.
            return emptyList()
        }

        // Ensure the content length is at least 1 character.
        val contentLength = maxContentLength.coerceAtLeast(1)

        var currentPosition = 0
        // endIndex always ends above currentPosition, so each pass advances and the loop
        // terminates.
        while (currentPosition < textLength) {
            // With a limit of 8 and no page numbers, index 8 of "hello world" is 'r', so the cut
            // moves back past the space at 5, giving "hello" then "world". A cut falling just
            // before punctuation is left unchanged.
            var endIndex = (currentPosition + contentLength).coerceAtMost(textLength)

            // --- Word Break Prevention Logic ---

            // Check if the character at the potential cut point
            // is a letter or digit, which implies we are breaking a word.
            if (endIndex < textLength && textToSplit[endIndex].isLetterOrDigit()) {

                // The character at endIndex - 1 is part of a word.
                // We want to backtrack to find the previous non-word character (whitespace/punctuation)

                var backtrackIndex = endIndex - 1

                // Backtrack by looking for the previous separator (non-letter/non-digit).
                // We must ensure we don't back up beyond the start of the current chunk (currentPosition).
                while (backtrackIndex > currentPosition &&
                    textToSplit[backtrackIndex].isLetterOrDigit()) {
                    // Any non-letter, non-digit character ends the backtrack, punctuation
                    // included, and it never goes below currentPosition.
                    backtrackIndex--
                }

                // We've stopped on the character *before* the word's start, or on the chunk's
                // start when the whole chunk is one word.
                val spaceIndex = backtrackIndex

                // If we stopped on a separator after the chunk's start, we use it as our new end
                // point. A word longer than the content limit has none, so it is cut at the limit,
                // even when a separator opens the chunk.
                if (spaceIndex > currentPosition) {
                    // The cut will occur *after* the found separator character.
                    endIndex = spaceIndex + 1
                }

            } else if (endIndex < textLength && textToSplit[endIndex].isWhitespace()) {
                // If the character at endIndex is *already* whitespace,
                // we can include it in the current chunk (or before cutting).
                // Moving endIndex forward by one makes it part of the current chunk.
                // This is optional but generally makes the output look cleaner.
                endIndex += 1
            }

            // --- Extract the Chunk ---

            // The raw substring of text from current position to the adjusted endIndex.
            val rawChunk = textToSplit.substring(currentPosition, endIndex)

            // Trim trailing whitespace that was included when we moved the cut point.
            // This is especially important if the cut point occurred before a long whitespace run.
            val trimmedChunk = rawChunk.trimEnd()

            // Add the cleaned chunk to the results.
            chunks.add(trimmedChunk)

            // --- Advance the Position ---

            // Move to the start of the next chunk (the end of the current one).
            currentPosition = endIndex

            // Skip any leading whitespace in the next chunk's assumed position.
            // This ensures that the next chunk starts cleanly with the first non-space character.
            while (currentPosition < textLength &&
                textToSplit[currentPosition].isWhitespace()) {
                // Whitespace between chunks belongs to no chunk, while leading whitespace of the
                // first chunk is kept.
                currentPosition++
            }
        }

        // No chunk exceeds the content limit, because a raw chunk one character longer ends in
        // whitespace that trimEnd removes.
        return chunks
    }

    /**
     * An indexInChunk equal to the chunk length is allowed and leaves the second half empty.
     */
    fun performActionOnChunk(
        splitResult: List<String>,
        chunkIndex: Int,
        indexInChunk: Int,
        actionType: ActionType,
        charactersCount: Int,
        includePageNumber: Boolean
    ) : List<String> {
        // Validate inputs
        if (chunkIndex < 0 || chunkIndex >= splitResult.size) {
            println("Error: chunkIndex $chunkIndex is out of bounds.")
            // The same list instance is returned, not a copy.
            return splitResult // Return original list on error
        }
        val targetChunk = splitResult[chunkIndex]
        if (indexInChunk < 0 || indexInChunk > targetChunk.length) {
            println("Error: indexInChunk $indexInChunk is out of bounds for chunk at index $chunkIndex.")
            return splitResult // Return original list on error
        }

        // Split the target chunk into two parts.
        val firstHalf = targetChunk.substring(0, indexInChunk)
        val secondHalf = targetChunk.substring(indexInChunk)

        // Build the new list based on the action type.
        val newList = mutableListOf<String>()
        newList.addAll(splitResult.subList(0, chunkIndex)) // Elements before the target chunk.
        newList.add(firstHalf)                           // The first part of the split chunk.
        newList.add(secondHalf)                          // The second part of the split chunk.

        when (actionType) {
            ActionType.ONLY_SPLIT -> {
                // Elements after the target chunk are kept as they are.
                newList.addAll(splitResult.subList(chunkIndex + 1, splitResult.size))
            }
            // Page room is recomputed from the rest alone, and an empty re-split result leaves the
            // list ending with firstHalf.
            ActionType.SPLIT_REFORMAT_REST -> {
                // The last element here is secondHalf, added just above.
                newList.removeAt(newList.size - 1) // remove secondHalf and reformat with the rest instead
                // Concatenate the rest of the text for reformatting, a space between parts.
                val restOfText = StringBuilder()
                restOfText.append(secondHalf) // Include the second half.
                for (i in chunkIndex + 1 until splitResult.size) {
                    if (restOfText.isNotEmpty()) restOfText.append(' ')
                    restOfText.append(splitResult[i])
                }
                // Re-split the concatenated text and add the new chunks.
                newList.addAll(splitTextIntoChunks(restOfText.toString(), charactersCount, includePageNumber))
            }
        }
        return newList
    }
}
