package com.welmevik.core.utils

/**
 * Groups the exceptions a multi-type list adapter throws when an item or holder type was never
 * registered with it.
 */
class RecyclerViewExceptions {
    //Thrown when a view holder is requested that has not been registered.
    class ViewHolderIllegalStateException :
        IllegalStateException("View holder is not registered") {
    }
    //Thrown when trying to get the view type of an unregistered item type.
    class ViewTypeIllegalStateException :
        IllegalStateException("Cannot define view type of unregistered item type") {
    }
    //Thrown when trying to bind data to an unregistered view holder.
    class BindViewHolderIllegalStateException :
        IllegalStateException("Cannot bind unregistered view holder") {
    }
}
