package com.welmevik.pro.representation.main

import com.welmevik.core.utils.file.IFileUtil

import org.kodein.di.TypeReference

/**
 * Kodein type of [IFileUtil].
 */
internal class FileUtilTypeRef : TypeReference<IFileUtil>()
