package com.welmevik.core.utils.services.accessservice

/**
 * Derives the user's permissions from their role with one service partner.
 */
interface IPartnersAccessService {
    /**
     * Fetch the partners tier and update the access from it.
     */
    fun invalidateAccessWithServicePartnerId(servicePartnerId: String)
}
