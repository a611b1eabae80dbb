/*
 * Pairs a language name with its code; with no arguments it gives English and "en".
 */
package app.model

import java.io.Serializable

data class LanguageModel(
    var name: String = "English",
    var languageCode: String = "en",
) : Serializable
