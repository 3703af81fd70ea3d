package com.welmevik.pro

import com.welmevik.core.utils.ui.validation.FormValidationUtil

import org.kodein.di.TypeReference

/**
 * [FormValidationUtilTypeReference]  is internally used in Kodein DI manager
 * */
internal class FormValidationUtilTypeReference: TypeReference<FormValidationUtil>()
