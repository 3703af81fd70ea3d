package com.welmevik.pro.representation.tag

/**
 * States the tag repository posts; only LOADING, SUCCESS and TAGS_LIST_UPDATED are ever set by the
 * shown repository.
 */
enum class TagModelStates {
    LOADING,
    SUCCESS,
    TAGS_LIST_UPDATED,
    ERROR,
    NO_NETWORK,
}
