/*
 * Runs a user check off the main thread and reports it through the view model as two posted
 * events. start posts Loading first, then runs the api call on the shared executor and turns the
 * answer, or any exception, into a text event. post writes each event under the same key in the
 * store and then passes the whole store to the exchange, so each post overwrites the previous
 * event.
 */
package unnamed

/** The app's server asked about a user: the answer's fields by name (username, expiration_date, expiration_days, ...). */
fun interface CheckUserApi {
    fun check(username: String): Map<String, String>
}

/**
 * The check-user request (the page's DtStartCheckUser): the dialog shows its progress, the app's server is asked about
 * the user on a worker, and the dialog shows the answer in the check-user message (each {name} of AppLabels'
 * CHECK_USER_MESSAGE replaced by the answer's field), or the CHECKING_USER_FAILED label when the request fails. Both
 * reach the dialog as its "dialog_check_user" event in the settings store's bundle, published on the view model's
 * exchange (ViewModelHolder: DialogController kind 2 hands it to EventDispatcher kind 0).
 */
object CheckUser {
    const val EVENT = "dialog_check_user"

    @JvmStatic
    fun start(viewModel: MainViewModel2, username: String, api: CheckUserApi) {
        post(viewModel, UiEvent.Loading)
        AppExecutors.execute {
            val event = try {
                val answer = api.check(username)
                // fill replaces fields one by one in map order, so a value that contains another
                // {name} may be replaced again; for example, username bob turns Hi {username} into
                // Hi bob.
                TextUiEvent { template -> fill(template, answer) }
            } catch (e: Exception) {
                // Every exception gives the same failure label, and the template passed to the
                // event is not used.
                TextUiEvent { ConfigStore.get(AppLabels.CHECKING_USER_FAILED).formatted() }
            }
            post(viewModel, event)
        }
    }

    /** The template with each {name} replaced by the answer's value for name. */
    @JvmStatic
    fun fill(template: String, answer: Map<String, String>): String =
        answer.entries.fold(template) { text, entry -> text.replace("{" + entry.key + "}", entry.value) }

    private fun post(viewModel: MainViewModel2, event: Any) {
        viewModel.settingsStore.store.put(EVENT, event)
        viewModel.exchange.h(viewModel.settingsStore.store)
    }
}
