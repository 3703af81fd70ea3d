/*
 * Marker interface for the error manager, declaring no members.
 */
package com.welmevik.core.utils.manager.error

interface IErrorManager {
}
