/*
 * Defines the string keys for the update dialog and the error toast, each paired with a text.
 */
package unnamed

/** Texts of the update dialog and the generic error toast. */
object AppStrings {
    @JvmField val updateTitle = StringKey("LBL_UPDATE_TITLE", "Atualizacao disponivel")
    /**
     * The first %s takes the current version and the second takes the new one.
     */
    @JvmField val updateMessage = StringKey("LBL_UPDATE_MESSAGE", "Versao atual: %s\nNova versao: %s")
    @JvmField val updateButton = StringKey("LBL_UPDATE_BUTTON", "ATUALIZAR")
    @JvmField val genericError = StringKey("LBL_UNEXPECTED_ERROR", "Erro inesperado")
}
