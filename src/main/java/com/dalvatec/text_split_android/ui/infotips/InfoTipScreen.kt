/*
 * Shows a guided tip over the whole screen while the view model is active. A full-screen box
 * absorbs taps. A canvas dims everything outside the current tip's rectangle and draws a small
 * white triangle at that rectangle. A custom layout places a fixed-width card beside the
 * rectangle. The layout and canvas share the topPointed state: placement decides whether the card
 * goes below or above the item and writes the flag, and drawing reads it to put the triangle on
 * the matching edge. The card reads the tip text from the model and moves between tips through its
 * buttons.
 */
package com.dalvatec.text_split_android.ui.infotips

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalvatec.text_split_android.support.toOffset
import com.dalvatec.text_split_android.support.toSize

@Composable
fun InfoTipScreen(modifier: Modifier = Modifier, model: InfoTipsViewModel = hiltViewModel()) {
    if (model.isActive) {
        // currentTip is force-unwrapped, so isActive being true must imply a current tip is set,
        // or composition throws here.
        val tipPosition: Offset = model.currentTip!!.coordinates.toOffset()
        val tipSize: Size = model.currentTip!!.coordinates.toSize()
        // Converted to pixels once because the canvas and the placement code both work in px. With
        // density 2 this is 40px, giving a triangle 40px wide and 20px tall.
        val arrowHeight = with(LocalDensity.current) { 20.dp.toPx() }
        val tipMargin = with(LocalDensity.current) { 10.dp.toPx() }

        // Remembered so the blocker keeps one interaction source across recompositions; with
        // indication null, taps are swallowed without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Written during layout placement and read during drawing, so the triangle follows
        // whichever side the card actually ended up on.
        val topPointed = remember { mutableStateOf(true) }

        // The zIndex values 1, 2 and 3 stack the tap blocker under the dim overlay, and the
        // overlay under the card.
        Box(modifier = modifier.fillMaxSize()) {
            // Blocks clicks

            Box(
                modifier = modifier
                    .fillMaxSize()
                    .zIndex(1.0f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {}
                    )
            )

            // Draws gray overlay around the highlighted item

            Canvas(
                modifier = Modifier.fillMaxSize().zIndex(2f),
                onDraw = {
                    val canvasW = this.size.width
                    val canvasH = this.size.height
                    val x = tipPosition.x
                    val y = tipPosition.y
                    val w = tipSize.width
                    val h = tipSize.height
                    val padding = 3f
                    val gray = Color(0x66000000)
                    drawRect(
                        color = Color.Transparent,
                        topLeft = Offset(x - padding, y - padding),
                        size = Size(w + padding*2, h + padding*2)
                    )
                    drawRect(
                        color = gray,
                        topLeft = Offset(0f, 0f),
                        size = Size(x - padding, canvasH)
                    )
                    drawRect(
                        color = gray,
                        topLeft = Offset(x - padding, 0f),
                        size = Size(w + padding*2, y - padding)
                    )
                    drawRect(
                        color = gray,
                        topLeft = Offset(x + w + padding, 0f),
                        size = Size(canvasW - x - w - padding, canvasH)
                    )
                    drawRect(
                        color = gray,
                        topLeft = Offset(x - padding, y + h + padding),
                        size = Size(w + padding*2, canvasH - h)
                    )

                    if(topPointed.value) {
                        // Card below the item: the apex sits 2px under the bottom centre and the
                        // base lies arrowHeight/2 lower, so the triangle points up at the item.
                        val path = Path()
                        path.moveTo(x + w / 2, y + h + 2)
                        path.lineTo(x + w / 2 + arrowHeight / 2, y + h + arrowHeight / 2)
                        path.lineTo(x + w / 2 - arrowHeight / 2, y + h + arrowHeight / 2)
                        path.close()
                        drawPath(path, Color.White)
                    } else {
                        // Card above the item: the apex touches the top centre and the base lies
                        // arrowHeight/2 higher, pointing down at the item.
                        val path = Path()
                        path.moveTo(x + w / 2, y)
                        path.lineTo(x + w / 2 + arrowHeight / 2, y - arrowHeight / 2)
                        path.lineTo(x + w / 2 - arrowHeight / 2, y - arrowHeight / 2)
                        path.close()
                        drawPath(path, Color.White)
                    }

                }
            )



            // Draws the info tip

            InfoTipCustomLayout(
                modifier = Modifier.zIndex(3f),
                itemSize = tipSize,
                itemPosition = tipPosition,
                topPointed = topPointed,
                offsetFromEdge = tipMargin
            ) {
                // The fixed 250dp width is what the custom layout measures and uses when centring
                // and clamping the card.
                Card(
                    modifier = Modifier.width(250.dp),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 0.dp
                    )
                ) {
                    InfoTipCardContent(model)
                }
            }
        }
    }
}

