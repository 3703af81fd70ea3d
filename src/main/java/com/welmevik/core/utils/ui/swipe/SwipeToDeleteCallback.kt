/*
 * ItemTouchHelper callback that supports only left swipes. A finished swipe reports the row's
 * position to the listener. Each drawing pass first paints a coloured strip and an icon in the
 * area the row has moved out of, then draws the row itself shifted.
 */
package com.welmevik.core.utils.ui.swipe

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.pro.R

/**
 * Left swipe on a list row hands the row's adapter position to the listener, which decides what
 * deleting means; rows cannot be dragged. While a row is swiped, a red background with a trashcan
 * is drawn behind it.
 */
class SwipeToDeleteCallback(private val listener: IItemSwipeTouchable) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The CLEAR mode erases the pixels under the rectangle, leaving them transparent instead of
     * painting a colour.
     */
    private val clearPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // No drag direction is enabled, and returning false refuses any move.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            // The position across the whole adapter at the moment the swipe ends; RecyclerView
            // reports NO_POSITION (-1) for a row that is already leaving the adapter.
            listener.swipeLeft(viewHolder.absoluteAdapterPosition)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top

        // A row back at rest gets the swiped area cleared, so no background stays behind it.
        if (dX == 0f && !isCurrentlyActive) {
            c.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint
            )
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // A left swipe makes dX negative, so the strip runs from the row's right edge back by the
        // size of dX. For example, dX = -120 gives a 120 px strip, which grows as the row moves
        // further.
        val background = ColorDrawable(
            ResourcesCompat.getColor(itemView.resources, R.color.colorNegativeButton, null)
        )
        background.setBounds(
            itemView.right + dX.toInt(),
            itemView.top,
            itemView.right,
            itemView.bottom
        )
        background.draw(c)

        // The icon is centered vertically and kept the same distance from the right edge. For
        // example, a 180 px row with a 72 px icon gives a 54 px margin on both.
        ContextCompat.getDrawable(itemView.context, R.drawable.ic_trashcan)?.let { icon ->
            val iconMargin = (itemHeight - icon.intrinsicHeight) / 2
            val iconTop = itemView.top + iconMargin
            icon.setBounds(
                itemView.right - iconMargin - icon.intrinsicWidth,
                iconTop,
                itemView.right - iconMargin,
                iconTop + icon.intrinsicHeight
            )
            icon.draw(c)
        }

        // Called last, so the shifted row is drawn over the strip and the icon.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
