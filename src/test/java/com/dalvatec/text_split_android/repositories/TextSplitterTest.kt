/*
 * Unit tests of TextSplitter. splitTextIntoChunks cuts between words, hard-cuts words longer than
 * the limit, keeps room for page labels, and gives nothing back for limits that the labels fill.
 * performActionOnChunk cuts one part at a cursor or splits everything after it again. It returns
 * the very same list for an index or cursor out of range.
 */
package com.dalvatec.text_split_android.repositories

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TextSplitterTest {
    private val splitter = TextSplitter()

    @Test
    fun cutsBetweenWordsAndDropsTheSpaceBetweenParts() {
        assertEquals(listOf("hello", "world"), splitter.splitTextIntoChunks("hello world", 8, false))
        // With no space in the text, the cut comes after the comma.
        assertEquals(listOf("hello,", "world"), splitter.splitTextIntoChunks("hello,world", 8, false))
        // All three spaces at the cut are dropped; "one two" fills the limit of 7 exactly.
        assertEquals(listOf("one two", "three"), splitter.splitTextIntoChunks("one two   three", 7, false))
    }

    @Test
    fun aWordLongerThanTheLimitIsCutAtTheLimit() {
        assertEquals(listOf("abcd", "efgh", "ij"), splitter.splitTextIntoChunks("abcdefghij", 4, false))
        // "ab" cannot join "cdef" within 4, so it stands alone, and the long word is cut at 4.
        assertEquals(listOf("ab", "cdef", "gh"), splitter.splitTextIntoChunks("ab cdefgh", 4, false))
        assertEquals(listOf("(abc", "defg"), splitter.splitTextIntoChunks("(abcdefg", 4, false))
    }

    @Test
    fun leavesRoomForThePageNumber() {
        val text = (1..200).joinToString(" ") { "word$it" }
        // About 1600 characters at 280 make 6 parts: one digit twice plus two leaves 276.
        val parts = splitter.splitTextIntoChunks(text, 280, true)
        assertTrue(parts.all { it.length <= 276 })
        assertTrue(parts.any { it.length > 270 })
        // Joining with one space rebuilds the text, so each cut dropped exactly one space and lost
        // nothing else.
        assertEquals(text, parts.joinToString(" "))
        assertTrue(splitter.splitTextIntoChunks(text, 280, false).any { it.length > 276 })
    }

    @Test
    fun limitsTooSmallForText() {
        // Limit 0 returns the text whole. At 4, the four characters kept for the label leave
        // nothing, so no parts come back, as with empty text.
        assertEquals(listOf("any text"), splitter.splitTextIntoChunks("any text", 0, true))
        assertEquals(emptyList<String>(), splitter.splitTextIntoChunks("any text", 4, true))
        assertEquals(emptyList<String>(), splitter.splitTextIntoChunks("", 4, true))
    }

    @Test
    fun onlySplitCutsOnePartAtTheCursor() {
        val parts = listOf("one two", "three four", "five")
        assertEquals(
            listOf("one two", "three", " four", "five"),
            splitter.performActionOnChunk(parts, 1, 5, ActionType.ONLY_SPLIT, 10, false)
        )
        assertEquals(
            listOf("one two", "three four", "", "five"),
            splitter.performActionOnChunk(parts, 1, 10, ActionType.ONLY_SPLIT, 10, false)
        )
    }

    @Test
    fun splitReformatRestKeepsASpaceBetweenTheRejoinedParts() {
        val parts = listOf("one two", "three four", "five six")
        // "three " keeps its trailing space, while "four", a space and "five six" are split again
        // at 9.
        assertEquals(
            listOf("one two", "three ", "four five", "six"),
            splitter.performActionOnChunk(parts, 1, 6, ActionType.SPLIT_REFORMAT_REST, 9, false)
        )
    }

    @Test
    fun outOfRangeInputsReturnTheListUnchanged() {
        val parts = listOf("one", "two")
        // Index -1 or 2, and cursor -1 or 4, which is past the three characters of "one", all
        // return the same list instance.
        assertSame(parts, splitter.performActionOnChunk(parts, -1, 0, ActionType.ONLY_SPLIT, 10, false))
        assertSame(parts, splitter.performActionOnChunk(parts, 2, 0, ActionType.ONLY_SPLIT, 10, false))
        assertSame(parts, splitter.performActionOnChunk(parts, 0, -1, ActionType.SPLIT_REFORMAT_REST, 10, false))
        assertSame(parts, splitter.performActionOnChunk(parts, 0, 4, ActionType.SPLIT_REFORMAT_REST, 10, false))
    }
}