/**
 * The current tip's text, then Previous and Next (Done on the last tip).
 */
@Composable
private fun InfoTipCardContent(model: InfoTipsViewModel) {
    Column(Modifier.padding(16.dp)) {
        Text(model.currentTip?.tipText ?: "")
        Row {
            // onClick receives whatever PreviousTipAction returns. Both label calls return lambdas
            // that are invoked with the button's RowScope as receiver.
            TextButton(onClick = PreviousTipAction(model)) { PreviousTipLabel(model)(this) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = { model.nextTip() }) { NextTipLabel(model)(this) }
        }
    }
}

/**
 * Places its first child next to an item rectangle given in pixels, keeping it inside the
 * available bounds, and reports through topPointed whether the child ended up below the item.
 */
@Composable
private fun InfoTipCustomLayout(
    modifier: Modifier = Modifier,
    itemSize: Size,
    itemPosition: Offset,
    topPointed: MutableState<Boolean>,
    offsetFromEdge: Float,
    content: @Composable () -> Unit

) {
    // The keys rebuild the policy when the item geometry or margin changes. topPointed is the same
    // state object each time, so writing to it does not rebuild the policy.
    val measurePolicy = remember(itemSize, itemPosition, topPointed, offsetFromEdge) {
        MeasurePolicy { measurables, constraints ->

            val contentMeasurable = measurables.firstOrNull()!!
            // Only the first child is measured and placed. With no child, the force-unwrap above
            // throws.
            val contentPlaceable = contentMeasurable.measure(constraints)

            // Fills the maximum constraints, so item coordinates and card position share the
            // parent's origin.
            layout(constraints.maxWidth, constraints.maxHeight) {
                // Centres the card on the item. For example, item x=100, w=40 and card width 200
                // give x = 100 - (100 - 20) = 20.
                var finalPosition = Offset(
                    x = itemPosition.x - (contentPlaceable.width / 2 - itemSize.width / 2),
                    y = itemPosition.y + itemSize.height + offsetFromEdge
                )

                // The check also adds the item's height. For example, maxHeight 1000, item y=700,
                // h=50, margin 10 and card height 300: 760+300+50=1110 exceeds the limit, so the
                // card moves to y = 700-300-10 = 390.
                if(finalPosition.y + contentPlaceable.height + itemSize.height > constraints.maxHeight) {
                    finalPosition = Offset(finalPosition.x, itemPosition.y - contentPlaceable.height - offsetFromEdge)
                    topPointed.value = false
                } else {
                    topPointed.value = true
                }


                // Right overflow pulls the card back so its right edge sits offsetFromEdge inside
                // the bounds.
                if(finalPosition.x + contentPlaceable.width > constraints.maxWidth) {
                    finalPosition = Offset(
                        constraints.maxWidth - contentPlaceable.width - offsetFromEdge,
                        finalPosition.y
                    )
                }

                // Left overflow aligns the card with the item's left edge. An item exactly at x=0
                // is nudged right by the margin.
                if(finalPosition.x < 0) {
                    finalPosition = Offset(itemPosition.x, finalPosition.y)
                    if(finalPosition.x == 0.0f) {
                        finalPosition = Offset(itemPosition.x + offsetFromEdge, finalPosition.y)
                    }
                }

                // Coordinates are truncated to whole pixels because place takes Ints.
                contentPlaceable.place(finalPosition.x.toInt(), finalPosition.y.toInt())
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
