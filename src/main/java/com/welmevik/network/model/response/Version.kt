/*
 * Lists one version's file, checksum, link, flags and download count, keyed by property name.
 */
package com.welmevik.network.model.response

data class Version(
	val version: String,
	val created: String,
	val fileName: String,
	val sha256sum: String,
	val visible: Boolean,
	val uri: String,
	val isDesired: Boolean,
	val downloadCount: Long
)
