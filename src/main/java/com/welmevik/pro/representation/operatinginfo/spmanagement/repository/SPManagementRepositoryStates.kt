package com.welmevik.pro.representation.operatinginfo.spmanagement.repository

/**
 * The states of the SPManagement Repository.
 */
enum class SPManagementRepositoryStates{
    /**
     * Only SUCCESS, ERROR and INVALID_CREDENTIALS are ever posted by SPManagementRepository.
     */
    LOADING,
    SUCCESS,
    ERROR,
    NO_NETWORK,
    NOT_FOUND,
    INVALID_CREDENTIALS
}
