package zalrenix

/**
 * Texts and switch of the pay retain dialog for one source: shown only when open is 1.
 */
data class RetainDialogConfig(val title: String, val desc: String, val cancel: String, val confirm: String, val open: Int)
