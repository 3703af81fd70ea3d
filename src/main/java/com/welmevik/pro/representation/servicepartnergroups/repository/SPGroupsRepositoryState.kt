/*
 * Values posted to a groups repository's repositoryState to signal progress or outcome.
 */
package com.welmevik.pro.representation.servicepartnergroups.repository

enum class SPGroupsRepositoryState
{
    SUCCESS,
    ERROR,
    LOADING,
    GROUP_CREATED,
    GROUP_DELETED,
    SCHEDULE_SENT,
    SETTING_SENT
}
