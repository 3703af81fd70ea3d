package com.welmevik.pro

import com.welmevik.core.utils.manager.logs.LogsManager

import org.kodein.di.TypeReference

/**
 * [LogsManagerTypeReference] is internally used in Kodein DI manager
 * */
internal class LogsManagerTypeReference : TypeReference<LogsManager>()
