package navigation

/**
 * A router of navigation controller
 */
interface INavControllerRouter {
    fun navigateUp()
    /**
     * id is nullable, so implementations must handle a call without an id.
     */
    fun popBackStack(id: Int?)
}
