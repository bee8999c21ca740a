package unnamed

/** Yields each template rewritten by every modifier of the config, once for each name. */
suspend fun SequenceScope<String>.collectPipeline(
    config: SourceConfig
) {
    // The names sequence wraps the list and is walked again for every template.
    val names = (config.names.values as ArrayList<*>).asSequence()
    val templates = config.templates.values as ArrayList<*>

    // Output is template-major: all names for the first template come before the second template.
    for (template in templates) {
        for (name in names) {
            val urlRecord = UrlRecord(name as String, config.share, config.route)
            // Modifiers run in list order, each one receiving the previous one's output.
            val url = config.modifiers.fold(template as String) { acc, modifier ->
                (modifier as UrlModifier).modify(acc, urlRecord)
            }
            yield(url)
        }
    }
}
