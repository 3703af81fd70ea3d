/*
 * Type token source that SPManagementViewModelBinding uses to look up the ISPManagementRepository
 * binding.
 */
package com.welmevik.pro

import com.welmevik.pro.representation.operatinginfo.spmanagement.repository.ISPManagementRepository

import org.kodein.di.TypeReference

class ISPManagementRepositoryTypeRef : TypeReference<ISPManagementRepository>()
