/*
 * Builds the navigation action to the FAQ graph, passing whether the user is in the login flow.
 */
package com.welmevik.authorization

import android.os.Bundle

import androidx.navigation.NavDirections

import com.welmevik.pro.R

object AuthorizationGraphDirections {

  fun actionGlobalFaqGraph(isInLoginFlow: Boolean = false): NavDirections =
    ActionGlobalFaqGraph(isInLoginFlow)

  class ActionGlobalFaqGraph(
    val isInLoginFlow: Boolean = false
  ) : NavDirections {

    // This ID must exist in the generated R of the app module, or navigating with it fails.
    override val actionId: Int = R.id.action_global_faq_graph

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the FAQ destination declares. A fresh Bundle is
        // built on every read.
        result.putBoolean("isInLoginFlow", this.isInLoginFlow)
        return result
      }

    // Two actions are equal only if they are the exact same class and have the same flag value.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionGlobalFaqGraph

      if (isInLoginFlow != other.isInLoginFlow) return false

      return true
    }

    override fun hashCode(): Int {
      var result = isInLoginFlow.hashCode()
      return result
    }

    override fun toString(): String {
      return "ActionGlobalFaqGraph(isInLoginFlow=$isInLoginFlow)"
    }
  }
}
