/*
 * Tests SplitResultViewModel, built with real dependencies and 20 characters per part over ten
 * words, on how a cursor in a labeled part maps onto the part's own text.
 */
package com.dalvatec.text_split_android.ui.splitresult

import com.dalvatec.text_split_android.app
import com.dalvatec.text_split_android.config
import com.dalvatec.text_split_android.navigation.CustomNavigator
import com.dalvatec.text_split_android.repositories.ActionType
import com.dalvatec.text_split_android.repositories.InfoTipRepositoryImpl
import com.dalvatec.text_split_android.repositories.MainActivityRepositoryImpl
import com.dalvatec.text_split_android.ui.splitresult.SplitResultViewModel.UiEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplitResultViewModelTest {
    private fun model() = SplitResultViewModel(
        "one two three four five six seven eight nine ten",
        config().apply { charactersCount = 20 },
        CustomNavigator(),
        InfoTipRepositoryImpl(),
        MainActivityRepositoryImpl(),
        app,
    )

    @Test
    fun reformatsTheRestFromTheCursorPastAStartPageLabel() {
        val model = model()
        // The cursor at 8 of "1/4 one two three" is at 4 of the part itself.
        model.onUiEvent(UiEvent.OnSplitCommand(ActionType.SPLIT_REFORMAT_REST, 0, 8, 4))
        // "one " stays in the first part, and the rest is split again with four label characters
        // kept back, giving three parts of 14 characters each.
        assertEquals(
            listOf("1/4 one ", "2/4 two three four", "3/4 five six seven", "4/4 eight nine ten"),
            model.uiState.value.splitResultForUI
        )
    }

    @Test
    fun splitsAtTheCursorWhenTheLabelIsAtTheEnd() {
        val model = model()
        model.onUiEvent(UiEvent.OnPositionChanged(1))
        // With the label at the end, cursor 4 of the second part falls after "four". "four five
        // six" becomes "four" and " five six", and all labels renumber to five parts.
        model.onUiEvent(UiEvent.OnSplitCommand(ActionType.ONLY_SPLIT, 1, 4, 4))
        assertEquals(
            listOf("one two three 1/5", "four 2/5", " five six 3/5", "seven eight nine 4/5", "ten 5/5"),
            model.uiState.value.splitResultForUI
        )
    }
}
