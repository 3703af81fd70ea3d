/*
 * Nested IllegalStateException types, each with a fixed message, for binding, view-type lookup and
 * view-holder lookup on unregistered entries.
 */
package com.welmevik.core.utils.ui

class RecyclerViewExceptions {

    class BindViewHolderIllegalStateException :
        IllegalStateException("Cannot bind unregistered view holder")

    class ViewTypeIllegalStateException :
        IllegalStateException("Cannot define view type of unregistered item type")

    class ViewHolderIllegalStateException :
        IllegalStateException("View holder is not registered")

}
