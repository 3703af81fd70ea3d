/*
 * Marker contract with no members, implemented by the error manager.
 */
package com.welmevik.core.utils.manager.errormanager

interface IErrorManager {
}
