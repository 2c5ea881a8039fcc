/*
 * Outcome of a backup export: the finished zip file, or a nullable error message.
 */
package net.pribevia.swatchit.infrastructure.resultWrappers

import java.io.File

sealed interface ExportResult {
    data class Success(val zipFile: File) : ExportResult
    data class Error(val errorMessage: String?) : ExportResult
}
