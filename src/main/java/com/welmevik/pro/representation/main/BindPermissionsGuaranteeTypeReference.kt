/*
 * Kodein type token holding IPermissionsGuarantee as the captured type argument.
 */
package com.welmevik.pro.representation.main

import com.welmevik.core.utils.permissions.IPermissionsGuarantee

class BindPermissionsGuaranteeTypeReference : 
        org.kodein.di.TypeReference<IPermissionsGuarantee>()
