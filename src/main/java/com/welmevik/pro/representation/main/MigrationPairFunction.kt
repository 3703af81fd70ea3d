/*
 * Combines the migration flag and the email into the pair that MigrationDialogCollector expects.
 */
package com.welmevik.pro.representation.main

internal class MigrationPairFunction{
    suspend operator fun invoke(showMigrationEntryPoint: Boolean, currentNibeUplinkEmail: String): Pair<Boolean, String> = Pair(showMigrationEntryPoint, currentNibeUplinkEmail)
}
