/*
 * Lets list rows be swiped left but never dragged, and paints what shows behind a moving row.
 * ItemTouchHelper checks isItemViewSwipeEnabled and getSwipeDirs before a swipe starts. The
 * swipeable flag gates every row, and view type 2 is held back. A finished left swipe goes to the
 * adapter's swipeLeft. While a row moves, onChildDraw picks an icon by view type and system type,
 * paints a colored background with the icon at the right edge, and fades the row as it travels.
 */
package com.welmevik.notifications.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.R

import kotlin.math.abs

class NotificationsSwipeCallback(private val adapter: ITouchable, private val type: SystemType) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Starts false, so no row can be swiped until a caller sets it; isItemViewSwipeEnabled reads
     * it on each touch.
     */
    var swipeable = false

    /**
     * CLEAR mode erases the pixels it covers instead of painting them, so it can wipe out drawing
     * left over from a swipe.
     */
    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    // items of view type 2 cannot be swiped
    override fun getSwipeDirs(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
    ): Int = if (viewHolder.itemViewType == 2)
        0 else super.getSwipeDirs(recyclerView, viewHolder)

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        return false //dragging is disabled
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT)
            // The position is read when the swipe completes, and the view type lets the adapter
            // tell the two kinds of row apart.
            adapter.swipeLeft(viewHolder.adapterPosition, viewHolder.itemViewType)
    }

    override fun isItemViewSwipeEnabled(): Boolean = swipeable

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

        // define icon for each type of item
        val deleteIcon: Drawable = when (viewHolder.itemViewType) {
            // Type 1 rows show a trashcan for LOCAL systems and an archive icon otherwise; any
            // type other than 1 or 2 throws.
            1 -> if (type == SystemType.LOCAL) ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_trashcan
            )!!
            else ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_notification_archive
            )!!
            2 -> ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_trashcan
            )!!
            else -> throw IllegalStateException("Wrong viewHolder's type, cannot define an appropriate background icon for the item.")
        }

        val intrinsicWidth = deleteIcon.intrinsicWidth
        val intrinsicHeight = deleteIcon.intrinsicHeight

        // At rest, with no offset and no finger down, only the clear pass and the default drawing
        // run, so no background or icon stays visible.
        if (dX == 0f && !isCurrentlyActive) {
            c.drawRect(
                    itemView.right + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat(),
                    clearPaint
            )
            super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
            )
            return
        } else {
            // draw the swipe background and icon
            val deleteIconMargin = (itemHeight - intrinsicHeight) / 2
            val deleteIconTop = itemView.top + deleteIconMargin
            val deleteIconLeft = itemView.right - deleteIconMargin - intrinsicWidth
            val deleteIconRight = itemView.right - deleteIconMargin
            val deleteIconBottom = deleteIconTop + intrinsicHeight

            val colorError = itemView.resources.getColor(R.color.colorNegativeButton, null)
            val background = ColorDrawable(colorError)
            background.setBounds(
                    (itemView.right - dX).toInt(),
                    itemView.top,
                    0,
                    itemView.bottom
            )
            background.draw(c)

            deleteIcon.setBounds(
                    deleteIconLeft,
                    deleteIconTop,
                    deleteIconRight,
                    deleteIconBottom
            )
            deleteIcon.draw(c)

            // Alpha falls linearly with distance; a swipe of half the width (dX = -width/2) leaves
            // alpha at 0.5.
            itemView.alpha = 1 - abs(dX) / itemView.width
            itemView.translationX = dX

            super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
            )


        }
    }
}
