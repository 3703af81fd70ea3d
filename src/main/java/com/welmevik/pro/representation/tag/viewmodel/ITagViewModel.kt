package com.welmevik.pro.representation.tag.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Exposes the loading flag that drives the progress overlay shown while the tag repository is
 * busy.
 */
interface ITagViewModel {
    /**
     * This will take care of progress overlay
     */
    val progressVisibility: MutableLiveData<Boolean>
}
