/*
 * Fixes an item index and page number length, so a caller supplies only the action type and page
 * number, all forwarded in one OnSplitCommand event.
 */
package com.dalvatec.text_split_android.ui.splitresult

import com.dalvatec.text_split_android.repositories.ActionType

internal class SplitCommandHandler(
  private val onUiEvent: (SplitResultViewModel.UiEvent) -> Unit,
  private val index: Int,
  private val pageNumberLength: Int,
) : (ActionType, Int) -> Unit {
  override fun invoke(actionType: ActionType, pageNumber: Int) {
    onUiEvent(SplitResultViewModel.UiEvent.OnSplitCommand(actionType, index, pageNumber, pageNumberLength))
  }
}
