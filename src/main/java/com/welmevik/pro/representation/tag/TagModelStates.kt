package com.welmevik.pro.representation.tag

/**
 * States the tag repository posts; only LOADING, SUCCESS, TAGS_LIST_UPDATED and ERROR are ever set
 * by the shown repository.
 */
enum class TagModelStates {
    LOADING,
    SUCCESS,
    TAGS_LIST_UPDATED,
    ERROR,
    NO_NETWORK,
}
