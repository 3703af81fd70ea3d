package com.welmevik.pro

import com.welmevik.core.utils.file.FileUtil

import org.kodein.di.TypeReference

/**
 * [FileUtilTypeReference] is internally used in Kodein DI manager
 * */
internal class FileUtilTypeReference : TypeReference<FileUtil>()
