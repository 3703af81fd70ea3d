/*
 * Empty class with no fields, so Gson reading it ignores every JSON key.
 */
package com.welmevik.network.model.menu

class Data
