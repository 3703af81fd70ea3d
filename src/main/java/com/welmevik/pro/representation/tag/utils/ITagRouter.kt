/*
 * Declares navigation to the add-tag screen, passing optional tag properties along.
 */
package com.welmevik.pro.representation.tag.utils

import com.welmevik.pro.representation.tag.props.TagProps

interface ITagRouter {
    fun navigateToAddTag(servicePartnerTags: TagProps?)
}
