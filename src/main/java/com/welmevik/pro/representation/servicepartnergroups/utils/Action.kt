/*
 * Sealed class of singleton objects, so every event is compared by identity and a when over Action
 * can list all eight cases without an else branch.
 */
package com.welmevik.pro.representation.servicepartnergroups.utils

/**
 * What the group assignment screen reacts to; only a created group (OnAddGroupAction) leads
 * anywhere, back to the group list.
 */
sealed class Action {
    object OnAccessLevelChanged : Action()
    object OnAddMembersToGroup : Action()
    object OnCancelAddingMembersToGroup : Action()
    object OnAddSystemsToGroup : Action()
    object OnCancelAddingSystemsToGroup : Action()
    object OnDeleteMemberFromGroup : Action()
    object OnDeleteSystemFromGroup : Action()
    object OnAddGroupAction : Action()
}
