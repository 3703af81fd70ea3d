/*
 * Handles left swipes on the notifications list. ItemTouchHelper asks getSwipeDirs which rows may
 * move, calls onChildDraw while a row slides, and calls onSwiped when the swipe completes;
 * onSwiped passes the row's position to the adapter through INotificationsSwipeTouchable. While a
 * row moves, a coloured background and an icon chosen by view type and SystemType are painted
 * behind it, and the row fades out. Swiping stays off until swipeable is set to true.
 */
package com.welmevik.notifications.utils.swipe

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.view.NotificationsPageAdapter
import com.welmevik.pro.R

class NotificationsSwipeCallback(
    listener: NotificationsPageAdapter,
    private val type: SystemType
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The adapter is kept only as INotificationsSwipeTouchable, so this class can call nothing on
     * it except swipeLeft.
     */
    private val listener: INotificationsSwipeTouchable = listener
    /**
     * The CLEAR transfer mode erases pixels to transparent instead of painting a colour.
     */
    private val clearPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Returned by isItemViewSwipeEnabled; it is false by default, so no row can be swiped until a
     * caller sets it.
     */
    var swipeable: Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeable
    }

    override fun getSwipeDirs(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) =
        if (viewHolder.itemViewType == 2) {
            // Rows of view type 2 report no swipe directions and stay fixed; other rows use the
            // LEFT direction given to the constructor.
            0
        } else {
            super.getSwipeDirs(recyclerView, viewHolder)
        }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Drag directions are 0 in the constructor; returning false reports that no move took
        // place.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Rows of view type -1 never reach the listener, even after a left swipe.
        if (direction == ItemTouchHelper.LEFT && viewHolder.itemViewType != -1) {
            val position = viewHolder.absoluteAdapterPosition
            listener.swipeLeft(position)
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

        val icon: Drawable?

        when (viewHolder.itemViewType) {
            -1 -> {
                // Rows of view type -1 get no drawing here at all, not even the default
                // translation.
                return
            }
            1 -> {
                // Type 1 rows show a trash icon for LOCAL systems and an archive icon otherwise;
                // type 2 always shows the trash icon.
                icon = if (type == SystemType.LOCAL) {
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_trashcan
                    )
                } else {
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_notification_archive
                    )
                }
            }
            2 -> {
                icon = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_trashcan
                )
            }
            else -> {
                // Any other view type stops drawing with an exception.
                throw IllegalStateException("Wrong viewHolder's type, cannot define an appropriate background icon for the item.")
            }
        }

        val iconWidth = icon!!.intrinsicWidth
        val iconHeight = icon.intrinsicHeight

        // When the row is at rest and not touched, only the clear paint and the default drawing
        // run, and the background and icon are skipped.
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

        val rrColor = ResourcesCompat.getColor(
            itemView.resources,
            R.color.colorNegativeButton,
            null
        )
        val backgroundColorDrawable: ColorDrawable = ColorDrawable(rrColor)

        // Draw background
        backgroundColorDrawable.setBounds(
            (itemView.right - dX).toInt(),
            itemView.top,
            0,
            itemView.bottom
        )

        // Centres the icon vertically and keeps the same gap from the right edge; for example,
        // height 100 with a 40x40 icon and right edge 1080 gives a top of top+30 and a horizontal
        // span from 1010 to 1050.
        val iconTop = itemView.top + (itemHeight - iconHeight) / 2
        val iconMargin = (itemHeight - iconHeight) / 2
        val iconLeft = itemView.right - iconMargin - iconWidth
        val iconRight = itemView.right - iconMargin
        val iconBottom = iconTop + iconHeight

        backgroundColorDrawable.draw(c)

        // Draw the item's icon
        icon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
        icon.draw(c)

        // Fade out the view as it is swiped out of the parent's bounds
        val alpha: Float = 1.0f - (Math.abs(dX) / itemView.width)
        itemView.alpha = alpha
        itemView.translationX = dX

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
