package com.welmevik.pro.representation.main

import com.welmevik.core.utils.manager.logs.ILogsManager

import org.kodein.di.TypeReference

/**
 * Kodein type of [ILogsManager].
 */
internal class LogsManagerTypeRef : TypeReference<ILogsManager>()
