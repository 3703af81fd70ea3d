/*
 * Kodein type token that keeps IPermissionsGuarantee as its generic superclass argument.
 */
package com.welmevik.history.chart

import com.welmevik.core.utils.permissions.IPermissionsGuarantee
import org.kodein.di.TypeReference

internal class PermissionsGuaranteeTypeRef: TypeReference<IPermissionsGuarantee>()
